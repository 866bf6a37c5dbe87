/*
 * View helpers that set text size in sp, set a background from a color string, and load a URL
 * image with Glide, hiding the view when there is nothing to show.
 */
package unnamed;


import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public final class ViewExtensionsKt2 {
    public static final void setTextSizeSp(final OyoTextView oyoTextView, final int sizeSp) {
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size scales with the user's font size
        // setting.
        oyoTextView.setTextSize(2, (float)sizeSp);
    }

    public static final void setBackgroundColorOrGradient(final View view, final String color, final int sizeDp) {
        try {
            // A zero size sets a flat color. Any other size builds a drawable from the color,
            // falling back to red when it cannot be parsed, with sizeDp converted to pixels.
            if (sizeDp == 0) {
                view.setBackgroundColor(AppUtils2.parseColorOrNegative(color));
            }
            else {
                view.setBackground(DrawableUtils.createRoundedDrawable(AppUtils2.parseColorOrDefault(color, ResourceUtils.getColor(com.lormevan.consumer.R.color.red)), AppUtils2.dpToPx(sizeDp)));
            }
        }
        catch (final IllegalArgumentException ex) {
            // An unparsable color leaves the background unchanged.
        }
    }

    public static final void loadImage(final UrlImageView urlImageView, final String url, final boolean hideOnFailure) {
        if (!StringUtils4.isEmpty(url)) {
            ImageRequestBuilder.with(urlImageView.getContext()).url(url).listener(new RequestListener<Object>() {
                @Override
                public boolean onLoadFailed(final GlideException ex, final Object model, final Target<Object> target, final boolean isFirstResource) {
                    if (hideOnFailure) {
                        urlImageView.setVisibility(View.GONE);
                        // Returning true consumes the failure so Glide skips its own error
                        // handling for the target; false lets that handling go ahead.
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(final Object resource, final Object model, final Target<Object> target, final DataSource dataSource, final boolean isFirstResource) {
                    return false;
                }
            }).imageView(urlImageView).into();
            return;
        }
        urlImageView.setVisibility(View.GONE);
    }

    public static void loadImage$default(final UrlImageView urlImageView, final String url, boolean hideOnFailure, final int mask, final Object marker) {
        // Kotlin default-argument bridge: bit 0x2 of mask means hideOnFailure was omitted, so it
        // becomes false. A mask of 0 passes the given value, and marker is ignored.
        loadImage(urlImageView, url, (mask & 0x2) != 0 ? false : hideOnFailure);
    }
}
