/*
 * Resizes a target view inside a FrameLayout so it fits above the soft keyboard.
 * GlobalLayoutListener records the view's height once while heightPending is set, and then calls
 * adjustForKeyboard. That method compares the visible frame height with the root view height and
 * sets the layout height to the visible part or back to the recorded height. Work happens only
 * when the visible height differs from the last one handled.
 */
package com.symerel.consumer.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

/**
 * fix 全屏模式下键盘弹起时布局异常的问题
 */
public class SoftKeyInputHidWidget {
    private int statusBarHeight;
    int originalHeight;
    boolean heightPending;
    private int lastVisibleHeight;
    View targetView;

    /**
     * Looks up the platform's status_bar_height dimension and returns it in pixels.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return activity.getResources().getDimensionPixelSize(resourceId);
    }

    final void adjustForKeyboard() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int screenHeight = targetView.getRootView().getHeight();
            // The cast needs the target view to sit in a FrameLayout; any other parent's params
            // throw ClassCastException.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) targetView.getLayoutParams();
            int hiddenHeight = screenHeight - visibleHeight;
            // For example, with a 1920 px root and 1100 px visible, 820 px are hidden, which
            // exceeds 480, so the view shrinks to 1100 px; when hidden is 480 or less, the
            // recorded height returns.
            if (hiddenHeight > screenHeight / 4) {
//                it is visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // The visible height leaves out the strip above rect.top, so statusBarHeight
                    // is added back on KitKat and later.
                    layoutParams.height = (screenHeight - hiddenHeight + statusBarHeight);
                } else layoutParams.height = screenHeight - hiddenHeight;
            } else {
//                it hidden
                layoutParams.height = originalHeight;
            }
            targetView.requestLayout();
            // Stored after the change is applied, so the global layout that requestLayout triggers
            // finds the same height and does nothing.
            lastVisibleHeight = visibleHeight;
        }
    }

    private int getVisibleHeight() {
        Rect rect = new Rect();
        targetView.getWindowVisibleDisplayFrame(rect);
        // Height of the visible frame, from its top edge to the top of anything covering the
        // window, such as the keyboard.
        return rect.bottom - rect.top;
    }

}
