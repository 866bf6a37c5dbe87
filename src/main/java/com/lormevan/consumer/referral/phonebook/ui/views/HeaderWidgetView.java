/*
 * Shows a full-width header image loaded from the URL in a ReferralHeaderImageConfig. The
 * constructor builds one UrlImageView and adds it as the only child. bind starts an image request
 * with a placeholder and an ImageLoadListener. Once the image is ready, the listener replaces the
 * starting size ratio with the configured aspect ratio.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BindableView;
import unnamed.ImageRequestBuilder;

public final class HeaderWidgetView extends OyoLinearLayout implements BindableView<ReferralHeaderImageConfig> {

    public final UrlImageView image;

    public HeaderWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        image = new UrlImageView(getContext());
        // A starting ratio of 0.4 sizes the view while loading. It stays in place when the config
        // has no positive aspect ratio.
        image.setSizeRatio(.4f);
        image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image);
    }

    /**
     * Static accessor that lets ImageLoadListener reach the image view to resize it.
     */
    public static final UrlImageView getImage(HeaderWidgetView view) {
        return view.image;
    }

    @Override
    public void bind(ReferralHeaderImageConfig data) {
        // Hides the header when the config or its data is missing, without starting a request.
        if (data == null || data.getData() == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The placeholder shows until the load ends. The listener gets both the config and this
        // view so it can apply the aspect ratio afterward.
        ImageRequestBuilder.with(getContext())
                .url(data.getData().getUrl())
                .listener(new ImageLoadListener(data, this))
                .placeholderRes(R.drawable.ic_referral_milestone_empty_bg_placeholder)
                .imageView(image)
                .into();
    }

    @Override
    public void bindWithPayload(ReferralHeaderImageConfig data, Object payload) {
        bind(data);
    }
}
