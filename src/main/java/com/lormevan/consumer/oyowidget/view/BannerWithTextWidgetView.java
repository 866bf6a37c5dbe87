/*
 * Shows a banner image with an optional text overlay, both taken from a
 * BannerWithTextWidgetConfig. init inflates the layout once and gives the text a translucent
 * rounded background. bindData then sets or hides the text and starts an image load through
 * ImageRequestBuilder. When the image arrives, the listener resizes the image view so its height
 * follows the picture's aspect ratio at the view's current width, capped at 150 dp.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.model.BannerWithTextWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.ImageRequestBuilder;
import unnamed.OyoWidgetCallback;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class BannerWithTextWidgetView extends ConstraintLayout implements OyoWidgetCallback<BannerWithTextWidgetConfig> {

    public OyoTextView textView;
    public UrlImageView imageView;
    /**
     * Kept from construction because bindData needs it to create each image request.
     */
    public Context context;

    public BannerWithTextWidgetView(Context context) {
        this(context, null);
    }

    public BannerWithTextWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerWithTextWidgetView(Context context,
                                    AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.banner_with_text_view, this, true);
        imageView = (UrlImageView) findViewById(R.id.image_view);
        textView = (OyoTextView) findViewById(R.id.text_view);
        // The background is built once here rather than on each bind, so it stays the same for
        // every config.
        AppUtils2.setBackgroundCompat(textView, DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.black_with_opacity_30), 0, 0, 0, 0, AppUtils2.dpToPx(4f),
                AppUtils2.dpToPx(4f)));
    }

    @Override
    public void bindData(BannerWithTextWidgetConfig config) {
        String title = config.getText();
        // A null or empty text hides the overlay entirely instead of showing an empty rounded box.
        // A later non-empty text makes it visible again, so a reused view is set correctly either
        // way.
        if (StringUtils4.isNullOrEmpty(title)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(title);
        }

        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.create(context);
        imageRequestBuilder.setUrl(config.getImageUrl());
        imageRequestBuilder.setTarget(imageView);
        imageRequestBuilder.setPlaceholderRes(R.drawable.img_hotel_placeholder);
        imageRequestBuilder.cornerRadius(AppUtils2.dpToPx(4f));
        imageRequestBuilder.setListener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its default failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Only bitmap results are measured; any other drawable type leaves the layout
                // height unchanged.
                if (resource instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                    int imgWidth = bitmap.getWidth();
                    int imgHeight = bitmap.getHeight();
                    ImageViewTarget imageViewTarget = (ImageViewTarget) target;
                    ImageView image = (UrlImageView) imageViewTarget.getView();
                    // Scales the height by the width ratio. For a 1000x500 bitmap in a 720 px wide
                    // view, 500 * 720 / 1000 gives 360 px. Multiplying before dividing keeps
                    // integer precision until the final truncation.
                    int newHeight = imgHeight * image.getWidth() / imgWidth;

                    // Caps tall images: if 150 dp converts to 450 px on a screen, a computed 600
                    // px becomes 450 px.
                    if (newHeight > AppUtils2.dpToPx(150f)) {
                        newHeight = AppUtils2.dpToPx(150f);
                    }

                    LayoutParams params = (LayoutParams) image.getLayoutParams();
                    params.height = newHeight;
                    image.setLayoutParams(params);
                }
                // Returning false lets Glide still set the drawable on the target after the
                // resize.
                return false;
            }
        });
        imageRequestBuilder.load();
    }

    @Override
    public void bindData(BannerWithTextWidgetConfig config, Object payload) {
        // The payload is ignored, so a partial update rebinds the text and reloads the image.
        bindData(config);
    }
}
