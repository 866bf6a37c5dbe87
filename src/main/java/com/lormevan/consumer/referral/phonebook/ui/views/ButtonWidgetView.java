/*
 * Shows a referral invite button whose label, colors and optional terms subtitle come from a
 * ButtonWidgetConfig. The constructor inflates the layout once. Each bind stores the config,
 * restyles the label and subtitle, and installs new click listeners. Those listeners read the
 * callback field when the click happens, so nothing is sent until setCallback supplies one. Clicks
 * reach the EventBus3 callback as numbered events.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.phonebook.domain.configs.ButtonWidgetConfig;
import com.lormevan.consumer.referral.phonebook.domain.configs.TncCTA;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.EventBus3;
import unnamed.MessageHelper;
import unnamed.ReferralInviteButtonBinding;

public final class ButtonWidgetView extends OyoLinearLayout implements BindableView<ButtonWidgetConfig> {

    /**
     * Inflated with attach set to true, so its root is already a child of this layout when the
     * constructor ends.
     */
    public final ReferralInviteButtonBinding binding;
    @Nullable
    public EventBus3 callback;
    /**
     * Last non-null config given to bind; the label click listener reads it when the click
     * happens.
     */
    public ButtonWidgetConfig config;

    public ButtonWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = ReferralInviteButtonBinding.inflateReferralButton(LayoutInflater.from(context), this, true);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null config only hides the widget; the previous config, texts and listeners stay in place.
     */
    @Override
    public void bind(@Nullable ButtonWidgetConfig data) {
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        setConfig(data);
        getBinding().inviteTitle.setText(getConfig() != null && getConfig().getData() != null ? getConfig().getData().getLabel() : null);
        // parseColorOrNegative's -1 result is treated as "no usable color". In that case the root
        // keeps the background it already had, including a color from an earlier bind.
        int color = AppUtils2.parseColorOrNegative(getConfig() != null && getConfig().getData() != null ? getConfig().getData().getBackgroundColor() : null);
        if (color != -1) {
            getBinding().getRoot().setBackgroundColor(color);
        }
        // When parsing gives -1, the label falls back to the white color resource, so a bad or
        // missing color never leaves an earlier text color behind.
        int textColor = AppUtils2.parseColorOrNegative(getConfig() != null && getConfig().getData() != null ? getConfig().getData().getTextColor() : null);
        if (textColor != -1) {
            getBinding().inviteTitle.setTextColor(textColor);
        } else {
            getBinding().inviteTitle.setTextColor(getResources().getColor(R.color.white));
        }
        // Sends event 6 with the config's data, or null if none is stored at click time; clicks
        // are dropped while no callback is set.
        getBinding().inviteTitle.setOnClickListener(v -> {
            if (callback != null) {
                callback.accept(6, getConfig() != null ? getConfig().getData() : null);
            }
        });
        TncCTA termsAndConditions = getConfig() != null && getConfig().getData() != null ? getConfig().getData().getTermsAndConditions() : null;
        if (termsAndConditions != null) {
            // The styled part of the full text gets a TermsClickSpan for color and underline. The
            // tap itself is handled by the subtitle's listener below, which sends event 9 with the
            // terms deeplink.
            final SpannableString termsText = SpannableString.valueOf(termsAndConditions.getFullText());
            MessageHelper.applySpan(termsText, termsAndConditions.getStyledText(), new TermsClickSpan(termsAndConditions));
            getBinding().inviteSubtitle.setText(termsText);
            getBinding().inviteSubtitle.setVisibility(VISIBLE);
            getBinding().inviteSubtitle.setOnClickListener(v -> {
                if (callback != null) {
                    callback.accept(9, termsAndConditions.getTncDeeplink());
                }
            });
        } else {
            // The subtitle is hidden here and shown again by a later bind that carries terms.
            getBinding().inviteSubtitle.setVisibility(GONE);
        }
    }

    @Override
    public void bindWithPayload(ButtonWidgetConfig data, Object payload) {
        bind(data);
    }

    /**
     * Can be called before or after bind, because the click listeners read this field only when
     * clicked.
     */
    public void setCallback(@Nullable EventBus3 callback) {
        this.callback = callback;
    }

    public ReferralInviteButtonBinding getBinding() {
        return binding;
    }

    public EventBus3 getCallback() {
        return callback;
    }

    public ButtonWidgetConfig getConfig() {
        return config;
    }

    public void setConfig(ButtonWidgetConfig config) {
        this.config = config;
    }
}
