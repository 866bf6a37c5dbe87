/*
 * Shows a wallet banner: a background image sized by a ratio from the data, an icon, an earned
 * title and subtitle, a navigation icon, and an optional pending section. initViews sets layout
 * params, inflates the layout, caches the views and sets bold titles. bind fills these views from
 * WalletBannerDataModel, turning colour strings into colours through the helper, and wires the
 * click handlers. A tap on the banner sends the data's deep link to the ValueCallback, and a tap
 * on the pending section sends the pending deep link. When no listener is set, taps do nothing.
 * bind hides the whole widget when the config or its data is null.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.WalletBannerDataModel;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderWalletConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import unnamed.BindableView;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralMilestoneHelper;
import unnamed.ValueCallback;

public class ReferralHeaderWalletWidgetView extends OyoConstraintLayout implements BindableView<ReferralHeaderWalletConfig> {
    public UrlImageView backgroundImage;
    public UrlImageView iconImage;
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public SimpleIconView iconView;
    public OyoLinearLayout earnedContainer;
    public OyoLinearLayout pendingContainer;
    public OyoTextView pendingTitleView;
    public OyoTextView pendingSubtitleView;
    public ReferralMilestoneHelper widgetUtils;
    /**
     * Set through setListener. It may be null, in which case clicks are dropped.
     */
    public ValueCallback listener;

    public ReferralHeaderWalletWidgetView(Context context) {
        this(context, null);
    }

    public ReferralHeaderWalletWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferralHeaderWalletWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        // Width -1 (match parent) and height -2 (wrap content), set before the layout is inflated
        // into this view.
        setupLayoutParams();
        // attachToRoot is true, so the children join this layout and the lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.referral_header_wallet_widget_view, this, true);
        this.backgroundImage = (UrlImageView) findViewById(R.id.iv_referralwalletheader_bg);
        this.iconImage = (UrlImageView) findViewById(R.id.iv_referralwalletheader_icon);
        this.titleView = (OyoTextView) findViewById(R.id.tv_referralwalletheader_earned_title);
        this.subtitleView = (OyoTextView) findViewById(R.id.tv_referralwalletheader_earned_subtitle);
        this.iconView = (SimpleIconView) findViewById(R.id.iv_referralwalletheader_nav_icon);
        this.earnedContainer = (OyoLinearLayout) findViewById(R.id.ll_referralwalletheader_earned_container);
        this.pendingContainer = (OyoLinearLayout) findViewById(R.id.ll_referralwalletheader_pending_container);
        this.pendingTitleView = (OyoTextView) findViewById(R.id.tv_referralwalletheader_pending_title);
        this.pendingSubtitleView = (OyoTextView) findViewById(R.id.tv_referralwalletheader_pending_subtitle);
        // Converts the colour strings in the data during bind.
        this.widgetUtils = new ReferralMilestoneHelper();
        OyoTextView oyoTextView = this.titleView;
        // Bold is applied once here. bind never resets it.
        oyoTextView.setTypeface(FontManager.boldTypeface);
        oyoTextView = this.pendingTitleView;
        oyoTextView.setTypeface(FontManager.boldTypeface);
        // Converts 8dp to pixels for the bottom padding. The left, top and right padding are set
        // to 0.
        setPadding(0, 0, 0, AppUtils.dpToPx(8.0f));
    }

    public final void setupLayoutParams() {
        setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    /**
     * Uses the data captured when bind attached this handler, so each bind points taps at the
     * newest deep link.
     */
    private void onEarnedClick(WalletBannerDataModel walletBannerDataModel, View view) {
        if (this.listener != null) {
            ValueCallback valueCallback = this.listener;
            valueCallback.onValueChanged(walletBannerDataModel.getDeeplinkUrl());
        }
    }

    private void onPendingClick(WalletBannerDataModel walletBannerDataModel, View view) {
        if (this.listener != null) {
            ValueCallback valueCallback = this.listener;
            // bind attaches this handler only inside the branch where getPending() is non-null.
            valueCallback.onValueChanged(walletBannerDataModel.getPending().getDeeplinkUrl());
        }
    }

    @Override
    public void bind(ReferralHeaderWalletConfig referralHeaderWalletConfig) {
        // With no config or no data the widget is hidden and none of the views are touched.
        if (referralHeaderWalletConfig == null || referralHeaderWalletConfig.getData() == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        WalletBannerDataModel data = referralHeaderWalletConfig.getData();
        ImageRequestBuilder.with(getContext()).url(data.getBackGroundImage()).listener(new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Runs only after the background loads successfully. A non-positive ratio leaves
                // the current size ratio in place.
                if (data.getBackgroundImageRatio() > 0.0f) {
                    ReferralHeaderWalletWidgetView.this.backgroundImage.setSizeRatio(data.getBackgroundImageRatio());
                }
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide, and the background placeholder
                // remains.
                return false;
            }
        }).placeholderRes(R.drawable.ic_referral_milestone_bg_placeholder).imageView(this.backgroundImage).into();
        // The icon load has no placeholder and no listener.
        ImageRequestBuilder.with(getContext()).url(data.getIcon()).imageView(this.iconImage).into();
        // Replaces the banner's click listener on every bind, so taps always use the latest data.
        setOnClickListener(view -> onEarnedClick(data, view));
        OyoTextView oyoTextView = this.titleView;
        oyoTextView.setText(data.getTitle());
        OyoTextView oyoTextView2 = this.titleView;
        ReferralMilestoneHelper referralMilestoneHelper = this.widgetUtils;
        // getLinkColor turns the colour string from the data into a colour for setTextColor.
        oyoTextView2.setTextColor(referralMilestoneHelper.getLinkColor(data.getTitleColor()));
        oyoTextView = this.subtitleView;
        oyoTextView.setText(data.getSubtitle());
        OyoTextView oyoTextView3 = this.subtitleView;
        ReferralMilestoneHelper referralMilestoneHelper2 = this.widgetUtils;
        oyoTextView3.setTextColor(referralMilestoneHelper2.getLinkColor(data.getSubtitleColor()));
        SimpleIconView simpleIconView = this.iconView;
        simpleIconView.setIcon(data.getIconCode());
        SimpleIconView simpleIconView2 = this.iconView;
        ReferralMilestoneHelper referralMilestoneHelper3 = this.widgetUtils;
        // The navigation icon reuses the subtitle colour. There is no separate colour for it.
        simpleIconView2.setIconColor(referralMilestoneHelper3.getLinkColor(data.getSubtitleColor()));
        // Pending views are filled only when pending data exists. Without it, the pending
        // container is hidden.
        if (data.getPending() != null) {
            // Visibility is set explicitly because an earlier bind without pending data may have
            // hidden the container.
            this.pendingContainer.setVisibility(View.VISIBLE);
            OyoLinearLayout oyoLinearLayout = this.pendingContainer;
            oyoLinearLayout.setOnClickListener(view -> onPendingClick(data, view));
            oyoLinearLayout = this.pendingContainer;
            ReferralMilestoneHelper referralMilestoneHelper4 = this.widgetUtils;
            // The pending container's background colour comes from the pending bgColor.
            oyoLinearLayout.setSheetColor(referralMilestoneHelper4.getLinkColor(data.getPending().getBgColor()));
            oyoTextView = this.pendingTitleView;
            oyoTextView.setText(data.getPending().getTitle());
            oyoTextView2 = this.pendingTitleView;
            referralMilestoneHelper = this.widgetUtils;
            oyoTextView2.setTextColor(referralMilestoneHelper.getLinkColor(data.getPending().getTitleColor()));
            oyoTextView3 = this.pendingSubtitleView;
            oyoTextView3.setText(data.getPending().getSubtitle());
            oyoTextView3 = this.pendingSubtitleView;
            referralMilestoneHelper2 = this.widgetUtils;
            oyoTextView3.setTextColor(referralMilestoneHelper2.getLinkColor(data.getPending().getSubtitleColor()));
        } else {
            this.pendingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindWithPayload(ReferralHeaderWalletConfig referralHeaderWalletConfig, Object payload) {
        // The payload is ignored and a full rebind is done.
        bind(referralHeaderWalletConfig);
    }

    /**
     * Replaces the callback. Passing null makes both click handlers do nothing.
     */
    public void setListener(ValueCallback valueCallback) {
        this.listener = valueCallback;
    }
}
