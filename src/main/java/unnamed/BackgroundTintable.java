package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * BackgroundTintable: Interface implemented by views that support [ColorStateList] for their
 * background tint and [PorterDuff.Mode] for its application.
 */
public interface BackgroundTintable {

    /**
     * Sets the background tint.
     * @param tint Background tint to apply.
     */
    void setSupportBackgroundTintList(ColorStateList tint);

    /**
     * Returns the background tint.
     * @return Background tint color.
     */
    ColorStateList getSupportBackgroundTintList();

    /**
     * Specifies the blending mode used to apply the tint specified by
     * {@link #setSupportBackgroundTintList(ColorStateList)} to the background
     * drawable.
     * @param tintMode Blending to use for the background tint.
     */
    void setSupportBackgroundTintMode(PorterDuff.Mode tintMode);

    /**
     * Returns the blending mode used to apply the tint to the background
     * drawable.
     * @return Blending mode used to apply the background tint.
     */
    PorterDuff.Mode getSupportBackgroundTintMode();
}
