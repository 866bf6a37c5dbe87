/*
 * Glide listener that gives a failed image load one more try with a fallback URL. On failure it
 * posts to the view's message queue a new bindImageUrl call for fallbackUrl with retry switched
 * off, so a failing fallback stops there instead of looping. Both callbacks return false, which
 * leaves Glide to handle the result and apply its own error drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.ui.view.UrlImageView;

public final class BindImageRetryListener implements RequestListener<Drawable> {

    public final UrlImageView view;
    public final boolean retryOnFailure;
    public final String fallbackUrl;
    public final float cornerRadius;
    public final int placeholderRes;
    public final int errorRes;

    public BindImageRetryListener(UrlImageView view, boolean retryOnFailure, String fallbackUrl,
                                  float cornerRadius, int placeholderRes, int errorRes) {
        this.view = view;
        this.retryOnFailure = retryOnFailure;
        this.fallbackUrl = fallbackUrl;
        this.cornerRadius = cornerRadius;
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        view.post(() -> {
            if (retryOnFailure) {
                // cornerRadius is the raw value the first bindImageUrl call received, and that
                // method converts it again, so it is not scaled twice. A null or empty fallbackUrl
                // makes this call do nothing.
                SearchWidgetHelper.INSTANCE.bindImageUrl(view, fallbackUrl, null, cornerRadius, placeholderRes, errorRes, false);
            }
        });
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
