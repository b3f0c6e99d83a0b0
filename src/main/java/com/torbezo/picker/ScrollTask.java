/*
 * A Runnable that, when run, passes a LoopView's current item position to that view's listener.
 */
package com.torbezo.picker;

final class ScrollTask implements Runnable {

    final LoopView loopView;

    ScrollTask(LoopView loopView) {
        this.loopView = loopView;
    }

    @Override
    public final void run() {
        // 通知监听器当前选中项
        loopView.listener.onValueChanged(loopView.getCurrentItem());
    }
}
