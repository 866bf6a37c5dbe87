/*
 * Receives a drawable through onDrawableReady, which does nothing unless a subclass overrides it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableTarget {

    public void onDrawableReady(Drawable drawable) {

    }

}
