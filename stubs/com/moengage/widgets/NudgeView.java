/*
 * Stand-in for the MoEngage SDK's NudgeView, the slot in a screen where in-app nudges show (the tree holds other
 * parts of the SDK, not this one). In-app messaging is not rebuilt: no nudge ever arrives, so the slot stays
 * empty and takes no room.
 */
package com.moengage.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NudgeView extends FrameLayout {
    private Activity activity;

    public NudgeView(Context context) {
        this(context, null);
    }

    public NudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void initialiseNudgeView(Activity activity) {
        this.activity = activity;
    }
}
