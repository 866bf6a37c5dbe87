package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Getters and setters for an image tint list and its blending mode.
 */
public interface SupportImageTintable {
    ColorStateList getSupportImageTintList();

    PorterDuff.Mode getSupportImageTintMode();

    void setSupportImageTintList(ColorStateList tint);

    void setSupportImageTintMode(PorterDuff.Mode tintMode);
}
