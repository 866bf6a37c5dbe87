package com.symerel.consumer.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads an image URL into a view with Glide.
 */
public final class GlideUtils {

    private GlideUtils() {
    }

    /**
     * Shows placeholder while loading and error on failure (placeholder when error is null). A
     * thumbnail URL, when given, shows first. The image is cut to a circle when circle is set, or
     * its corners rounded by cornerRadius pixels when that is positive; crossFade fades it in.
     */
    public static void loadImage(Context context, ImageView view, String url, String thumbnailUrl,
                                 Drawable error, Drawable placeholder, boolean circle, int cornerRadius,
                                 boolean crossFade) {
        if (context == null || view == null) {
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(placeholder)
                .error(error != null ? error : placeholder);
        if (circle) {
            options = options.circleCrop();
        } else if (cornerRadius > 0) {
            options = options.transform(new RoundedCorners(cornerRadius));
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(url).apply(options);
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            request = request.thumbnail(Glide.with(context).load(thumbnailUrl));
        }
        if (crossFade) {
            request = request.transition(DrawableTransitionOptions.withCrossFade());
        }
        request.into(view);
    }
}
