/*
 * Glide request listener for the header widget: when an image loads, it applies the config's
 * aspect ratio to the header's image view, if the ratio is positive. On failure it does nothing
 * itself and leaves handling to Glide.
 */
package com.lormevan.consumer.referral.phonebook.ui.views;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig;

public final class ImageLoadListener implements RequestListener<Object> {

    public final ReferralHeaderImageConfig config;
    public final HeaderWidgetView widget;

    public ImageLoadListener(ReferralHeaderImageConfig config, HeaderWidgetView widget) {
        this.config = config;
        this.widget = widget;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        // Returning false lets Glide run its normal failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        // Only positive ratios are applied; for example, a ratio of 0 leaves the view at the 0.4
        // set in the HeaderWidgetView constructor.
        if (config.getData().getAspectRatio() > 0) {
            HeaderWidgetView.getImage(widget).setSizeRatio(config.getData().getAspectRatio());
        }
        // Returning false lets Glide put the loaded resource on the target itself.
        return false;
    }
}
