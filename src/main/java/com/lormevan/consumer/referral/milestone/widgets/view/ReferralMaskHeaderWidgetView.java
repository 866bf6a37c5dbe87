/*
 * Shows a referral header made of a foreground image, a background image, a title and a subtitle,
 * and on a tap passes the stored deep link to a listener. The three-argument constructor inflates
 * the layout, caches the child views, sets the title font and makes the whole widget clickable.
 * bind stores the deep link and model, starts both image loads and fills the texts. When the
 * background image is ready, bgImageListener reads the stored model and may resize the background
 * view. headerModel and deepLink are the state shared by bind, the image callback and the click
 * handler.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralMaskHeaderModel;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMaskHeaderConfig;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.ValueListener;

public final class ReferralMaskHeaderWidgetView extends ConstraintLayout implements BindableView<ReferralMaskHeaderConfig> {
    /**
     * Fallback colors for when a model color string cannot be parsed; both are resolved once, in
     * the constructor, and never change afterwards.
     */
    public final int titleColor;
    public final int subtitleColor;
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public UrlImageView imageView;
    public UrlImageView bgImageView;
    /**
     * Replaced on each bind and passed as it is to the listener on a tap; null before the first
     * bind.
     */
    public String deepLink;
    public ReferralMaskHeaderModel headerModel;
    public ValueListener listener;

    // Default-argument constructor: bit 2 drops the attribute set, bit 4 drops the style attribute.
    public ReferralMaskHeaderWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Worked example: the one-argument constructor passes mask 6, which is 2 | 4, so this call
        // ends with a null attribute set and style 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void bind(ReferralMaskHeaderConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        deepLink = config.getDeepLink();
        // The view is made visible on every bind, and nothing in this class hides it again.
        setVisibility(View.VISIBLE);
        headerModel = config.getReferralMaskHeaderModel();
        ImageRequestBuilder imageRequest = ImageRequestBuilder.with(getContext());
        ReferralMaskHeaderModel referralMaskHeaderModel = headerModel;
        // checkNotNull throws if the config has no header model, so such a config fails here
        // before any image load starts.
        Intrinsics.checkNotNull(referralMaskHeaderModel);
        imageRequest.url(referralMaskHeaderModel.getImageUrl()).imageView(imageView).into();
        ImageRequestBuilder bgImageRequest = ImageRequestBuilder.with(getContext());
        ReferralMaskHeaderModel referralMaskHeaderModel2 = headerModel;
        Intrinsics.checkNotNull(referralMaskHeaderModel2);
        // Only the background request carries bgImageListener, so only that image can trigger the
        // aspect-ratio change.
        ImageRequestBuilder imageRequestBuilder = bgImageRequest.url(referralMaskHeaderModel2.getBgImageUrl()).listener(bgImageListener);
        // The placeholder fills the background slot until the remote image arrives.
        int placeholderRes = R.drawable.ic_referral_milestone_bg_placeholder;
        imageRequestBuilder.placeholderRes(placeholderRes).imageView(bgImageView).into();
        setUpTitleSubtitle(headerModel);
    }

    @Override
    public void bind(ReferralMaskHeaderConfig config, Object payload) {
        // A null config is ignored, and the view keeps whatever the previous bind set; the payload
        // is never read.
        if (config != null) {
            bind(config);
        }
    }

    /**
     * Runs when the background load finishes and reads headerModel at that moment, so a bind that
     * happens before the load completes decides which ratio is applied.
     */
    public final RequestListener<Object> bgImageListener = new RequestListener<Object>() {

        @Override
        public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
            ReferralMaskHeaderModel currentModel = ReferralMaskHeaderWidgetView.this.headerModel;
            // The ratio is read through floatOrZero, and only a result greater than 0 with a bound
            // background view resizes it; for example 1.5 is applied, while 0 leaves the laid-out
            // size.
            if (BooleanUtils.floatOrZero(currentModel == null ? null : currentModel.getBgImageAspectRatio()) > 0.0f && ReferralMaskHeaderWidgetView.this.bgImageView != null) {
                ReferralMaskHeaderModel referralMaskHeaderModel = ReferralMaskHeaderWidgetView.this.headerModel;
                Float bgImageAspectRatio = referralMaskHeaderModel == null ? null : referralMaskHeaderModel.getBgImageAspectRatio();
                Intrinsics.checkNotNull(bgImageAspectRatio);
                ReferralMaskHeaderWidgetView.this.bgImageView.setSizeRatio(bgImageAspectRatio);
            }
            // Returning false lets Glide go on and set the loaded image on the target itself.
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException glideException, Object model, Target<Object> target, boolean isFirstResource) {
            // Returning false keeps Glide's normal failure handling; the background view's size is
            // not touched.
            return false;
        }
    };


    /**
     * Copies the texts and colors from the model, passing each color string through
     * parseColorOrDefault with the matching fallback from the constructor. Each child is
     * null-checked because findViewById returns null when the layout lacks that id.
     */
    private final void setUpTitleSubtitle(ReferralMaskHeaderModel referralMaskHeaderModel) {
        if (referralMaskHeaderModel == null) {
            return;
        }
        OyoTextView oyoTextView = this.titleView;
        if (oyoTextView != null) {
            oyoTextView.setText(referralMaskHeaderModel.getTitle());
        }
        OyoTextView oyoTextView2 = this.titleView;
        if (oyoTextView2 != null) {
            oyoTextView2.setTextColor(AppUtils2.parseColorOrDefault(referralMaskHeaderModel.getTitleTextColor(), this.titleColor));
        }
        OyoTextView oyoTextView3 = this.subtitleView;
        if (oyoTextView3 != null) {
            oyoTextView3.setText(referralMaskHeaderModel.getSubtitle());
        }
        OyoTextView oyoTextView4 = this.subtitleView;
        if (oyoTextView4 != null) {
            oyoTextView4.setTextColor(AppUtils2.parseColorOrDefault(referralMaskHeaderModel.getTitleTextColor(), this.subtitleColor));
        }
    }

    public ReferralMaskHeaderWidgetView(Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void setListener(ValueListener listener) {
        this.listener = listener;
    }

    /**
     * Static handler that is given the widget explicitly; a tap is dropped when no listener is
     * set, and a tap before any bind passes a null deep link.
     */
    public static final void onHeaderClicked(ReferralMaskHeaderWidgetView referralMaskHeaderWidgetView, View view) {
        Intrinsics.checkNotNullParameter(referralMaskHeaderWidgetView, "this$0");
        ValueListener valueListener = referralMaskHeaderWidgetView.listener;
        if (valueListener != null) {
            valueListener.onValueSelected(referralMaskHeaderWidgetView.deepLink);
        }
    }

    /**
     * The layout has to be inflated into this view before the findViewById calls below can find
     * its children.
     */
    public ReferralMaskHeaderWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.titleColor = ResourceUtils.getColor(R.color.white);
        this.subtitleColor = ResourceUtils.getColor(R.color.white_with_opacity_80);
        LayoutInflater.from(context).inflate(R.layout.referral_mask_header_widget_view, this, true);
        this.titleView = (OyoTextView) findViewById(R.id.tv_title);
        this.subtitleView = (OyoTextView) findViewById(R.id.tv_subtitle);
        this.imageView = (UrlImageView) findViewById(R.id.uiv_image);
        this.bgImageView = (UrlImageView) findViewById(R.id.uiv_bg_image);
        OyoTextView oyoTextView = this.titleView;
        if (oyoTextView != null) {
            oyoTextView.setTypeface(FontManager.boldTypeface);
        }
        // The whole widget is the click target, not just one child.
        setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ReferralMaskHeaderWidgetView.onHeaderClicked(ReferralMaskHeaderWidgetView.this, view);
            }
        });
    }
}
