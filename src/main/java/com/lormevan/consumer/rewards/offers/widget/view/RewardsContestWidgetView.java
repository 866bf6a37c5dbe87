/*
 * Renders a contest card in a widget list from a RewardsContestWidgetConfig. bind stores the
 * config, then hides the whole view when the config or its contest model is absent. Otherwise it
 * fills the heading, title, subtitle, CTA, validity chip, icon and background image. Taps on the
 * card and taps on the CTA both reach the listener's onDetailsClick, each with its own deep link
 * and with the config's GA extra data. Taps do nothing until setListener is called, and the click
 * handlers and the aspect-ratio update read whatever config the latest bind stored.
 */
package com.lormevan.consumer.rewards.offers.widget.view;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.widgets.model.BaseReferralWidgetConfig;
import com.lormevan.consumer.rewards.offers.model.ContestDetailsModel;
import com.lormevan.consumer.rewards.offers.model.ValidityInfo;
import com.lormevan.consumer.rewards.offers.widget.model.RewardsContestWidgetConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralMilestoneHelper;
import unnamed.ResourceUtils;
import unnamed.StringUtils3;
import kotlin.Unit;
import unnamed.ViewUtils;
import unnamed.WidgetListAdapter;

public final class RewardsContestWidgetView extends OyoLinearLayout implements BindableView<RewardsContestWidgetConfig> {
    public final OyoConstraintLayout detailContainer;
    public final OyoTextView descriptionView;
    /**
     * Last bound config, possibly null. The click handlers and updateAspectRatio read it, so bind
     * must assign it before either runs.
     */
    public RewardsContestWidgetConfig config;
    public final UrlImageView backgroundView;
    public final UrlImageView iconView;
    public final OyoTextView ctaView;
    /**
     * Null until setListener is called, and while it is null every card and CTA tap is a no-op.
     */
    public WidgetListAdapter.WidgetActionListener listener;
    public final OyoTextView titleView;
    public final OyoTextView validityView;
    public final ReferralHeadingView headingView;
    public ReferralMilestoneHelper headingRenderer;

    public RewardsContestWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children, which the findViewById
        // lookups below depend on, so this line must come first.
        LayoutInflater.from(context).inflate(R.layout.rewards_contest_info_widget, this);
        this.setOrientation(VERTICAL);

