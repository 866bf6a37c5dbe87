package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.lormevan.consumer.home.v2.model.configs.HomeUpcomingSnackbarWidgetV2Config;
import com.lormevan.consumer.home.v2.model.configs.UpcomingSheetData;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ImageRequestBuilder;

/**
 * The newer bottom bar for an upcoming stay: the booking's image beside the title and the
 * subtitle; a tap works as on the first bar.
 */
public class HomeUpcomingSnackbarV2WidgetView extends HomeUpcomingSnackbarWidgetView {

    private final UrlImageView imageView;
    private final TextView subtitleView;

    public HomeUpcomingSnackbarV2WidgetView(Context context) {
        this(context, null);
    }

    public HomeUpcomingSnackbarV2WidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new UrlImageView(context);
        addView(imageView, 0, new LayoutParams(padding * 3, padding * 3));
        textsView.setPadding(padding, 0, 0, 0);
        subtitleView = new TextView(context);
        textsView.addView(subtitleView);
    }

    /** A config without data hides the bar. */
    public void bind(HomeUpcomingSnackbarWidgetV2Config config) {
        UpcomingSheetData data = config == null ? null : config.getData();
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        titleView.setText(config.getTitle());
        subtitleView.setText(data.getSubtitle());
        ImageRequestBuilder request = ImageRequestBuilder.create(getContext());
        request.setImageView(imageView);
        request.setUrl(data.getImgUrl());
        request.load();
        actionUrl = config.getActionUrl();
        setVisibility(VISIBLE);
        autoOpen();
    }
}
