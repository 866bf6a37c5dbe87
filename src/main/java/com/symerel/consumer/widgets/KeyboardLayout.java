/*
 * A FrameLayout that uses each global layout pass to guess whether the soft keyboard is up, by
 * comparing the bottom of the window's visible frame with the display height. After each pass it
 * updates keyboardShown and keeps the height only while the keyboard counts as shown. It then
 * calls the listener with the state and the height computed in that pass. The context must be an
 * Activity, because the layout callback casts it to reach the window.
 */
package com.symerel.consumer.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class KeyboardLayout extends FrameLayout {

    private boolean keyboardShown = false;
    /**
     * Not reset when the keyboard hides, so getKeyboardHeight returns the last height seen while
     * it was shown.
     */
    private int keyboardHeight = 0;
    private KeyboardLayoutListener listener;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Global layout fires for any layout in the tree, not just keyboard changes, so
        // onKeyboardChanged can repeat the same state many times.
        this.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public KeyboardLayoutListener getKeyboardListener() {
        return listener;
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    public interface KeyboardLayoutListener {
        void onKeyboardChanged(boolean keyboardShown, int keyboardHeight);
    }

    class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Holds the display height after the first read, so later passes reuse it.
         */
        int mCachedScreenHeight = 0;

        private KeyboardOnGlobalChangeListener() {}

        private int getScreenHeight() {
            if (mCachedScreenHeight > 0) return mCachedScreenHeight;
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            mCachedScreenHeight = wm.getDefaultDisplay().getHeight();
            return mCachedScreenHeight;
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            ((Activity) getContext()).getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(r);
            int screenHeight = getScreenHeight();
            // This local shadows the field; for example, with a 1920 px display and r.bottom at
            // 1100 it is 820, which exceeds 480 and counts as shown.
            int keyboardHeight = screenHeight - r.bottom;
            // the keyboard counts as shown once it covers more than a quarter of the screen
            boolean isShown = Math.abs(keyboardHeight) > screenHeight / 4;
            if (isShown) {
                KeyboardLayout.this.keyboardHeight = keyboardHeight;
            }
            keyboardShown = isShown;
            if (listener != null) {
                // Passes this pass's own value, so on hide the listener gets the small leftover
                // difference, not the stored field.
                listener.onKeyboardChanged(keyboardShown, keyboardHeight);
            }

        }
    }
}
