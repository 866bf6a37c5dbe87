/*
 * Shows a rewards banner with an icon, a bold amount, a title and a subtitle over either a
 * background image or a rounded left-to-right gradient. bind sets the texts and colors from
 * RewardsBannerInfo, with white-based defaults for parseColorOrDefault, and then picks the
 * background. The gradient is used when there is no image URL or when the image fails to load, and
 * the loaded image is used otherwise. A successful load also passes the model's aspect ratio to
 * setSizeRatio, and onMeasure uses the aspectRatio field.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.RewardsBannerInfo;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsHeaderConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class RewardsHeaderWidgetView extends OyoConstraintLayout implements BindableView<RewardsHeaderConfig> {

    public UrlImageView iconView;
    public OyoTextView amountView;
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    /**
     * Resolved once at class load and shared by all instances; the subtitle uses the same white as
     * the amount, while the title uses a separate resource.
     */
    public static final int whiteColor = ResourceUtils.getColor(R.color.white);
    public static final int whiteOpacityColor = ResourceUtils.getColor(R.color.white_with_opacity_87);
    public static final int subtitleColor = whiteColor;
    public float aspectRatio;

    /**
     * Default gradient colors, passed to parseColorPair together with the model's start and end
     * color strings.
     */
    public int[] gradientColors = new int[]{
            ResourceUtils.getColor(R.color.app_bg_start),
            ResourceUtils.getColor(R.color.app_bg_end)
    };
    /**
     * Rounds both the gradient's corners and the background image's corners, so either background
     * gets the same 8dp rounding.
     */
    public final int cornerRadius = AppUtils2.dpToPx(8f);

    public RewardsHeaderWidgetView(Context context) {
        this(context, null);
    }

    public RewardsHeaderWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardsHeaderWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rewards_header_view, this, true);
        setClipToPadding(false);
        setClickable(true);
        iconView = findViewById(R.id.iv_header_icon);
        amountView = findViewById(R.id.tv_amount);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        amountView.setTypeface(FontManager.boldTypeface);
    }

    public final void applyGradient(String startGradient, String endGradient) {
        // The pair is drawn left to right with rounded corners and replaces any earlier
        // background, including a previously loaded image.
        int[] colors = AppUtils2.parseColorPair(startGradient, endGradient, gradientColors);
        GradientDrawable gradientShape = DrawableUtils.createGradientDrawable(colors,
                GradientDrawable.Orientation.LEFT_RIGHT, cornerRadius);
        setBackground(gradientShape);
    }

    @Override
    public void bind(RewardsHeaderConfig widgetConfig) {
        // A missing config or missing data hides the banner without touching its current texts or
        // background.
        if (widgetConfig == null || widgetConfig.getData() == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        final RewardsBannerInfo model = widgetConfig.getData();

        setIcon(model.getImage());
        amountView.setText(model.getAmount());
        amountView.setTextColor(AppUtils2.parseColorOrDefault(model.getAmountTxtColor(), whiteColor));
        titleView.setText(model.getTitle());
        titleView.setTextColor(AppUtils2.parseColorOrDefault(model.getTitleTxtColor(), whiteOpacityColor));
        subtitleView.setText(model.getSubTitle());
        subtitleView.setTextColor(AppUtils2.parseColorOrDefault(model.getSubTitleTxtColor(), subtitleColor));
        // Runs last, after all texts and colors, and with an image URL it finishes later through
        // the request callbacks.
        setBackground(model);
    }

    @Override
    public void bindWithPayload(RewardsHeaderConfig widgetConfig, Object payload) {
        bind(widgetConfig);
    }

    private void setBackground(RewardsBannerInfo model) {
        if (StringUtils4.isEmpty(model.getBgImage())) {
            applyGradient(model.getBgStartColor(), model.getBgEndColor());
            return;
        }
        // The request is sized to the view's size from its last measure pass and cropped to fit,
        // with the same corner radius as the gradient.
        ImageRequestBuilder.with(getContext()).cropToFit(true).url(model.getBgImage())
                .cornerRadius(cornerRadius)
                .override(getMeasuredWidth(), getMeasuredHeight()).listener(
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object imageModel, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        applyAspectRatio(RewardsHeaderWidgetView.this, model.getAspectRatio());
                        // resource is a Drawable, so this resolves to
                        // View.setBackground(Drawable), not the private overload that takes the
                        // model.
                        setBackground(resource);
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object imageModel, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load falls back to the same gradient that the empty-URL path
                        // uses.
                        applyBackgroundColors(RewardsHeaderWidgetView.this, model.getBgStartColor(), model.getBgEndColor());
                        return true;
                    }
                }).into();
    }

    private void setIcon(String icon) {
        // An empty URL returns early and leaves iconView showing whatever it had from an earlier
        // bind.
        if (StringUtils4.isEmpty(icon)) {
            return;
        }
        ImageRequestBuilder.with(getContext()).url(icon).preload(true).imageView(iconView).into();
    }

    public static void applyBackgroundColors(RewardsHeaderWidgetView view, String startColor, String endColor) {
        view.applyGradient(startColor, endColor);
    }

    public static void applyAspectRatio(RewardsHeaderWidgetView view, String ratio) {
        view.setAspectRatio(ratio);
    }

    private void setAspectRatio(String ratio) {
        float newAspectRatio = AppUtils2.parseFloatSafe(ratio);
        // Only a parsed value above zero reaches setSizeRatio; anything else leaves it uncalled.
        if (newAspectRatio > 0) {
            setSizeRatio(newAspectRatio);
        }
    }

    // With a positive ratio, the height is fixed to the width times that ratio.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a width of 360px with aspectRatio 0.5 gives an exact height of 180px, and
        // the int cast truncates, so 0.333 gives 119 rather than 119.88; at 0 the normal measure
        // is used.
        if (aspectRatio > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    (int) (MeasureSpec.getSize(widthMeasureSpec) * aspectRatio),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
