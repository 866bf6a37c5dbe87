package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.home.v2.model.configs.HomeUpcomingSnackbarWidgetConfig;

import unnamed.WebActionListener;

/**
 * The home screen's bottom bar for an upcoming stay: shows the config's title and, when tapped,
 * hands the config's action link to the click listener; a bar shown while the listener would
 * open it by itself (the home page's auto-open flag) opens it at once.
 */
public class HomeUpcomingSnackbarWidgetView extends LinearLayout implements View.OnClickListener {

    protected final int padding;
    protected final LinearLayout textsView;
    protected final TextView titleView;
    protected WebActionListener clickListener;
    protected String actionUrl;

    public HomeUpcomingSnackbarWidgetView(Context context) {
        this(context, null);
    }

    public HomeUpcomingSnackbarWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        textsView = new LinearLayout(context);
        textsView.setOrientation(VERTICAL);
        titleView = new TextView(context);
        textsView.addView(titleView);
        addView(textsView);
        setOnClickListener(this);
        setVisibility(GONE);
    }

    public void setClickListener(WebActionListener listener) {
        clickListener = listener;
    }

    /** A config without a title hides the bar. */
    public void bind(HomeUpcomingSnackbarWidgetConfig config) {
        if (config == null || TextUtils.isEmpty(config.getTitle())) {
            setVisibility(GONE);
            return;
        }
        titleView.setText(config.getTitle());
        actionUrl = config.getActionUrl();
        setVisibility(VISIBLE);
        autoOpen();
    }

    protected void autoOpen() {
        if (clickListener != null && clickListener.canHandleClick()) {
            onClick(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null && !TextUtils.isEmpty(actionUrl)) {
            clickListener.onActionClicked(actionUrl);
        }
    }
}
