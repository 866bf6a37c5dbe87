/*
 * Paints its background as a gradient from a shadow color to transparent, in a direction read from
 * XML attributes. The constructor reads the color and direction and applies the background. Both
 * setters re-apply it.
 */
package com.lormevan.consumer.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lormevan.consumer.R;

import unnamed.DrawableUtils;
import unnamed.ResourceUtils;

public class Shadow extends View {

    /**
     * Black at alpha 30 of 255, about 12% opacity.
     */
    public static final int DEFAULT_SHADOW_COLOR = Color.argb(30, 0, 0, 0);

    public int shadowColor;
    public GradientDrawable.Orientation orientation;

    public Shadow(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowColor = 0;
        orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        readAttributes(context, attrs, 0, 0);
    }

    /**
     * Index order moves the gradient's starting side clockwise in 45-degree steps from the top;
     * any value outside 0 to 7 falls back to TOP_BOTTOM.
     */
    public final GradientDrawable.Orientation orientationForIndex(int index) {
        switch (index) {
            default:
            case 0:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 1:
                return GradientDrawable.Orientation.TR_BL;
            case 2:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 5:
                return GradientDrawable.Orientation.BL_TR;
            case 6:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Shadow, defStyleAttr, defStyleRes);

        if (typedArray != null) {
            try {
                // Attributes are read by their position in the Shadow styleable. The field starts
                // at 0, so the default color passes setShadowColor's check.
                setShadowColor(typedArray.getColor(1, DEFAULT_SHADOW_COLOR));
                orientation = orientationForIndex(typedArray.getInt(0, 0));
            } finally {
                typedArray.recycle();
            }
        }

        // Runs even when no typed array was returned, so the view always gets a gradient
        // background.
        applyBackground();
    }

    public final void applyBackground() {
        setBackgroundDrawable(DrawableUtils.createGradientDrawable(shadowColor, ResourceUtils.getColor(R.color.transparent), orientation));
    }

    public void setOrientation(GradientDrawable.Orientation orientation) {
        this.orientation = orientation;
        applyBackground();
    }

    public void setShadowColor(int shadowColor) {
        // Zero and repeat colors are ignored, so this setter can never set the color back to fully
        // transparent.
        if(shadowColor != this.shadowColor && shadowColor != 0) {
            this.shadowColor = shadowColor;
            applyBackground();
        }
    }

}
