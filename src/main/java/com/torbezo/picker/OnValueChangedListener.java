package com.torbezo.picker;

/**
 * Receives the wheel's selected item position. ScrollTask passes LoopView.getCurrentItem.
 */
public interface OnValueChangedListener {

    void onValueChanged(int position);
}
