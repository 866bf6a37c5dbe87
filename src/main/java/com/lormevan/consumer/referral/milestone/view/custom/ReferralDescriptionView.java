/*
 * Renders a horizontal rounded card with a label and an optional call-to-action text, filled by
 * bind from a MilestoneDescriptionModel. bind hides the card for null or empty data, sets the
 * label and its tap handling, passes the parsed text color and segment to bindCta, and paints the
 * gradient background last. Tap handlers read deepLink, ctaDeepLink and ctaMessage when the tap
 * happens, so they forward the values from the latest bind, and nothing is forwarded while no
 * DescriptionClickListener is set.
 */
package com.lormevan.consumer.referral.milestone.view.custom;

import kotlin.LazyKt;

import kotlin.Lazy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.MilestoneDescriptionModel;
import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralMilestoneWidgetView;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import unnamed.FontManager;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public final class ReferralDescriptionView extends LinearLayout {

    /**
     * Resolved on first access through Kotlin's lazy, which caches the first result, so the first
     * access must come after the layout is inflated; an earlier access would cache a failed
     * lookup. The constructor's setTypeface call is that first access and runs after inflate.
     */
    public final Lazy tvLabel;
    public final Lazy tvCta;
    /**
     * Default color pair passed to parseColorPair together with the model's start and end strings;
     * both entries are the same resource, so this default is a flat fill rather than a visible
     * gradient.
     */
    public final int[] gradientColors;
    public final int cornerRadius;
    public String deepLink;
    public String ctaDeepLink;
    public String ctaMessage;
    public ReferralMilestoneWidgetView.DescriptionClickListener clickListener;

    public ReferralDescriptionView(Context ctx, AttributeSet attrs) {
        this(ctx, attrs, 0);
    }

    public ReferralDescriptionView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        tvLabel = LazyKt.lazy(new Function0<OyoTextView>() {
            @Override
            public final OyoTextView invoke() {
                return (OyoTextView) findViewById(R.id.tv_label);
            }
        });
        tvCta = LazyKt.lazy(new Function0<OyoTextView>() {
            @Override
            public final OyoTextView invoke() {
                return (OyoTextView) findViewById(R.id.tv_cta);
            }
        });
        gradientColors = new int[]{ResourceUtils.getColor(R.color.bg_referral_scheme_card),
                ResourceUtils.getColor(R.color.bg_referral_scheme_card)};
        setOrientation(LinearLayout.HORIZONTAL);
        cornerRadius = AppUtils2.dpToPx(8f);
        LayoutInflater.from(ctx).inflate(R.layout.referral_description_view, this, true);
        getTvlabel().setTypeface(FontManager.boldTypeface);
    }

    /**
     * Label tap handler: passes the latest deepLink and the segment captured at bind time to
     * onDescriptionLinkTap.
     */
    public static final void onDescriptionClicked$lambda$0(
        ReferralDescriptionView this$0,
        String segment,
        View v) {
        ReferralMilestoneWidgetView.DescriptionClickListener descriptionClickListener = this$0.clickListener;
        if (descriptionClickListener != null) {
            descriptionClickListener.onDescriptionLinkTap(this$0.deepLink, segment);
        }
    }

    /**
     * CTA tap handler: passes ctaDeepLink, ctaMessage and the bound segment to onDescriptionTap, a
     * different callback from the label's.
     */
    public static final void onCtaClicked$lambda$1(
        ReferralDescriptionView this$0,
        String segment,
        View v) {
        ReferralMilestoneWidgetView.DescriptionClickListener descriptionClickListener = this$0.clickListener;
        if (descriptionClickListener != null) {
            descriptionClickListener.onDescriptionTap(this$0.ctaDeepLink, this$0.ctaMessage, segment);
        }
    }

    private final OyoTextView getTvlabel() {
        Object value = this.tvLabel.getValue();
        return (OyoTextView) value;
    }

    private final OyoTextView getTvCta() {
        Object value = this.tvCta.getValue();
        return (OyoTextView) value;
    }

    /**
     * Builds a left-to-right gradient with 8dp corners from the two color strings and
     * gradientColors, and sets it as this view's background, replacing any earlier one.
     */
    public final void applyGradient(String start, String end) {
        int[] colors = AppUtils2.parseColorPair(start, end, this.gradientColors);
        Drawable gradientDrawable = DrawableUtils.createGradientDrawable(
            colors,
            GradientDrawable.Orientation.LEFT_RIGHT,
            this.cornerRadius);
        setBackground(gradientDrawable);
    }

    public final void bind(MilestoneDescriptionModel model, String segment) {
        if (model == null || model.isDataEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        deepLink = model.getDescriptionDeepLink();
        // -1 marks a color string that could not be parsed; in that case the label and CTA keep
        // the color from the layout or from an earlier bind.
        final int textColor = AppUtils2.parseColorOrNegative(model.getTextColor());
        OyoTextView tvLabel1 = getTvlabel();
        tvLabel1.setText(model.getLabel());
        if (textColor != -1) {
            tvLabel1.setTextColor(textColor);
        }
        // The label is tappable only when it has a deep link; otherwise it is disabled and any
        // listener from an earlier bind is removed, because the same view can be rebound with
        // different data.
        if (StringUtils4.isEmpty(deepLink)) {
            getTvlabel().setEnabled(false);
            getTvlabel().setOnClickListener(null);
        } else {
            getTvlabel().setEnabled(true);
            getTvlabel().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ReferralDescriptionView.onDescriptionClicked$lambda$0(ReferralDescriptionView.this, segment, v);
                }
            });
        }
        bindCta(model.getCta(), textColor, segment);
        applyGradient(model.getBgStartColor(), model.getBgEndColor());
    }

    public final void bindCta(ReferralCtaModel cta, int textColor, String segment) {
        // A null CTA hides only the CTA text; the caller still binds the label and background.
        if (cta == null) {
            getTvCta().setVisibility(GONE);
            return;
        }
        ctaDeepLink = cta.getDeepLink();
        ctaMessage = cta.getCtaMessage();
        getTvCta().setVisibility(View.VISIBLE);
        getTvCta().setText(cta.getLabel());
        if (textColor != -1) {
            getTvCta().setTextColor(textColor);
        }
        // Unlike the label, the CTA stays tappable when either the deep link or the message is
        // present; for example, an empty link with a message still reaches onDescriptionTap.
        if (StringUtils4.isEmpty(ctaDeepLink) && StringUtils4.isEmpty(ctaMessage)) {
            getTvCta().setEnabled(false);
            getTvCta().setOnClickListener(null);
        } else {
            getTvCta().setEnabled(true);
            getTvCta().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ReferralDescriptionView.onCtaClicked$lambda$1(ReferralDescriptionView.this, segment, v);
                }
            });
        }
    }

    /**
     * Can be set before or after bind, since the tap handlers read the listener at tap time.
     */
    public final void setDesciptionClickListener(ReferralMilestoneWidgetView.DescriptionClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
