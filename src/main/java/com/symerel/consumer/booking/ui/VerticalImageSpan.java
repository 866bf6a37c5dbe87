/*
 * An image span that centres its drawable vertically within the line. getSize also sets the line's
 * font metrics so the line is tall enough for the image. The constructors only pass their
 * arguments to ImageSpan, and the draw override does not read the vertical alignment argument.
 */
package com.symerel.consumer.booking.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public VerticalImageSpan(@NonNull Context context, @NonNull Bitmap b,
            int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    public VerticalImageSpan(@NonNull Drawable d) {
        super(d);
    }

    public VerticalImageSpan(@NonNull Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
            int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        // save and restore keep the translate from moving anything drawn after this span.
        canvas.save();
        // bounds.bottom is used as the drawable's height. For example, top 0, bottom 60 and a
        // height of 40 give (60 - 40) / 2 + 0 = 10, so 10 pixels remain above and below.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2
                + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
            @Nullable Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // fm is null when only the width is asked for. Otherwise ascent and descent are widened to
        // the drawable.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int drHeightHalf = drHeight / 2;
            int fontHeightQuarter = fontHeight / 4;
            // Example: a drawable 40 high and a font 32 high give 20 and 8, so ascent is -28 and
            // descent is 12. That spans 40, raised by a quarter of the font height.
            fm.ascent = -drHeightHalf - fontHeightQuarter;
            fm.descent = drHeightHalf - fontHeightQuarter;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width is the right bound, which equals the drawable's width when its bounds start at
        // 0.
        return rect.right;
    }
}
