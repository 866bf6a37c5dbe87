/*
 * A PlayerView whose onTouchEvent always returns false, so touches skip PlayerView's own handling
 * and are not consumed by this view.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.android.exoplayer2.ui.PlayerView;

public final class OyoExoPlayerView extends PlayerView {

    public OyoExoPlayerView(Context context) {
        super(context);
    }

    public OyoExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
