/*
 * Forwards each add and remove of a drawable or view to the platform ViewGroupOverlay of the group
 * passed in. The overlay is fetched once at construction, so an instance stays tied to that one
 * group.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public class ViewGroupOverlayApi18 implements ViewGroupOverlayImpl {

    public final android.view.ViewGroupOverlay mViewGroupOverlay;

    public ViewGroupOverlayApi18(ViewGroup group) {
        mViewGroupOverlay = group.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        mViewGroupOverlay.add(drawable);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        mViewGroupOverlay.remove(drawable);
    }

    @Override
    public void addView(View view) {
        mViewGroupOverlay.add(view);
    }

    @Override
    public void removeView(View view) {
        mViewGroupOverlay.remove(view);
    }

}
