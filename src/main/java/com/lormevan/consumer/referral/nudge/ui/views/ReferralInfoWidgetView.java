/*
 * Shows a ReferralInfoWidgetConfig as a horizontal row. The constructor inflates the view binding
 * into this layout, sets full-width, wrap-content layout params and makes the label bold. bind
 * copies the data's label and subtitle into the text views and loads its icon link into the image.
 * The config field changes only through setConfig, because bind does not store the config it
 * receives.
 */
package com.lormevan.consumer.referral.nudge.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lormevan.consumer.referral.nudge.domain.model.ReferralInfoData;
import com.lormevan.consumer.referral.nudge.domain.model.ReferralInfoWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontManager;
import unnamed.ImageRequestBuilder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReferralInfoWidgetViewBinding;

public final class ReferralInfoWidgetView extends OyoLinearLayout implements BindableView<ReferralInfoWidgetConfig>
{
    public final ReferralInfoWidgetViewBinding binding;
    public ReferralInfoWidgetConfig config;

    public ReferralInfoWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker)
    {
        // Bit 2 of the mask defaults attrs to null, and bit 4 defaults defStyleAttr to 0; context
        // is always passed through.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final ReferralInfoWidgetViewBinding getBinding()
    {
        return this.binding;
    }

    public final ReferralInfoWidgetConfig getConfig()
    {
        return this.config;
    }

    @Override
    public void bind(ReferralInfoWidgetConfig widgetConfig)
    {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        // The view is made visible on every bind. When the data is null nothing else changes, so
        // text and icon from an earlier bind stay on screen.
        setVisibility(VISIBLE);
        ReferralInfoData data = widgetConfig.getData();
        if (data != null)
        {
            getBinding().labelText.setText(data.getLabel());
            getBinding().subtitleText.setText(data.getSubtitle());
            ImageRequestBuilder.with(getContext()).url(data.getIconLink()).imageView(getBinding().iconImage).skipCache(true).into();
        }
    }

    @Override
    public void bindWithPayload(ReferralInfoWidgetConfig widgetConfig, Object payload)
    {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        bind(widgetConfig);
    }

    public final void setConfig(ReferralInfoWidgetConfig referralInfoWidgetConfig)
    {
        this.config = referralInfoWidgetConfig;
    }

    public ReferralInfoWidgetView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so this layout becomes the direct parent of the binding's views.
        ReferralInfoWidgetViewBinding inflate = ReferralInfoWidgetViewBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        setOrientation(HORIZONTAL);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and is
        // as tall as its content.
        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        getBinding().labelText.setTypeface(FontManager.boldTypeface);
    }
}
