/*
 * Relays the end of each Glide image request, whether it loaded or failed, to a
 * QuickNavCityListener so the caller learns that the request has finished.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class QuickNavImageListener implements RequestListener<Drawable> {

    public final QuickNavCityListener listener;

    /**
     * The listener may be null, and then both callbacks only return false.
     */
    public QuickNavImageListener(QuickNavCityListener listener) {
        this.listener = listener;
    }


    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        QuickNavCityListener quickNavListener = listener;
        if (quickNavListener != null) {
            quickNavListener.onImageRequestComplete();
        }
        // Returning false lets Glide go on with its normal handling, so the target still receives
        // the image.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Glide reports a request with no url (a city with no image) with a null model.
        Intrinsics.checkNotNullParameter(target, "target");
        QuickNavCityListener quickNavListener = listener;
        if (quickNavListener != null) {
            quickNavListener.onImageRequestComplete();
        }
        // Returning false lets Glide run its usual failure handling, so the target still receives
        // the failure; the exception and model go unchecked.
        return false;
    }
}
