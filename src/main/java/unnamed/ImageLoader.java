package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images through Glide from the options an {@link ImageRequestBuilder} gathered; with and
 * create start such a request.
 */
public class ImageLoader extends ImageRequestBuilder {

    public ImageLoader(Context context) {
        super(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader create(Context context) {
        return with(context);
    }

    /** Starts the load into the request's image view; a preload with no view only warms the cache. */
    @SuppressWarnings("unchecked")
    public static void load(ImageRequestBuilder request) {
        final ImageView view = request.imageView != null ? request.imageView : request.target;
        if (request.context == null || (view == null && !request.preload)) {
            return;
        }
        RequestManager manager = Glide.with(request.context);
        RequestBuilder<Drawable> builder = (request.uri != null ? manager.load(request.uri) : manager.load(request.url))
                .apply(buildOptions(request));
        if (!StringUtils4.isEmpty(request.fallbackUrl)) {
            builder = builder.error(manager.load(request.fallbackUrl).apply(buildOptions(request)));
        }
        if (request.listener != null) {
            builder = builder.listener(request.listener);
        }
        if (view == null) {
            builder.preload();
        } else if (request.delayMillis > 0) {
            final RequestBuilder<Drawable> delayed = builder;
            view.postDelayed(() -> delayed.into(view), request.delayMillis);
        } else {
            builder.into(view);
        }
    }

    /** Loads the bitmap on the calling thread, which must not be the main one; null on failure. */
    public static Bitmap loadBitmap(ImageRequestBuilder request) {
        try {
            return Glide.with(request.context).asBitmap().load(request.url).apply(buildOptions(request)).submit().get();
        } catch (Exception e) {
            Logger2.logError(e);
            return null;
        }
    }

    public static RequestOptions buildOptions(ImageRequestBuilder request) {
        RequestOptions options = new RequestOptions()
                .placeholder(request.getPlaceholder())
                .error(request.errorDrawable)
                .fallback(request.fallbackDrawable);
        if (request.overrideWidth != null && request.overrideHeight != null) {
            options = options.override(request.overrideWidth, request.overrideHeight);
        } else if (request.resizeWidth > 0 && request.resizeHeight > 0) {
            options = options.override(request.resizeWidth, request.resizeHeight);
        }
        if (request.circular) {
            options = options.circleCrop();
        } else if (request.cornerRadius > 0) {
            options = options.transform(new RoundedCorners(request.cornerRadius));
        }
        if (request.transformation != null) {
            options = options.transform(request.transformation);
        }
        if (request.centerInside) {
            options = options.centerInside();
        } else if (request.cropToFit) {
            options = options.centerCrop();
        }
        if (request.dontTransform) {
            options = options.dontTransform();
        }
        if (request.skipCache) {
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        if (request.noAnimation) {
            options = options.dontAnimate();
        }
        return options;
    }
}
