package com.torbezo.callback;

/**
 * Task Interface.
 */
public interface Task {
    /**
     * Same signature as Action, but a separate type, so the two are not interchangeable.
     */
    void execute();
}
