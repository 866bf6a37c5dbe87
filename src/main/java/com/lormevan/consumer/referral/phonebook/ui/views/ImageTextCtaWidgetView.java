/*
 * Shows a card with a label, an optional icon and a call-to-action button, built from
 * ReferralImgTextCtaConfig. The constructor inflates the layout, hides the description and badge
 * views, and installs one CTA click listener. That listener reads the stored config and callback
 * when clicked. bind stores the config, styles the label, then loads or hides the icon. The CTA
 * decides the final visibility: with a CTA, bindCta shows the widget; without one, the widget is
 * hidden.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.referral.milestone.model.ReferralCtaModel;
import com.lormevan.consumer.referral.milestone.model.ReferralImgTextCtaModel;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralImgTextCtaConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.EventBus3;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralImgTextCtaBinding;
import unnamed.StringUtils4;

public final class ImageTextCtaWidgetView extends OyoLinearLayout implements BindableView<ReferralImgTextCtaConfig> {

    public final ReferralImgTextCtaBinding binding;
    public ReferralImgTextCtaConfig config;
    public EventBus3 callback;

    public ImageTextCtaWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextCtaWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ReferralImgTextCtaBinding.inflate(LayoutInflater.from(context), this, true);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        // Nothing in this class shows these two views again.
        binding.descriptionView.setVisibility(GONE);
        binding.badgeView.setVisibility(GONE);
        // Sends event 2 with the CTA only when config, data, CTA and callback are all present;
        // otherwise the click is dropped.
        binding.ctaView.setOnClickListener(view -> {
            if (config != null && config.getData() != null && config.getData().getCta() != null && getCallback() != null) {
                getCallback().accept(2, config.getData() != null ? config.getData().getCta() : null);
            }
        });
    }

    /**
     * Expects a non-null CTA, which bind checks before calling. Making the widget visible here is
     * what leaves it shown after bind.
     */
    public void bindCta(ReferralCtaModel ctaModel){
        binding.ctaView.setText(ctaModel.getLabel());
        setVisibility(VISIBLE);
    }

    @Override
    public void bind(ReferralImgTextCtaConfig config) {
        final ReferralImgTextCtaModel data = config != null ? config.getData() : null;
        // Missing config or data hides the widget and leaves the stored config unchanged. The CTA
        // listener then still sees the earlier config.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        this.config = config;
        setVisibility(VISIBLE);
        binding.labelView.setText(data.getLabel());
        // The parsed label color is applied as it comes, with no fallback color.
        binding.labelView.setTextColor(AppUtils2.parseColorOrNegative(data.getLabelColor()));
        // An icon link that is not empty shows the icon view and loads the image into it; an empty
        // link hides the view.
        if (!StringUtils4.isEmpty(data.getIconLink())) {
            binding.iconView.setVisibility(VISIBLE);
            ImageRequestBuilder.with(getContext()).
                    url(data.getIconLink()).imageView(binding.iconView).into();
        } else {
            // The icon is hidden here and shown again by a later bind that has an icon link.
            binding.iconView.setVisibility(GONE);
        }
        // The label and icon have already been set at this point, so a config without a CTA leaves
        // them filled but the widget hidden.
        if (data.getCta() != null) {
            bindCta(data.getCta());
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void bindWithPayload(ReferralImgTextCtaConfig data, Object payload) {
        bind(data);
    }

    public EventBus3 getCallback() {
        return callback;
    }

    public void setCallback(@Nullable EventBus3 callback) {
        this.callback = callback;
    }
}
