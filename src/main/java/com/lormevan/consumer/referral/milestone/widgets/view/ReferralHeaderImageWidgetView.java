/*
 * Builds, in code, one full-width image that starts with a 0.4 size ratio and switches to the
 * data's aspect ratio once the image has loaded. The constructors chain down to setupImageView,
 * which creates and adds the single UrlImageView. bind hides the whole widget when there is no
 * data. Otherwise it shows the widget and loads the URL with a Glide listener that adjusts the
 * ratio on success.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.FullImageDataModel;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BindableView;
import unnamed.ImageRequestBuilder;

public class ReferralHeaderImageWidgetView extends OyoLinearLayout implements BindableView<ReferralHeaderImageConfig> {
    public UrlImageView imageView;

    public ReferralHeaderImageWidgetView(Context context) {
        this(context, null);
    }

    public ReferralHeaderImageWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralHeaderImageWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupImageView();
    }

    public final void setupImageView() {
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.imageView = new UrlImageView(getContext());
        // Default ratio that stays in effect until a loaded image supplies a positive one.
        this.imageView.setSizeRatio(0.4f);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        this.imageView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
        // FIT_XY stretches the bitmap to the view's bounds, so the size ratio alone decides the
        // shape that is shown.
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(this.imageView);
    }

    @Override
    public void bind(ReferralHeaderImageConfig referralHeaderImageConfig) {
        // A null config or null data hides the widget and skips the image load.
        if (referralHeaderImageConfig == null || referralHeaderImageConfig.getData() == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        FullImageDataModel data = referralHeaderImageConfig.getData();
        ImageRequestBuilder.with(getContext()).url(data.getUrl()).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Runs only after a successful load. It uses the data captured from this bind and
                // ignores non-positive ratios.
                if (data.getAspectRatio() > 0.0f) {
                    ReferralHeaderImageWidgetView.this.imageView.setSizeRatio(data.getAspectRatio());
                }
                // Returning false lets Glide still deliver the resource into the image view.
                return false;
            }
        }).placeholderRes(R.drawable.ic_referral_milestone_empty_bg_placeholder).imageView(this.imageView).into();
    }

    @Override
    public void bindWithPayload(ReferralHeaderImageConfig referralHeaderImageConfig, Object payload) {
        // The payload is ignored and a full rebind is done.
        bind(referralHeaderImageConfig);
    }
}
