/*
 * Shows a title line above a subtitle line inside a vertical LinearLayout. The constructor
 * inflates the layout once and keeps both text views. bindData writes the config's title and
 * subtitle into them each time it is called. HeadingBinder instances in the other widget views
 * wrap this view.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.OyoWidgetCallback;

public class HeadingWidgetView extends LinearLayout implements OyoWidgetCallback<HeadingWidgetConfig> {

    public OyoTextView titleView;
    public OyoTextView subtitleView;

    public HeadingWidgetView(Context context) {
        this(context, null);
    }

    public HeadingWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadingWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.widget_heading, this, true);
        titleView = findViewById(R.id.tv_widget_heading_title);
        subtitleView = findViewById(R.id.tv_widget_heading_subtitle);
    }

    @Override
    public void bindData(HeadingWidgetConfig config) {
        // Both texts are set unconditionally. An empty or null subtitle leaves an empty line
        // rather than hiding the view.
        titleView.setText(config.getTitle());
        subtitleView.setText(config.getSubtitle());
    }

    @Override
    public void bindData(HeadingWidgetConfig config, Object payload) {
        bindData(config);
    }
}
