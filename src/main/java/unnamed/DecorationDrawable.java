package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.StateSet;

/**
 * The line background of the app's text fields: a line along the bottom in the colour of the
 * view's state, drawn twice as thick while focused when the line scales.
 */
public class DecorationDrawable extends Drawable {

    private static final int[] FOCUSED = {android.R.attr.state_focused};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth = AppUtils2.dpToPx(1f);
    private ColorStateList colors = ColorStateList.valueOf(Color.GRAY);
    private boolean scales = true;

    @Override
    public void setTintList(ColorStateList tint) {
        if (tint != null) {
            colors = tint;
        }
        invalidateSelf();
    }

    public void setRippleEnabled(boolean scales) {
        this.scales = scales;
        invalidateSelf();
    }

    public void setColor(int color) {
        setTintList(ColorStateList.valueOf(color));
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int[] state = getState();
        float height = scales && StateSet.stateSetMatches(FOCUSED, state) ? lineWidth * 2 : lineWidth;
        paint.setColor(colors.getColorForState(state, colors.getDefaultColor()));
        canvas.drawRect(bounds.left, bounds.bottom - height, bounds.right, bounds.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
