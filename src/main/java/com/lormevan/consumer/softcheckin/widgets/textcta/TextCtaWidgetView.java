package com.lormevan.consumer.softcheckin.widgets.textcta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.CallCustomerCareWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.LocationEnableWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.model.TextCtaWidgetData;

import unnamed.LoadListener;

/**
 * The soft check-in's text and call-to-action widget, for the location and customer care configs:
 * binding tells the config's load plugin that the widget is shown, a CTA tap that it is done, and
 * the plugin's presenter sends the matching CTA event.
 */
public class TextCtaWidgetView extends LinearLayout implements View.OnClickListener {

    private final TextView titleView;
    private final TextView ctaView;
    private LoadListener loadListener;

    public TextCtaWidgetView(Context context) {
        this(context, null);
    }

    public TextCtaWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        ctaView = new TextView(context);
        ctaView.setPadding(0, padding, 0, 0);
        ctaView.setOnClickListener(this);
        addView(titleView);
        addView(ctaView);
    }

    /** Configs of other types, or without data, hide the widget. */
    public void bind(OyoWidgetConfig config) {
        TextCtaWidgetData data = null;
        if (config instanceof LocationEnableWidgetConfig) {
            data = ((LocationEnableWidgetConfig) config).getData();
        } else if (config instanceof CallCustomerCareWidgetConfig) {
            data = ((CallCustomerCareWidgetConfig) config).getData();
        }
        if (data == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleView.setText(data.getTitle());
        ctaView.setText(data.getCta() == null ? null : data.getCta().getTitle());
        loadListener = config.getWidgetPlugin() instanceof LoadListener
                ? (LoadListener) config.getWidgetPlugin() : null;
        if (loadListener != null) {
            loadListener.onLoadStarted();
        }
    }

    @Override
    public void onClick(View view) {
        if (loadListener != null) {
            loadListener.onLoadFinished();
        }
    }
}
