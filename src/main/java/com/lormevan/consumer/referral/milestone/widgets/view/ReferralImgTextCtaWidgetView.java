/*
 * Renders a card with an optional icon, a coloured label and an optional call-to-action text, and
 * routes taps to an OnActionClickListener. The constructor inflates the layout and caches its
 * views. bind hides the widget when there is no data. Otherwise it fills the label and icon, hands
 * the CTA to bindCta, and makes the container clickable only when the config has a deep link. A
 * CTA tap reports the deep link and message stored by bindCta. A container tap reports the
 * config's deep link with a null message. Both pass the config's gaExtraData.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;
import com.lormevan.consumer.referral.milestone.model.ReferralImgTextCtaModel;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralImgTextCtaConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralMilestoneHelper;
import unnamed.StringUtils;

public final class ReferralImgTextCtaWidgetView extends OyoLinearLayout implements BindableView<ReferralImgTextCtaConfig> {
    public final UrlImageView iconView;
    public final OyoTextView labelView;
    public final OyoTextView ctaView;
    public final Space topSpace;
    public final Space bottomSpace;
    public final View container;
    /**
     * Built on the first getValue by the shared initializer, then reused. Only bind uses it.
     */
    public final Lazy utilsLazy = LazyKt.lazy(ReferralImgTextCtaWidgetView$UtilsInitializer.INSTANCE);
    public OnActionClickListener actionListener;
    /**
     * Written by bindCta and read on a CTA tap. When a bind has no CTA these keep their earlier
     * values, but the CTA view is hidden then.
     */
    public String deepLink;
    public String ctaMessage;

    public interface OnActionClickListener {
        void onActionClick(String deepLink, String ctaMessage, String gaExtraData);
    }

    private final ReferralMilestoneHelper getReferralMilestoneWidgetViewUtils() {
        return (ReferralMilestoneHelper) this.utilsLazy.getValue();
    }

    public ReferralImgTextCtaWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // 1 is LinearLayout.VERTICAL.
        setOrientation(1);
        LayoutInflater.from(context).inflate(R.layout.referral_img_text_cta_widget_view, this, true);
        View findViewById = findViewById(R.id.uiv_icon);
        this.iconView = (UrlImageView) findViewById;
        findViewById = findViewById(R.id.tv_label);
        this.labelView = (OyoTextView) findViewById;
        findViewById = findViewById(R.id.tv_cta);
        this.ctaView = (OyoTextView) findViewById;
        findViewById = findViewById(R.id.space_top);
        this.topSpace = (Space) findViewById;
        findViewById = findViewById(R.id.space_bottom);
        this.bottomSpace = (Space) findViewById;
        findViewById = findViewById(R.id.ll_container);
        this.container = findViewById;
    }

    /**
     * Reads the stored fields at tap time. It does nothing when no listener is set.
     */
    public static final void onCtaClick(ReferralImgTextCtaWidgetView referralImgTextCtaWidgetView, String gaExtraData, View view) {
        OnActionClickListener onActionClickListener = referralImgTextCtaWidgetView.actionListener;
        if (onActionClickListener != null) {
            onActionClickListener.onActionClick(referralImgTextCtaWidgetView.deepLink, referralImgTextCtaWidgetView.ctaMessage, gaExtraData);
        }
    }

    // Applies the default arguments selected by the mask bits.
    public ReferralImgTextCtaWidgetView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 4 keeps attributeSet because 4 & 2 is 0. It forces defStyleAttr to 0.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void bindCta(ReferralCtaModel model, String gaExtraData) {
        // A null model hides the CTA and leaves deepLink and ctaMessage untouched.
        if (model == null) {
            this.ctaView.setVisibility(View.GONE);
            return;
        }
        this.deepLink = model.getDeepLink();
        this.ctaMessage = model.getCtaMessage();
        this.ctaView.setVisibility(View.VISIBLE);
        this.ctaView.setText(model.getLabel());
        // The code treats -1 as having no usable colour, so the CTA keeps its current text colour.
        int textColor = AppUtils.parseColorOrNegative(model.getTextColor());
        if (textColor != -1) {
            this.ctaView.setTextColor(textColor);
        }
        OyoTextView oyoTextView = this.ctaView;
        boolean enabled = true;
        // The CTA is disabled only when both values are empty. For example, an empty deep link
        // with the message "Copy" stays enabled.
        if (StringUtils.isEmpty(this.deepLink) && StringUtils.isEmpty(this.ctaMessage)) {
            enabled = false;
        }
        oyoTextView.setEnabled(enabled);
        // The click listener is attached only while the CTA is enabled.
        if (this.ctaView.isEnabled()) {
            this.ctaView.setOnClickListener(view -> onCtaClick(this, gaExtraData, view));
        }
    }

    @Override
    public void bind(ReferralImgTextCtaConfig referralImgTextCtaConfig) {
        if (referralImgTextCtaConfig == null || referralImgTextCtaConfig.getData() == null) {
            setVisibility(View.GONE);
            return;
        }
        ReferralImgTextCtaModel data = referralImgTextCtaConfig.getData();
        setVisibility(View.VISIBLE);
        // The helper receives the container, the boundary flag from the data and both spaces.
        getReferralMilestoneWidgetViewUtils().applyBackgroundStroke(this.container, data.getBoundaryVisibility(), this.topSpace, this.bottomSpace);
        this.labelView.setText(data.getLabel());
        int labelColor = AppUtils.parseColorOrNegative(data.getLabelColor());
        if (labelColor != -1) {
            this.labelView.setTextColor(labelColor);
        }
        String iconLink = data.getIconLink();
        // A null or empty icon link hides the icon and skips its load.
        if (StringUtils.isEmpty(iconLink)) {
            this.iconView.setVisibility(View.GONE);
        } else {
            this.iconView.setVisibility(View.VISIBLE);
            ImageRequestBuilder.with(getContext()).url(iconLink).imageView(this.iconView).into();
        }
        bindCta(data.getCta(), referralImgTextCtaConfig.getGaExtraData());
        // The container is enabled and clickable only when the config's deep link is non-empty.
        this.container.setEnabled(!StringUtils.isEmpty(referralImgTextCtaConfig.getDeepLink()));
        this.container.setClickable(this.container.isEnabled());
        if (this.container.isEnabled()) {
            this.container.setOnClickListener(view -> onContainerClick(this, referralImgTextCtaConfig, view));
            TypedValue typedValue = new TypedValue();
            // Resolves a theme attribute, following references because of true, and uses its
            // resource id as the container background.
            this.container.getContext().getTheme().resolveAttribute(16843534, typedValue, true);
            this.container.setBackgroundResource(typedValue.resourceId);
        }
    }

    @Override
    public void bindWithPayload(ReferralImgTextCtaConfig referralImgTextCtaConfig, Object payload) {
        // The payload is ignored and a full rebind is done.
        bind(referralImgTextCtaConfig);
    }

    /**
     * Replaces any earlier listener. The CTA and the container share it.
     */
    public final void setListener(OnActionClickListener onActionClickListener) {
        this.actionListener = onActionClickListener;
    }

    /**
     * Passes a null message, which is how listeners can tell a container tap from a CTA tap.
     */
    public static final void onContainerClick(ReferralImgTextCtaWidgetView referralImgTextCtaWidgetView, ReferralImgTextCtaConfig referralImgTextCtaConfig, View view) {
        OnActionClickListener onActionClickListener = referralImgTextCtaWidgetView.actionListener;
        if (onActionClickListener != null) {
            onActionClickListener.onActionClick(referralImgTextCtaConfig.getDeepLink(), null, referralImgTextCtaConfig.getGaExtraData());
        }
    }
}
