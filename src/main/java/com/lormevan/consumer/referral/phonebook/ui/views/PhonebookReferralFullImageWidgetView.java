/*
 * Shows a referral heading above a full-width image and turns a tap anywhere on the widget into a
 * callback event that carries the last bound config. The constructor inflates the binding,
 * inflates a second layout into this same vertical layout, and registers the click listener. bind
 * stores the config and fills the heading; when an image model exists, it applies the model's
 * aspect ratio and starts loading its URL. The click handler reads the stored config, so taps
 * before the first bind send nothing.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.FullImageDataModel;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BindableView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.EventBus3;
import unnamed.ImageRequestBuilder;
import unnamed.ReferralFullImageBinding;
import unnamed.ReferralMilestoneHelper;

public final class PhonebookReferralFullImageWidgetView extends OyoLinearLayout implements BindableView<ReferralFullImageConfig> {

    public final ReferralFullImageBinding binding;

    public ReferralMilestoneHelper binder;
    public ReferralFullImageConfig config;
    public EventBus3 callback;

    public final EventBus3 getCallback() {
        return callback;
    }

    public final void setCallback(EventBus3 bus) {
        callback = bus;
    }

    // Default-argument constructor: mask bit 2 drops attrs, mask bit 4 drops defStyleAttr.
    public PhonebookReferralFullImageWidgetView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
                                                DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PhonebookReferralFullImageWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ReferralFullImageBinding.inflate(LayoutInflater.from(context),
                this, true);
        setOrientation(VERTICAL);
        binder = new ReferralMilestoneHelper();

        LayoutInflater.from(context).
                inflate(R.layout.phone_book_referral_full_image_height_ratio_widget_view,
                        this, true);
        setOnClickListener(e -> onImageClicked(this, e));
    }

    @Override
    public void bind(final ReferralFullImageConfig data) {
        // Stored first, so the click handler sees the latest config even when the image step below
        // returns early.
        config = data;
        // data is used here without a check, so bind needs a non-null config; bindWithPayload
        // drops null before calling it.
        binder.bindHeading(data.getHeadingData(), binding.referralHeadingView);
        // Without an image model only the heading is refreshed; the image view keeps its earlier
        // ratio and picture.
        if (config.getFullImageDataModel() == null) {
            return;
        }

        FullImageDataModel fullImageDataModel = config.getFullImageDataModel();
        // Ratios of zero or below are skipped, leaving the view's current ratio in place.
        if (fullImageDataModel.getAspectRatio() > 0) {
            UrlImageView imageView = binding.imageView;
            if (imageView != null) {
                imageView.setSizeRatio(fullImageDataModel.getAspectRatio());
            }
        }
        // Preloads the image and shows a placeholder drawable until it arrives.
        ImageRequestBuilder.with(getContext())
                .url(fullImageDataModel.getUrl())
                .preload(true)
                .placeholderRes(R.drawable.img_hotel_placeholder)
                .imageView(binding.imageView)
                .into();
    }

    @Override
    public void bindWithPayload(ReferralFullImageConfig data, Object payload) {
        // Null updates are ignored and the payload is not used.
        if (data != null) {
            bind(data);
        }
    }

    public static final void onImageClicked(PhonebookReferralFullImageWidgetView this$0, View e) {
        ReferralFullImageConfig config = this$0.config;
        // Taps before any bind do nothing.
        if (config == null) {
            return;
        }
        EventBus3 callback = this$0.getCallback();
        if (callback != null) {
            // Sends code 10 with the stored config; with no callback the tap is dropped.
            callback.accept(10, config);
        }
    }
}
