package com.symerel.consumer.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The home page's pull-to-refresh header: a drop in the middle that is grey while the pull is not
 * yet enough, red once a release will refresh, and dark red while refreshing.
 */
public class OYOWaterDropHeader extends View implements RefreshHeader {

    private static final int[] STATE_COLORS = {Color.rgb(0xBD, 0xBD, 0xBD), Color.rgb(0xEE, 0x2A, 0x24), Color.rgb(0xA3, 0x1C, 0x18)};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OYOWaterDropHeader(Context context) {
        this(context, null);
    }

    public OYOWaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(STATE_COLORS[0]);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        paint.setColor(STATE_COLORS[Math.max(0, Math.min(state, STATE_COLORS.length - 1))]);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
