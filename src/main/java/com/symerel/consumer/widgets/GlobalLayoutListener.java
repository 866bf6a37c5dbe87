/*
 * Runs on every global layout: while heightPending is set it records the target view's height
 * once, and then it always asks SoftKeyInputHidWidget to resize for the keyboard.
 */
package com.symerel.consumer.widgets;

import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    SoftKeyInputHidWidget owner;

    @Override
    public void onGlobalLayout() {
        if (owner.heightPending) {
            owner.originalHeight = owner.targetView.getHeight();
            owner.heightPending = false;
        }
        owner.adjustForKeyboard();
    }
}
