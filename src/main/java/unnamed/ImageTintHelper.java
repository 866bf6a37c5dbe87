package unnamed;

import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.R;

/**
 * Tints an ImageView's drawable. The tint set on the view itself is tried first, then the tint set
 * through this helper, then the internal tint.
 */
public class ImageTintHelper {

    public TintState imageTint;

    public final ImageView imageView;
    public TintState tmpInfo;
    public TintState internalTint;

    public ImageTintHelper(ImageView view) {
        imageView = view;
    }

    /**
     * Reads srcCompat, tint and tintMode from the AppCompatImageView styleable. The typed array is
     * recycled in the finally block, so nothing may read it after that block.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArrayWrapper a = TypedArrayWrapper.fromAttributesWithDefaults(imageView.getContext(), attrs, R.styleable.AppCompatImageView, defStyleAttr, 0
        );
        ViewCompat.saveAttributeDataForStyleable(imageView, imageView.getContext(), R.styleable.AppCompatImageView, attrs, a.getTypedArray(), defStyleAttr, 0);
        try {
            Drawable imageDrawable = imageView.getDrawable();
            // srcCompat is read only when the view has no drawable yet, so an existing drawable
            // wins. A resource id of -1 means the attribute is absent.
            if (imageDrawable == null) {
                int imageResource = a.getResourceId(R.styleable.AppCompatImageView_srcCompat, -1);
                if (imageResource != -1) {
                    imageDrawable = ColorStateListCache.getDrawable(imageView.getContext(), imageResource);
                    if (imageDrawable != null) {
                        imageView.setImageDrawable(imageDrawable);
                    }
                }
            }

            if (imageDrawable != null) {
                DrawableUtils.fixDrawable(imageDrawable);
            }

            // The hasValue checks keep an unset attribute from replacing a tint the view already
            // has.
            if (a.hasValue(R.styleable.AppCompatImageView_tint)) {
                ImageViewCompat.setImageTintList(imageView, a.getColorStateList(R.styleable.AppCompatImageView_tint));
            }

            if (a.hasValue(R.styleable.AppCompatImageView_tintMode)) {
                ImageViewCompat.setImageTintMode(
                        imageView,
                        androidx.appcompat.widget.DrawableUtils.parseTintMode(
                                a.getInt(R.styleable.AppCompatImageView_tintMode, -1), null
                        )
                );
            }
        } finally {
            a.recycle();
        }
    }

    /**
     * A resId of 0 clears the image. The tint is reapplied in both branches so a new drawable
     * picks up the current tint.
     */
    public void setImageResource(int resId) {
        if (resId != 0) {
            Drawable d = ColorStateListCache.getDrawable(imageView.getContext(), resId);
            if (d != null) {
                DrawableUtils.fixDrawable(d);
            }
            imageView.setImageDrawable(d);
        } else {
            imageView.setImageDrawable(null);
        }

        applySupportImageTint();
    }

    public void setSupportImageTintList(ColorStateList tint) {
        if (imageTint == null) {
            imageTint = new TintState();
        }
        imageTint.tintList = tint;
        imageTint.hasTintMode = true;

        applySupportImageTint();
    }

    public ColorStateList getSupportImageTintList() {
        return imageTint != null ? imageTint.tintList : null;
    }

    public void setSupportImageTintMode(PorterDuff.Mode tintMode) {
        if (imageTint == null) {
            imageTint = new TintState();
        }
        imageTint.tintMode = tintMode;
        imageTint.hasTint = true;

        applySupportImageTint();
    }

    public PorterDuff.Mode getSupportImageTintMode() {
        return imageTint != null ? imageTint.tintMode : null;
    }

    /**
     * With no drawable nothing is tinted. Otherwise the view's own tint is used if
     * shouldApplyFrameworkTint allows it and the view has a tint list or mode. Failing that,
     * imageTint is used, then internalTint.
     */
    public void applySupportImageTint() {
        Drawable d = imageView.getDrawable();
        if (d != null) {
            DrawableUtils.fixDrawable(d);
        }

        if (d != null) {
            // When applyTempTint returns false, control falls through so this helper's own tint
            // still applies.
            if (shouldApplyFrameworkTint() && applyTempTint(d)) {
                return;
            }

            if (imageTint != null) {
                TintResourceCache.tintDrawable(
                        d, imageTint, imageView.getDrawableState()
                );
            } else if (internalTint != null) {
                TintResourceCache.tintDrawable(
                        d, internalTint, imageView.getDrawableState()
                );
            }
        }
    }

    /**
     * Returns whether the tint set on the image view itself should be tried first.
     * <p>
     * This is dependent on the OS version and, above Lollipop, on whether an internal tint is set.
     */
    public final boolean shouldApplyFrameworkTint() {
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk > Build.VERSION_CODES.LOLLIPOP) {
            // Above Lollipop only when an internal tint is set
            return internalTint != null;
        }
        // Below Lollipop this is false, so only this helper's tints are used there.
        return sdk == Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Returns true below Lollipop or when the background of the image view is not a
     * {@link RippleDrawable}.
     */
    public boolean hasOverlappingRendering() {
        final Drawable background = imageView.getBackground();
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || !(background instanceof RippleDrawable);
    }

    /**
     * Applies the image tint set on the image view to the given drawable, using {@code tmpInfo},
     * which is created if necessary.
     * <p>
     * Returns false if the image view has neither a tint list nor a tint mode.
     */
    public final boolean applyTempTint(Drawable drawable) {
        // tmpInfo is created once and reused across calls. Clearing it drops values left by the
        // previous call.
        if (tmpInfo == null) {
            tmpInfo = new TintState();
        }
        final TintState info = tmpInfo;
        // First clear the info
        info.clear();

        // Now check to see if we've got an image tint applied.
        final ColorStateList imageTintList = ImageViewCompat.getImageTintList(imageView);
        if (imageTintList != null) {
            info.hasTintMode = true;
            info.tintList = imageTintList;
        }

        final PorterDuff.Mode imageTintMode = ImageViewCompat.getImageTintMode(imageView);
        if (imageTintMode != null) {
            info.hasTint = true;
            info.tintMode = imageTintMode;
        }

        // Now return early if we don't have any tinting to apply.
        if (!info.hasTintMode && !info.hasTint) {
            return false;
        }

        // The tint resolves against the view's current drawable state.
        TintResourceCache.tintDrawable(drawable, info, imageView.getDrawableState
                ());
        return true;
    }
}
