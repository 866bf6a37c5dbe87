/*
 * Shows an invite card with a description, an icon image, a CTA text, an optional terms line and a
 * boundary style, all from InviteContactConfig. The constructor inflates the layout, makes the
 * description bold and installs the CTA click listener. bind stores the config and fills each
 * view. It then passes control of visibility to ReferralMilestoneHelper.applyBackgroundStroke.
 * Clicks go to the EventBus3 callback field, which is read when the click happens.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.referral.phonebook.domain.configs.InviteContactConfig;
import com.lormevan.consumer.referral.phonebook.domain.configs.InviteContactData;
import com.lormevan.consumer.referral.phonebook.domain.configs.TncCTA;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.EventBus3;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralInviteContactBinding;
import unnamed.ReferralMilestoneHelper;
import unnamed.MessageHelper;

public final class InviteContactWidgetView extends OyoLinearLayout implements BindableView<InviteContactConfig> {
    public final ReferralInviteContactBinding binding;
    public InviteContactConfig config;
    public EventBus3 callback;

    public InviteContactWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InviteContactWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = ReferralInviteContactBinding.inflateReferralBinding(LayoutInflater.from(context), this, true);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        // avatarText works as the CTA. It sends event 3 with the whole InviteContactData, not just
        // the CTA, and only when data and a callback are present.
        binding.avatarText.setOnClickListener(v -> {
            if (config != null && config.getData() != null) {
                if (getCallback() != null)
                    getCallback().accept(3, config.getData());
            }
        });
        // Set once here; bind never changes the typeface.
        binding.descriptionText.setTypeface(FontManager.boldTypeface);
    }

    @Override
    public void bind(InviteContactConfig data) {
        // A null config hides the widget and keeps the previously stored config for the CTA
        // listener.
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        this.config = data;
        setVisibility(VISIBLE);
        // config was just set to a non-null value, so inviteData is null only when the config has
        // no data. In that case the texts and icon URL below are set to null.
        InviteContactData inviteData = config == null ? null : config.getData();
        binding.descriptionText.setText(inviteData == null ? null : inviteData.getLabel());
        // skipCache(true) asks the builder to skip its cache, so each bind requests the icon
        // again.
        ImageRequestBuilder.with(getContext())
                .url(inviteData == null ? null : inviteData.getIconLink())
                .imageView(binding.cuiCard)
                .skipCache(true)
                .into();
        binding.avatarText.setText(inviteData != null && inviteData.getCta() != null ? inviteData.getCta().getLabel() : null);
        // The CTA color is parsed from its label color and applied with no fallback.
        binding.avatarText.setTextColor(AppUtils2.parseColorOrNegative(inviteData != null && inviteData.getCta() != null ? inviteData.getCta().getLabelColor() : null));
        TncCTA termsAndConditions = config != null && config.getData() != null ? config.getData().getTermsAndConditions() : null;
        // Without terms, the terms view's text and listener are cleared.
        if (termsAndConditions != null) {
            // The styled part gets an InviteTermsClickSpan for color and underline. Tapping
            // anywhere on the terms view sends event 9 with the terms deeplink.
            SpannableString str = SpannableString.valueOf(termsAndConditions.getFullText());
            MessageHelper.applySpan(str, termsAndConditions.getStyledText(), new InviteTermsClickSpan(termsAndConditions));
            binding.inviteWhatsappText.setText(str);
            binding.inviteWhatsappText.setOnClickListener(v -> {
                if (callback != null) {
                    callback.accept(9, termsAndConditions.getTncDeeplink());
                }
            });
        } else {
            binding.inviteWhatsappText.setText(null);
            binding.inviteWhatsappText.setOnClickListener(null);
        }
        if (inviteData != null && inviteData.getBoundaryVis() != null) {
            // applyBackgroundStroke decides the final visibility and spacing, so the early
            // return skips the hide below.
            new ReferralMilestoneHelper().applyBackgroundStroke(this, inviteData.getBoundaryVis(), binding.inviteSms, binding.invitePhoneNumber);
            return;
        }
        // The widget stays hidden when no boundary visibility is configured
        setVisibility(GONE);
    }

    @Override
    public void bindWithPayload(InviteContactConfig data, Object payload) {
        bind(data);
    }

    public EventBus3 getCallback() {
        return callback;
    }

    /**
     * Can be set after bind, because the listeners read the field only when clicked.
     */
    public void setCallback(@Nullable EventBus3 callback) {
        this.callback = callback;
    }
}
