package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LayoutDirection;

/**
 * A switch's round thumb: filled with the checked or unchecked colour and showing that state's
 * label in its middle.
 */
public class SwitchThumbDrawable extends Drawable {
    public final int width;
    public final int height;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String onLabel;
    public String offLabel;
    public boolean rtl;
    public int onLabelColor = Color.BLACK;
    public int offLabelColor = Color.WHITE;
    public ColorStateList onColors;
    public ColorStateList offColors;
    public boolean checked;

    public SwitchThumbDrawable(int width, int height) {
        this.width = width;
        this.height = height;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(height / 2f);
    }

    /** With rtl set, a right-to-left layout shows each label on the other state, as the thumb moves the other way. */
    public void setLabels(String onLabel, String offLabel, boolean rtl) {
        this.onLabel = onLabel;
        this.offLabel = offLabel;
        this.rtl = rtl;
        invalidateSelf();
    }

    public void setLabelColors(int onLabelColor, int offLabelColor) {
        this.onLabelColor = onLabelColor;
        this.offLabelColor = offLabelColor;
        invalidateSelf();
    }

    public void setThumbColors(ColorStateList onColors, ColorStateList offColors) {
        this.onColors = onColors;
        this.offColors = offColors;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        ColorStateList colors = checked ? onColors : offColors;
        fillPaint.setColor(colors == null ? Color.WHITE : colors.getColorForState(getState(), colors.getDefaultColor()));
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, fillPaint);
        boolean showOn = checked != (rtl && getLayoutDirection() == LayoutDirection.RTL);
        String label = showOn ? onLabel : offLabel;
        if (label != null) {
            textPaint.setColor(checked ? onLabelColor : offLabelColor);
            float baseline = bounds.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(label, bounds.exactCenterX(), baseline, textPaint);
        }
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        boolean nowChecked = false;
        for (int s : state) {
            if (s == android.R.attr.state_checked) {
                nowChecked = true;
            }
        }
        boolean changed = nowChecked != checked;
        checked = nowChecked;
        invalidateSelf();
        return changed || onColors != null || offColors != null;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
