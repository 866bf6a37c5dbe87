/*
 * Shows a heading above an image whose height follows a ratio from the data, and reports taps on
 * the widget to a listener. The constructor inflates the layout, caches the heading, image and two
 * spacer views, and makes the whole view clickable. bind fills the heading through the helper,
 * stores the image model and its deep link, applies the aspect ratio when it is positive, and
 * starts the image load. A later tap hands the deepLink and extraUrl fields, as they stand at that
 * moment, to the OnImageClickListener.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.FullImageDataModel;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralMilestoneHelper;

public final class ReferralFullImageWidgetView extends OyoLinearLayout implements BindableView<ReferralFullImageConfig> {
    /**
     * Model from the most recent bind. It is null when that config carried no image data.
     */
    public FullImageDataModel imageModel;
    public OnImageClickListener imageClickListener;
    public ReferralHeadingView headingView;
    public UrlImageView imageView;
    /**
     * Refreshed on every bind and read only when the widget is tapped. It becomes null when the
     * bound config has no image model.
     */
    public String deepLink;
    public String extraUrl;
    public View topSpace;
    public View bottomSpace;
    public ReferralMilestoneHelper widgetUtils;

    /**
     * Receives the two link fields when a tap is forwarded.
     */
    public interface OnImageClickListener {
        void onImageClick(String deepLink, String extraUrl);
    }

    public ReferralFullImageWidgetView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs because 4 & 2 is 0. It replaces defStyleAttr with 0 because 4 & 4 is
        // non-zero.
        this(context, attrs, 0, 4, null);
    }

    public ReferralFullImageWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The heading, spaces and image stack top to bottom.
        setOrientation(VERTICAL);
        // Helper that bind uses to fill the heading view.
        this.widgetUtils = new ReferralMilestoneHelper();
        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.referral_full_image_height_ratio_widget_view, this, true);
        this.headingView = (ReferralHeadingView) findViewById(R.id.hv_outside_heading);
        this.imageView = (UrlImageView) findViewById(R.id.uiv_image);
        View findViewById = findViewById(R.id.space_top);
        this.topSpace = findViewById;
        findViewById = findViewById(R.id.space_bottom);
        this.bottomSpace = findViewById;
        // The listener covers the whole widget, not only the image. Taps do nothing until
        // setOnImageClickListener supplies a listener.
        setOnClickListener(view -> onWidgetClick(this, view));
    }

    /**
     * Reads the fields when the tap happens, so it always sends the values from the latest bind.
     * It does nothing when no listener is set.
     */
    public static final void onWidgetClick(ReferralFullImageWidgetView referralFullImageWidgetView, View view) {
        OnImageClickListener onImageClickListener = referralFullImageWidgetView.imageClickListener;
        if (onImageClickListener != null) {
            onImageClickListener.onImageClick(referralFullImageWidgetView.deepLink, referralFullImageWidgetView.extraUrl);
        }
    }

    // Applies the default arguments selected by the mask bits.
    public ReferralFullImageWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 clears both attrs and defStyleAttr. Mask 0 passes both through
        // unchanged.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Works only after construction has assigned the space views. bind never makes them visible
     * again, so they stay hidden through later binds.
     */
    public final void hideSpaces() {
        View view = this.topSpace;
        // GONE, so neither space takes room in the layout.
        view.setVisibility(View.GONE);
        view = this.bottomSpace;
        view.setVisibility(View.GONE);
    }

    @Override
    public void bind(ReferralFullImageConfig referralFullImageConfig) {
        ReferralMilestoneHelper referralMilestoneHelper = this.widgetUtils;
        referralMilestoneHelper.bindHeading(referralFullImageConfig.getHeadingData(), this.headingView);
        this.imageModel = referralFullImageConfig.getFullImageDataModel();
        FullImageDataModel fullImageDataModel = this.imageModel;
        // With no image model the deep link is cleared to null, and a tap then forwards null.
        this.deepLink = fullImageDataModel != null ? fullImageDataModel.getDeepLink() : null;
        FullImageDataModel fullImageDataModel2 = this.imageModel;
        Float aspectRatio = fullImageDataModel2 != null ? fullImageDataModel2.getAspectRatio() : null;
        // The ratio is applied only when it is present and strictly positive. For 0, a negative
        // value or null, the image view keeps the ratio it already had, possibly from an earlier
        // bind.
        if (aspectRatio != null && aspectRatio > 0.0f) {
            UrlImageView urlImageView = this.imageView;
            if (urlImageView != null) {
                FullImageDataModel fullImageDataModel3 = this.imageModel;
                urlImageView.setSizeRatio(fullImageDataModel3.getAspectRatio());
            }
        }
        ImageRequestBuilder with = ImageRequestBuilder.with(getContext());
        FullImageDataModel fullImageDataModel4 = this.imageModel;
        // The load starts on every bind, even with a null URL when there is no model. The
        // placeholder resource and preload are set each time.
        with.url(fullImageDataModel4 != null ? fullImageDataModel4.getUrl() : null).preload(true).placeholderRes(R.drawable.img_hotel_placeholder).imageView(this.imageView).into();
    }

    @Override
    public void bindWithPayload(ReferralFullImageConfig referralFullImageConfig, Object payload) {
        // A null config is skipped, so the view keeps its previous content. The payload is
        // ignored.
        if (referralFullImageConfig != null) {
            bind(referralFullImageConfig);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops taps from being forwarded.
     */
    public final void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.imageClickListener = onImageClickListener;
    }
}
