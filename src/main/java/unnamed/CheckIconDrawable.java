package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.lormevan.consumer.R;

public class CheckIconDrawable extends Drawable implements Drawable.Callback {
    public int width, height;
    public boolean checked;

    public SheetDrawable backgroundDrawable;
    public LabelDrawable iconDrawable;
    public float scaleFactor = 0.4f;
    public int strokeWidthPx = AppUtils2.dpToPx(1.0f);

    public String checkedIconText;
    public String uncheckedIconText;

    public ColorStateList offBackgroundColors;
    public ColorStateList onBackgroundColors;
    public ColorStateList offIconColors;
    public ColorStateList onIconColors;

    public CheckIconDrawable(int width, int height) {
        this.width = width;
        this.height = height;

        onBackgroundColors = ColorStateList.valueOf(Color.WHITE);
        offBackgroundColors = ColorStateList.valueOf(Color.BLACK);
        onIconColors = ColorStateList.valueOf(Color.BLACK);
        offIconColors = ColorStateList.valueOf(Color.WHITE);


        backgroundDrawable = new SheetDrawable(onBackgroundColors, null);
        backgroundDrawable.setShadowRadius(strokeWidthPx);
        backgroundDrawable.setTranslation(0.0f, strokeWidthPx);
        backgroundDrawable.setShadowColor(ColorStateList.valueOf(0x50000000));
        backgroundDrawable.setShapeInsetValue(strokeWidthPx);
        backgroundDrawable.setShapeMargin(strokeWidthPx);
        backgroundDrawable.setBounds(0, 0, this.width, this.height);
        backgroundDrawable.setShapeRadius(-1);
        backgroundDrawable.setCallback(this);

        checkedIconText = ResourceUtils.getString(R.string.icon_check);
        uncheckedIconText = ResourceUtils.getString(R.string.icon_close);

        iconDrawable = new LabelDrawable();
        iconDrawable.setTextColorStates(onIconColors);
        iconDrawable.setTextStyle(Typeface.BOLD);
        iconDrawable.setMode(LabelDrawable.DrawMode.FILL);
        iconDrawable.setBounds(new Rect(0, 0, (int) (scaleFactor * this.height), (int) (scaleFactor
                * this.width)));
        iconDrawable.setCallback(this);
    }

    public CheckIconDrawable setColors(@ColorInt int offColor, @ColorInt int onColor) {
        return setBackgroundTint(ColorStateList.valueOf(offColor), ColorStateList.valueOf(onColor));
    }

    public CheckIconDrawable setBackgroundTint(@Nullable ColorStateList offColors,
                                     @Nullable ColorStateList onColors) {
        this.offBackgroundColors = (offColors != null ? offColors : this.offBackgroundColors);
        this.onBackgroundColors = (onColors != null ? onColors : this.onBackgroundColors);

        int[] stateSet = getState();

        ColorStateList colorStates = checked ? this.offBackgroundColors : this.onBackgroundColors;
        backgroundDrawable.setFillColorInt(colorStates.getColorForState(stateSet,
                colorStates.getDefaultColor()));

        invalidateSelf();
        return this;
    }

    public CheckIconDrawable setIconTint(@Nullable ColorStateList offColors,
                                         @Nullable ColorStateList onColors) {
        this.offIconColors = (offColors != null ? offColors : this.offIconColors);
        this.onIconColors = (onColors != null ? onColors : this.onIconColors);

        int[] stateSet = getState();

        ColorStateList colorStates = checked ? this.offIconColors : this.onIconColors;
        iconDrawable.setTextColor(colorStates.getColorForState(stateSet,
                colorStates.getDefaultColor()));

        invalidateSelf();
        return this;
    }

    public CheckIconDrawable setIcons(String checkedIconText, String uncheckedIconText,
                                      boolean bold) {
        this.checkedIconText = checkedIconText;
        this.uncheckedIconText = uncheckedIconText;

        iconDrawable.setText(checked ? this.checkedIconText : this
                .uncheckedIconText);
        iconDrawable.setTextStyle(bold ? Typeface.BOLD: Typeface.NORMAL);
        return this;
    }

    @Override
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();

        int saveCount = canvas.save();

        int offsetX = (int) (bounds.left + width * (1 - scaleFactor) * 0.5f);
        int offsetY = (int) (bounds.top + height * (1 - scaleFactor) * 0.5f);

        canvas.translate(bounds.left, bounds.top);

        backgroundDrawable.draw(canvas);

        canvas.translate(offsetX - bounds.left, offsetY - bounds.top);

        iconDrawable.draw(canvas);

        canvas.translate(-offsetX, -offsetY);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public boolean getPadding(Rect padding) {
        return false;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        if (getCallback() != null) {
            getCallback().scheduleDrawable(this, what, when);
        }
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        if (getCallback() != null) {
            getCallback().unscheduleDrawable(this, what);
        }
    }

    @Override
    public boolean onStateChange(int[] state) {
        boolean checkedState = false;
        for (int aState : state) {
            if (aState == android.R.attr.state_checked) {
                checkedState = true;
            }
        }
        checked = checkedState;

        iconDrawable.setTextAnimated(checked ? checkedIconText : uncheckedIconText, true);

        ColorStateList bgColors = checked ? offBackgroundColors : onBackgroundColors;
        ColorStateList icColors = checked ? offIconColors : onIconColors;

        backgroundDrawable.setFillColorInt(bgColors.getColorForState(state,
                bgColors.getDefaultColor()));

        iconDrawable.setTextColor(icColors.getColorForState(state,
                icColors.getDefaultColor()));
        return true;
    }
}
