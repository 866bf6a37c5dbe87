package com.lormevan.consumer.ui.ticketview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ticket shape behind a deal's call to action: a rounded card in the background colour with a
 * half-circle notch cut into the middle of each side.
 */
public class OyoTicketView extends View {

    public int ticketColor = Color.WHITE;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();
    public final Path notches = new Path();
    public final RectF rect = new RectF();

    public OyoTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours the ticket itself rather than the whole view, so the notches stay clear. */
    @Override
    public void setBackgroundColor(int color) {
        ticketColor = color;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float corner = 4 * density;
        float notch = Math.min(6 * density, getHeight() / 4f);
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, corner, corner, Path.Direction.CW);
        notches.reset();
        notches.addCircle(0, getHeight() / 2f, notch, Path.Direction.CW);
        notches.addCircle(getWidth(), getHeight() / 2f, notch, Path.Direction.CW);
        path.op(notches, Path.Op.DIFFERENCE);
        paint.setColor(ticketColor);
        canvas.drawPath(path, paint);
    }
}
