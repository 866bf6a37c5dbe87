/*
 * Shows a heading above a full-width image. The constructor inflates the layout into this vertical
 * LinearLayout and wraps the heading view in a HeadingBinder. bindData copies the config's title
 * and subtitle into a fresh HeadingWidgetConfig for that binder, then loads the config's image URL
 * into the image view through ImageRequestBuilder.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.model.FullWidthBannerWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.HeadingBinder;
import unnamed.ImageRequestBuilder;
import unnamed.OyoWidgetCallback;

public class FullWidthBannerWidgetView extends LinearLayout implements OyoWidgetCallback<FullWidthBannerWidgetConfig> {

    public HeadingBinder headingBinder;
    public UrlImageView imageView;
    public Context context;

    public FullWidthBannerWidgetView(Context context) {
        this(context, null);
    }

    public FullWidthBannerWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullWidthBannerWidgetView(Context context,
                                     AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored because each bindData builds a new image request from it.
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_fullwidthbanner, this, true);
        HeadingWidgetView headingWidgetView = (HeadingWidgetView) findViewById(R.id.tv_fullwidthbanner_heading);
        headingBinder = new HeadingBinder(headingWidgetView);
        imageView = (UrlImageView) findViewById(R.id.iv_fullwidthbanner_image);
    }

    @Override
    public void bindData(FullWidthBannerWidgetConfig config) {
        // A new heading config is made on every bind, so nothing from a previous bind carries over
        // to the heading.
        HeadingWidgetConfig headingConfig = new HeadingWidgetConfig();
        headingConfig.setTitle(config.getTitle());
        headingConfig.setSubtitle(config.getSubtitle());
        headingBinder.bind(headingConfig);

        ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.create(context);
        imageRequestBuilder.setUrl(config.getImageUrl());
        imageRequestBuilder.setTarget(imageView);
        // Unlike the banner-with-text view, no placeholder or listener is set, so the image view's
        // height is left to its layout.
        imageRequestBuilder.load();
    }

    @Override
    public void bindData(FullWidthBannerWidgetConfig config, Object payload) {
        // Ignores the payload; every update rebinds both heading and image.
        bindData(config);
    }
}
