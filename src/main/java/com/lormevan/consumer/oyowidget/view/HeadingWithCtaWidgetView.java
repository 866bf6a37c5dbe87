/*
 * Shows a title beside a tappable subtitle area in a horizontal LinearLayout. bindData sets the
 * title and shows the subtitle container only when there is subtitle text. In the constructor the
 * view registers itself as the container's click listener. onClick forwards those taps to whatever
 * listener was last given to setListener.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.OyoWidgetCallback;
import unnamed.StringUtils4;

public class HeadingWithCtaWidgetView extends LinearLayout implements OyoWidgetCallback<HeadingWidgetConfig>, View.OnClickListener {

    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public OyoLinearLayout subtitleContainer;
    public OnClickListener listener;

    public HeadingWithCtaWidgetView(Context context) {
        this(context, null);
    }

    public HeadingWithCtaWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadingWithCtaWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_heading_with_cta, this, true);
        titleView = findViewById(R.id.tv_widget_headingcta_title);
        subtitleContainer = findViewById(R.id.ll_widget_headingcta_subtitle);
        // Clicks are routed through this view rather than to the outside listener directly, so
        // setListener can be called before or after binding and still take effect.
        subtitleContainer.setOnClickListener(this);
        subtitleView = findViewById(R.id.tv_widget_headingcta_subtitle);
    }

    @Override
    public void bindData(HeadingWidgetConfig config) {
        titleView.setText(config.getTitle());

        // Hiding the whole container, not just the text, removes the tappable area when there is
        // no subtitle.
        subtitleContainer.setVisibility(StringUtils4.isNullOrEmpty(config.getSubtitle())? GONE:VISIBLE);
        subtitleView.setText(config.getSubtitle());
    }

    @Override
    public void bindData(HeadingWidgetConfig config, Object payload) {
        bindData(config);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_widget_headingcta_subtitle) {
            // Taps that arrive before a listener is set are dropped.
            if (listener == null) return;
            listener.onClick(v);
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
