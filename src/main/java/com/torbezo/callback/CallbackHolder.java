/*
 * Carries one callback: each constructor sets either action or task, leaving the other null.
 */
package com.torbezo.callback;

/**
 * 回调传递类
 */
public class CallbackHolder {

    public Action action;
    public Task task;

    public CallbackHolder(Action action) {
        this.action = action;
    }

    public CallbackHolder(Task task) {
        this.task = task;
    }
}