        View found = this.findViewById(R.id.heading_view);
        this.headingView = (ReferralHeadingView) found;
        found = this.findViewById(R.id.rewards_contest_detail_container);
        this.detailContainer = (OyoConstraintLayout) found;
        found = this.findViewById(R.id.rewards_contest_title_tv);
        this.titleView = (OyoTextView) found;
        found = this.findViewById(R.id.rewards_contest_description_tv);
        this.descriptionView = (OyoTextView) found;
        found = this.findViewById(R.id.rewards_contest_cta_tv);
        this.ctaView = (OyoTextView) found;
        found = this.findViewById(R.id.rewards_contest_validity_tv);
        this.validityView = (OyoTextView) found;
        found = this.findViewById(R.id.rewards_contest_icon);
        this.iconView = (UrlImageView) found;
        found = this.findViewById(R.id.rewards_contest_background);
        this.backgroundView = (UrlImageView) found;
        this.headingRenderer = new ReferralMilestoneHelper();
        RewardsContestWidgetView self = this;
        // The whole card is clickable. The CTA gets a separate listener in bindCta only when its
        // model has a deep link.
        this.setOnClickListener(view -> handleWidgetClick(self, view));
    }

    /**
     * A null model or an empty label hides the CTA with GONE. Otherwise the label and both colors
     * come from the model, and each color is parsed through parseColorOrNegative.
     */
    public final void bindCta(final ReferralCtaModel ctaModel) {
        if (ctaModel != null && !StringUtils3.isEmpty(ctaModel.getLabel())) {
            this.ctaView.setVisibility(View.VISIBLE);
            this.ctaView.setText(ctaModel.getLabel());
            this.ctaView.setTextColor(AppUtils2.parseColorOrNegative(ctaModel.getTextColor()));
            this.ctaView.setBackgroundColor(AppUtils2.parseColorOrNegative(ctaModel.getBackgroundColor()));
            // Without a deep link the click listener is cleared so an earlier bind's listener
            // does not stay attached to the recycled view, and a tap reaches the card again.
            if (!StringUtils3.isEmpty(ctaModel.getDeepLink())) {
                RewardsContestWidgetView self = this;
                this.ctaView.setOnClickListener(view -> handleCtaClick(self, ctaModel, view));
            } else {
                this.ctaView.setOnClickListener(null);
                this.ctaView.setClickable(false);
            }
        } else {
            this.ctaView.setVisibility(View.GONE);
        }

    }

    /**
     * Applies one ratio to both the background image and the detail container so they are sized
     * alike. A null config, model or ratio, or a ratio of zero or below, leaves the earlier ratios
     * in place. For example, 1.5 becomes 1.5f on both views.
     */
    public final void updateAspectRatio() {
        RewardsContestWidgetConfig widgetConfig = this.config;
        if (widgetConfig != null) {
            ContestDetailsModel model = widgetConfig.getContextWidgetModel();
            if (model != null) {
                Number aspectRatio = model.getAspectRatio();
                if (aspectRatio != null) {
                    double ratio = aspectRatio.doubleValue();
                    if (ratio > 0.0D) {
                        float sizeRatio = (float) ratio;
                        this.backgroundView.setSizeRatio(sizeRatio);
                        this.detailContainer.setSizeRatio(sizeRatio);
                    }
                }
            }
        }

    }

    /**
     * An empty url skips both the ratio update and the load, and clears the previous background
     * image of a recycled view.
     */
    public final void loadBackgroundImage(String url) {
        if (!StringUtils3.isEmpty(url)) {
            this.updateAspectRatio();
            // The aspect ratio is applied before the load starts. The 4dp corner radius is
            // converted to pixels for the request.
            ImageRequestBuilder.with(this.getContext()).cropToFit(true).url(url).cornerRadius(AppUtils2.dpToPx(4.0F)).imageView(this.backgroundView).into();
        } else {
            this.backgroundView.setImageDrawable(null);
        }
    }

    @Override
    public void bindWithPayload(RewardsContestWidgetConfig data, Object payload) {
        RewardsContestWidgetConfig widgetConfig = data;
        if (data != null) {
            this.bind(widgetConfig);
        }

    }

    /**
     * Sends the contest model's deep link, which is null when there is no config or model,
     * together with the GA extra data. Does nothing without a listener.
     */
    public static final void handleWidgetClick(RewardsContestWidgetView this$0, View it) {
        WidgetListAdapter.WidgetActionListener actionListener = this$0.listener;
        if (actionListener != null) {
            String deepLink = null;
            RewardsContestWidgetConfig widgetConfig = this$0.config;
            ContestDetailsModel model = widgetConfig != null ? widgetConfig.getContextWidgetModel() : null;
            if (model != null) {
                deepLink = model.getDeeLink();
            }

            BaseReferralWidgetConfig gaConfig = this$0.config;
            actionListener.onDetailsClick(deepLink, gaConfig != null ? gaConfig.getGaExtraData() : null);
        }

    }

    /**
     * The deep link comes from the CTA model captured when bindCta ran, while the GA data is read
     * from the config stored at tap time.
     */
    public static final void handleCtaClick(RewardsContestWidgetView this$0, ReferralCtaModel ctaModel, View it) {
        WidgetListAdapter.WidgetActionListener actionListener = this$0.listener;
        if (actionListener != null) {
            String deepLink = ctaModel.getDeepLink();
            BaseReferralWidgetConfig gaConfig = this$0.config;
            actionListener.onDetailsClick(deepLink, gaConfig != null ? gaConfig.getGaExtraData() : null);
        }

    }

    public final void setListener(WidgetListAdapter.WidgetActionListener listener) {
        this.listener = listener;
    }

    // Default-argument constructor: mask bits select defaults for attrs (2) and defStyleAttr (4).
    public RewardsContestWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void bind(RewardsContestWidgetConfig widgetConfig) {
        this.config = widgetConfig;
        ContestDetailsModel model = null;
        if (this.config != null) {
            Unit result;
            RewardsContestWidgetConfig current = this.config;
            if ((current != null ? current.getContextWidgetModel() : null) != null) {
                this.setVisibility(View.VISIBLE);
                ReferralMilestoneHelper renderer = this.headingRenderer;
                if (renderer != null) {
                    BaseReferralWidgetConfig headingConfig = this.config;
                    // Null heading data is passed through to the helper as it is.
                    renderer.bindHeading(headingConfig != null ? headingConfig.getHeadingData() : null, this.headingView);
                }

                RewardsContestWidgetConfig modelConfig = this.config;
                if (modelConfig != null) {
                    model = modelConfig.getContextWidgetModel();
                }

                ContestDetailsModel details = model;
                if (model != null) {
                    this.setVisibility(View.VISIBLE);
                    this.titleView.setText(details.getTitle());
                    this.descriptionView.setText(details.getSubtitle());
                    this.bindCta(details.getCta());
                    ValidityInfo validityInfo = details.getValidityInfo();
                    // Without validity info the chip is hidden.
                    if (validityInfo != null) {
                        this.validityView.setVisibility(View.VISIBLE);
                        this.validityView.setText(validityInfo.getLabel());
                        this.validityView.setTextColor(AppUtils2.parseColorOrNegative(validityInfo.getLabelColor()));
                        // R.color.black is passed as the default for the chip background when
                        // parsing the bgColor.
                        this.validityView.getViewDecoration().setBackgroundColor(AppUtils2.parseColorOrDefault(validityInfo.getBgColor(), ResourceUtils.getColor(R.color.black)));
                    } else {
                        this.validityView.setVisibility(View.GONE);
                    }

                    // An empty icon URL hides the icon. Otherwise the icon loads with the
                    // rounded-button corner radius dimension cast to int.
                    if (StringUtils3.isEmpty(details.getIconUrl())) {
                        this.iconView.setVisibility(View.GONE);
                    } else {
                        this.iconView.setVisibility(View.VISIBLE);
                        ImageRequestBuilder.with(this.getContext()).cornerRadius((int) ResourceUtils.getDimension(R.dimen.corner_radius_btn_rounded)).url(details.getIconUrl()).imageView(this.iconView).into();
                    }

                    // This runs after config was assigned at the top of bind, which the
                    // aspect-ratio step inside loadBackgroundImage reads.
                    this.loadBackgroundImage(details.getBgImageUrl());
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }

                if (result == null) {
                    this.setVisibility(View.GONE);
                }

                return;
            }
        }

        this.setVisibility(View.GONE);
    }
}
