package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a short text (often an icon-font glyph) centred in its bounds. In WRAP mode the drawable's
 * intrinsic size is the text's size; in FIXED mode it has none and takes whatever bounds it gets.
 */
public class TextBadgeDrawable extends Drawable {
    public enum SizeMode {
        WRAP,
        FIXED
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private String text = "";
    private SizeMode sizeMode = SizeMode.FIXED;

    public TextBadgeDrawable() {
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        measure();
    }

    public void setTextSize(float textSize) {
        textPaint.setTextSize(textSize);
        measure();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidateSelf();
    }

    public void setSizeMode(SizeMode sizeMode) {
        this.sizeMode = sizeMode;
        measure();
    }

    private void measure() {
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return sizeMode == SizeMode.WRAP ? (int) Math.ceil(textPaint.measureText(text)) : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizeMode == SizeMode.WRAP ? textBounds.height() : -1;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float baseline = bounds.exactCenterY() - textBounds.exactCenterY();
        canvas.drawText(text, bounds.exactCenterX(), baseline, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
