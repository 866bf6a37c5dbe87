package com.symerel.consumer.ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Subclasses receive the tinted drawable through onTintApplied whenever the drawable or the tint
 * changes.
 */
public abstract class DrawableTintHelper {
    private ColorStateList tintList;
    private Drawable drawable;

    /**
     * This creates a wrapped Drawable, applies the tint to it and sends the tinted version to callback through
     * {@link #onTintApplied(android.graphics.drawable.Drawable)}
     */
    public void applyTint() {
        if (drawable != null) {
            // The wrapped drawable is mutated before tinting so the tint does not spread to other
            // drawables sharing the same constant state.
            Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
            wrappedDrawable.mutate();
            DrawableCompat.setTintList(wrappedDrawable, tintList);
            onTintApplied(wrappedDrawable);
        }
    }

    /**
     * Set a tint for the drawable
     *
     * @param tintList tint
     */
    public void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
        // Nothing is delivered until a drawable has been set; a null tint list is still applied.
        applyTint();
    }

    /**
     * The original drawable on which the tint should be applied
     *
     * @param drawable original drawable
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        applyTint();
    }

    /**
     * The wrapped and tinted {@link android.graphics.drawable.Drawable}
     *
     * @param tintedDrawable the tinted drawable
     */
    public abstract void onTintApplied(Drawable tintedDrawable);
}
