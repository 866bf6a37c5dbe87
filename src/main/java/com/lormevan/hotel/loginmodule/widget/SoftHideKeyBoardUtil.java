/*
 * Resizes an activity's content view so it stays above the soft keyboard. assistActivity attaches
 * a global layout listener to the first child of the content frame. On the first layout the
 * listener records that child's height. On each later layout where the visible frame's bottom has
 * changed, it sets the child's layout height to fit the visible area, or back to the recorded
 * height.
 */
package com.lormevan.hotel.loginmodule.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftHideKeyBoardUtil {

    private View contentView;
    private int lastVisibleHeight;
    private int initialHeight;
    private int navBarHeight;
    private FrameLayout.LayoutParams contentParams;

    private boolean firstLayout = true;

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // setContentView must already have run, so that the content frame has a child.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                /*在布局后才获取高度*/
                if (firstLayout) {
                    initialHeight = contentView.getHeight();
                    firstLayout = false;
                }

                adjustContentHeight();
            }
        });
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * Called on every global layout. When the visible area changes, the content view is
     * resized to fit above the soft keyboard, or restored to its initial height.
     */
    private void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != lastVisibleHeight) {
            int usableHeightSansKeyboard = contentView.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - visibleHeight;
            // More than a quarter of the root height hidden counts as the keyboard showing: with a
            // 2000 px root and a visible bottom of 1200, the difference 800 exceeds 500 and the
            // height becomes 1200 plus navBarHeight.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
                    contentParams.height = usableHeightSansKeyboard - heightDifference + navBarHeight;
                } else {
                    contentParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                // keyboard probably just became hidden
                contentParams.height = initialHeight;
            }
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    public static void assistActivity(Activity activity) {
        // The instance is kept reachable only through the layout listener it registers.
        new SoftHideKeyBoardUtil(activity);
    }

    private int getVisibleHeight() {
        Rect r = new Rect();
        //获取当前界面可视部分 的底边
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

}
