package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Holds an icon drawable that can be read and replaced.
 */
public interface IconHolder {

    /**
     * Replaces the held icon.
     */
    void setIcon(Drawable icon);

    /**
     * Returns the held icon.
     */
    Drawable getIcon();
}
