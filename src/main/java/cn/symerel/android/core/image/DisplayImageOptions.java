package cn.symerel.android.core.image;

import android.graphics.drawable.Drawable;

import cn.symerel.android.core.image.configuration.CornersType;
import cn.symerel.android.core.image.configuration.DiskCacheType;
import cn.symerel.android.core.image.configuration.PriorityType;
import cn.symerel.android.core.image.configuration.ResourceType;
import cn.symerel.android.core.image.configuration.ScaleType;
import cn.symerel.android.core.image.transfrom.BlurModel;
import cn.symerel.android.core.image.transfrom.RoundedCornersModel;

/**
 * How an image is shown while it loads, when it fails, and how it is scaled, decoded, cached and
 * transformed. Built with Builder; what is not set keeps the loader's usual behaviour.
 */
public class DisplayImageOptions {

    private int placeholderResId;
    private Drawable placeholderDrawable;
    private int errorResId;
    private Drawable errorDrawable;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private ResourceType resourceType = ResourceType.DRAWABLE;
    private DiskCacheType diskCacheType = DiskCacheType.DISKCACHE_AUTOMATIC;
    private PriorityType priorityType = PriorityType.PRIORITY_NORMAL;
    private float thumbnailSizeMultiplier;
    private BlurModel blurModel;
    private RoundedCornersModel roundedCornersModel;

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public Drawable getErrorDrawable() {
        return errorDrawable;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public ResourceType getResourceType() {
        return resourceType;
    }

    public DiskCacheType getDiskCacheType() {
        return diskCacheType;
    }

    public PriorityType getPriorityType() {
        return priorityType;
    }

    /** A fraction between 0 and 1 loads a thumbnail of that size first; 0 loads none. */
    public float getThumbnailSizeMultiplier() {
        return thumbnailSizeMultiplier;
    }

    public BlurModel getBlurModel() {
        return blurModel;
    }

    public RoundedCornersModel getRoundedCornersModel() {
        return roundedCornersModel;
    }

    public static class Builder {
        private final DisplayImageOptions options = new DisplayImageOptions();

        public Builder placeholder(int resId) {
            options.placeholderResId = resId;
            return this;
        }

        public Builder error(int resId) {
            options.errorResId = resId;
            return this;
        }

        /** Rounds all corners of the image by radius pixels, margin pixels in from its edge. */
        public Builder roundedCorners(int radius, int margin) {
            options.roundedCornersModel = new RoundedCornersModel(radius, margin, CornersType.ALL);
            return this;
        }

        public Builder scaleType(ScaleType scaleType) {
            options.scaleType = scaleType;
            return this;
        }

        public DisplayImageOptions build() {
            return options;
        }
    }
}
