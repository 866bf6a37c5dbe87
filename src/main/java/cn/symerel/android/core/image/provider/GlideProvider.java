/*
 * Glide backend of ProviderContract: each public method silently drops the request when the
 * context is null or a destroyed Activity, the url is null or empty, or the target is missing, and
 * otherwise starts a Glide load. loadImage uses Glide's defaults, while displayImage turns a
 * DisplayImageOptions into RequestOptions through a fixed chain of apply helpers (placeholder,
 * error image, priority, disk cache, scale, transforms) and picks a decode type and thumbnail on
 * the RequestBuilder. The helpers keep no fields; each writes into the one RequestOptions passed
 * along. downloadBitmap loads a bitmap and hands it to the callback only when the load succeeds.
 */
package cn.symerel.android.core.image.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.ImageView;

import cn.symerel.android.core.image.DisplayImageOptions;
import cn.symerel.android.core.image.DownloadCallback;
import cn.symerel.android.core.image.configuration.CornersType;
import cn.symerel.android.core.image.configuration.DiskCacheType;
import cn.symerel.android.core.image.configuration.PriorityType;
import cn.symerel.android.core.image.configuration.ResourceType;
import cn.symerel.android.core.image.configuration.ScaleType;
import cn.symerel.android.core.image.transfrom.BlurModel;
import cn.symerel.android.core.image.transfrom.RoundedCornersModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GlideProvider implements ProviderContract {

    /**
     * True only when the context is an Activity, the device runs API 17 or later where
     * Activity.isDestroyed exists, and that Activity is destroyed; any other context, and every
     * context on older devices, gives false so the load goes ahead.
     */
    private boolean isActivityDestroyed(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void downloadBitmap(Context context, String url, final DownloadCallback callback) {
        // Each guard below returns without calling the callback, so the caller gets no signal for
        // a null context, a destroyed Activity, an empty url or a null callback.
        if (context == null) {
            return;
        }

        if (isActivityDestroyed(context)) {
            return;
        }

        if (url == null || url.isEmpty()) {
            return;
        }

        if (callback == null) {
            return;
        }

        // Glide.with ties the load to the context's lifecycle; the anonymous target overrides only
        // onResourceReady, so after a failed load the callback is never called.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                if (bitmap != null) {
                    callback.onComplete(bitmap);
                }
            }
        });
    }

    @Override
    public void loadImage(Context context, String url, ImageView view) {
        if (context == null) {
            return;
        }

        if (isActivityDestroyed(context)) {
            return;
        }

        if (url == null || url.isEmpty()) {
            return;
        }

        if (view == null) {
            return;
        }

        // No RequestOptions are applied, so Glide's own defaults for caching, scaling and priority
        // hold; displayImage also takes this path when its options are null.
        Glide.with(context).load(url).into(view);
    }

    @Override
    public void displayImage(Context context, String url, ImageView view, DisplayImageOptions options) {
        if (context == null) {
            return;
        }

        if (isActivityDestroyed(context)) {
            return;
        }

        if (url == null || url.isEmpty()) {
            return;
        }

        if (view == null) {
            return;
        }

        // Null options fall back to the plain load rather than dropping the request.
        if (options == null) {
            loadImage(context, url, view);
            return;
        }

        // Options are built before the builder; if either step yields null the request is dropped
        // without touching the view.
        RequestOptions requestOptions = buildRequestOptions(options);
        if (requestOptions == null) {
            return;
        }

        RequestManager manager = Glide.with(context);
        if (manager == null) {
            return;
        }

        RequestBuilder builder = createRequestBuilder(options, manager);
        if (builder == null) {
            return;
        }

        // The decode type and thumbnail chosen in createRequestBuilder come first, then the url,
        // then the options; into(view) starts the request.
        builder.load(url).apply(requestOptions).into(view);
    }

    /**
     * Order matters only for the transforms: scale type is applied before applyTransformations,
     * which repeats a crop scale transform ahead of blur and rounded corners.
     */
    private RequestOptions buildRequestOptions(DisplayImageOptions options) {
        // The helpers discard the values their RequestOptions calls return and rely on each call
        // changing requestOptions itself.
        if (options == null) {
            return null;
        }

        RequestOptions requestOptions = new RequestOptions();
        applyPlaceholder(options, requestOptions);
        applyErrorImage(options, requestOptions);
        applyPriority(options, requestOptions);
        applyDiskCacheStrategy(options, requestOptions);
        applyScaleType(options, requestOptions);
        // A transforms call replaces the transformation that centerCrop or circleCrop set in
        // applyScaleType, which is why withScale puts the crop back at the head of the chain.
        applyTransformations(options, requestOptions);
        return requestOptions;
    }

    private void applyTransformations(DisplayImageOptions options, RequestOptions requestOptions) {
        if (options == null) {
            return;
        }

        if (requestOptions == null) {
            return;
        }

        BlurModel blurModel = options.getBlurModel();
        RoundedCornersModel roundedCornersModel = options.getRoundedCornersModel();
        Transformation blurTransformation = createBlurTransformation(blurModel);
        Transformation roundedCornersTransformation = createRoundedCornersTransformation(roundedCornersModel);
        // FIT_CENTER yields null here, so withScale adds no scale step for it.
        Transformation scaleTransformation = createScaleTransformation(options.getScaleType());

        // Only three cases call transforms; with neither blur nor rounded corners nothing is
        // called and the scale from applyScaleType stands. For example, CIRCLE_CROP with both
        // models gives [CircleCrop, Blur, RoundedCorners], while FIT_CENTER gives just [Blur,
        // RoundedCorners].
        if (blurTransformation != null && roundedCornersTransformation != null) {
            requestOptions.transforms(withScale(scaleTransformation, blurTransformation, roundedCornersTransformation));
        }

        if (blurTransformation != null && roundedCornersTransformation == null) {
            requestOptions.transforms(withScale(scaleTransformation, blurTransformation));
        }

        if (blurTransformation == null && roundedCornersTransformation != null) {
            requestOptions.transforms(withScale(scaleTransformation, roundedCornersTransformation));
        }
    }

    /**
     * Only the crop types get a Transformation; FIT_CENTER returns null, which withScale reads as
     * no scale step. A null scaleType throws NullPointerException in this switch, so the options
     * must supply one.
     */
    private Transformation createScaleTransformation(ScaleType scaleType) {
        switch (scaleType) {
            case CENTER_CROP:
                return new CenterCrop();
            case CIRCLE_CROP:
                return new CircleCrop();
            default:
                return null;
        }
    }

    private Transformation[] withScale(Transformation scale, Transformation... others) {
        // With no scale, the others array is returned as it was passed in.
        if (scale == null) {
            return others;
        }
        // Prepends scale: with two others, all has length 3, holding scale at index 0 and the
        // others at 1 and 2 in their given order, the order in which Glide applies them.
        Transformation[] all = new Transformation[others.length + 1];
        all[0] = scale;
        System.arraycopy(others, 0, all, 1, others.length);
        return all;
    }

    private Transformation createBlurTransformation(BlurModel model) {
        Transformation transformation = null;
        // A null model yields a null transformation, which applyTransformations reads as blur
        // being off.
        if (model != null) {
            int radius = model.getRadius();
            int sampling = model.getSampling();

            // 半径超出0~25时取25，采样率至少为1
            int clampedRadius = radius < 0 || radius > 25 ? 25 : radius;
            // For example, radius 30 or -5 becomes 25 while 0 and 10 stay as given; sampling 0 or
            // -2 becomes 1 while 4 stays 4.
            int clampedSampling = sampling <= 0 ? 1 : sampling;
            Transformation<Bitmap> blurTransformation = new BlurTransformation(clampedRadius, clampedSampling);

            transformation = blurTransformation;
        }

        return transformation;
    }

    private Transformation createRoundedCornersTransformation(RoundedCornersModel model) {
        Transformation transformation = null;

        // Radius and margin are passed on unclamped, unlike the blur values.
        if (model != null) {
            int radius = model.getRadius();
            int margin = model.getMargin();
            // ALL is the starting value, so the default branch leaves every corner rounded.
            RoundedCornersTransformation.CornerType cornerType = RoundedCornersTransformation.CornerType.ALL;
            CornersType type = model.getCornersType();

            // Each CornersType maps to the same-named CornerType of the transformations library.
            switch (type) {
                case ALL:
                    cornerType = RoundedCornersTransformation.CornerType.ALL;
                    break;
                case TOP:
                    cornerType = RoundedCornersTransformation.CornerType.TOP;
                    break;
                case LEFT:
                    cornerType = RoundedCornersTransformation.CornerType.LEFT;
                    break;
                case RIGHT:
                    cornerType = RoundedCornersTransformation.CornerType.RIGHT;
                    break;
                case BOTTOM:
                    cornerType = RoundedCornersTransformation.CornerType.BOTTOM;
                    break;
                case TOP_LEFT:
                    cornerType = RoundedCornersTransformation.CornerType.TOP_LEFT;
                    break;
                case TOP_RIGHT:
                    cornerType = RoundedCornersTransformation.CornerType.TOP_RIGHT;
                    break;
                case BOTTOM_LEFT:
                    cornerType = RoundedCornersTransformation.CornerType.BOTTOM_LEFT;
                    break;
                case BOTTOM_RIGHT:
                    cornerType = RoundedCornersTransformation.CornerType.BOTTOM_RIGHT;
                    break;
                case OTHER_TOP_LEFT:
                    cornerType = RoundedCornersTransformation.CornerType.OTHER_TOP_LEFT;
                    break;
                case OTHER_TOP_RIGHT:
                    cornerType = RoundedCornersTransformation.CornerType.OTHER_TOP_RIGHT;
                    break;
                case OTHER_BOTTOM_LEFT:
                    cornerType = RoundedCornersTransformation.CornerType.OTHER_BOTTOM_LEFT;
                    break;
                case OTHER_BOTTOM_RIGHT:
                    cornerType = RoundedCornersTransformation.CornerType.OTHER_BOTTOM_RIGHT;
                    break;
                case DIAGONAL_FROM_TOP_LEFT:
                    cornerType = RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_LEFT;
                    break;
                case DIAGONAL_FROM_TOP_RIGHT:
                    cornerType = RoundedCornersTransformation.CornerType.DIAGONAL_FROM_TOP_RIGHT;
                    break;
                default:
                    break;
            }
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(radius, margin, cornerType);
            transformation = roundedCornersTransformation;
        }

        return transformation;
    }

    private void applyPlaceholder(DisplayImageOptions options, RequestOptions requestOptions) {
        if (options == null) {
            return;
        }

        if (requestOptions == null) {
            return;
        }

        int resId = options.getPlaceholderResId();
        Drawable drawable = options.getPlaceholderDrawable();

        // A drawable wins over a resource id; a resId of 0 counts as unset, so with neither given
        // no placeholder is set.
        if (drawable != null) {
            requestOptions.placeholder(drawable);
        } else if (resId != 0) {
            requestOptions.placeholder(resId);
        }
    }

    private void applyErrorImage(DisplayImageOptions options, RequestOptions requestOptions) {
        if (options == null) {
            return;
        }

        if (requestOptions == null) {
            return;
        }

        int resId = options.getErrorResId();
        Drawable drawable = options.getErrorDrawable();

        // Same precedence as the placeholder: the drawable first, then a non-zero resource id,
        // otherwise no error image.
        if (drawable != null) {
            requestOptions.error(drawable);
        } else if (resId != 0) {
            requestOptions.error(resId);
        }
    }

    private RequestBuilder createRequestBuilder(DisplayImageOptions options, RequestManager manager) {
        if (options == null) {
            return null;
        }

        if (manager == null) {
            return null;
        }

        ResourceType resourceType = options.getResourceType();
        RequestBuilder builder;

        // FILE decodes as a Drawable exactly like DRAWABLE; only GIF and BITMAP change the decoded
        // type.
        switch (resourceType) {
            case DRAWABLE:
                builder = manager.asDrawable();
                break;
            case GIF:
                builder = manager.asGif();
                break;
            case FILE:
                builder = manager.asDrawable();
                break;
            case BITMAP:
                builder = manager.asBitmap();
                break;
            default:
                builder = manager.asDrawable();
                break;
        }

        float ratio = options.getThumbnailSizeMultiplier();
        // Only a ratio strictly between 0 and 1 requests a thumbnail; for example 0.25 first loads
        // a copy at a quarter of the target size, while 0, 1 or a negative value skips it.
        if (ratio > 0 && ratio < 1) {
            builder.thumbnail(ratio);
        }

        return builder;
    }

    private void applyDiskCacheStrategy(DisplayImageOptions options, RequestOptions requestOptions) {
        if (options == null) {
            return;
        }

        if (requestOptions == null) {
            return;
        }

        DiskCacheType diskCacheType = options.getDiskCacheType();
        // DISKCACHE_RESULT has no case of its own and falls to the default, so it behaves like
        // DISKCACHE_AUTOMATIC.
        switch (diskCacheType) {
            case DISKCACHE_NONE:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case DISKCACHE_DATA:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case DISKCACHE_RESOURCE:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case DISKCACHE_AUTOMATIC:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            case DISKCACHE_ALL:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
            default:
                requestOptions.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
        }
    }

    private void applyScaleType(DisplayImageOptions options, RequestOptions requestOptions) {
        if (options == null) {
            return;
        }

        if (requestOptions == null) {
            return;
        }

        ScaleType scaleType = options.getScaleType();
        // This scale holds only when no blur or rounded corners follow; otherwise the chain from
        // applyTransformations replaces it.
        switch (scaleType) {
            case CENTER_CROP:
                requestOptions.centerCrop();
                break;
            case FIT_CENTER:
                requestOptions.fitCenter();
                break;
            case CIRCLE_CROP:
                requestOptions.circleCrop();
                break;
            default:
                requestOptions.fitCenter();
                break;
        }
    }

    private void applyPriority(DisplayImageOptions options, RequestOptions requestOptions) {
        if (options == null) {
            return;
        }

        if (requestOptions == null) {
            return;
        }

        PriorityType priorityType = options.getPriorityType();
        // Maps one-to-one onto Glide's Priority; the default branch picks IMMEDIATE.
        switch (priorityType) {
            case PRIORITY_LOW:
                requestOptions.priority(Priority.LOW);
                break;
            case PRIORITY_NORMAL:
                requestOptions.priority(Priority.NORMAL);
                break;
            case PRIORITY_HIGH:
                requestOptions.priority(Priority.HIGH);
                break;
            case PRIORITY_IMMEDIATE:
                requestOptions.priority(Priority.IMMEDIATE);
                break;
            default:
                requestOptions.priority(Priority.IMMEDIATE);
                break;
        }
    }
}
