/*
 * Callback that takes no arguments and returns nothing, run through execute.
 */
package com.torbezo.callback;

/**
 * 无参回调
 */
public interface Action {
    void execute();
}
