/*
 * Keeps a drawable and a tint list together. Changing either one reapplies the tint and passes the
 * tinted copy to the subclass through onDrawableUpdated.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public abstract class DrawableTintHelper {
    public Drawable drawable;
    public ColorStateList tintList;

    public abstract void onDrawableUpdated(Drawable drawable);

    public void applyTint() {
        Drawable currentDrawable = drawable;
        if (currentDrawable != null) {
            // The stored field keeps the unwrapped drawable. mutate() stops the tint from
            // spreading to other drawables that share its state. A tint set before any drawable is
            // stored and applied once setDrawable runs.
            Drawable appliedTint = DrawableCompat.wrap(currentDrawable);
            appliedTint.mutate();
            DrawableCompat.setTintList(appliedTint, tintList);
            onDrawableUpdated(appliedTint);
        }
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        applyTint();
    }

    public void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
        applyTint();
    }
}
