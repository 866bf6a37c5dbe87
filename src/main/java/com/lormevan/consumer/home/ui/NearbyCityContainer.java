/*
 * Home-page tile that picks one of two layouts at construction, based on AbConfigManager's
 * shouldShowNewSearchWidgetAny. Its only behaviour is forwarding taps to a CityWidgetListener. The
 * bound data is ignored, and the constructor throws unless the context is a BaseActivity.
 */
package com.lormevan.consumer.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

import unnamed.AbConfigManager;
import unnamed.BindableView;
import unnamed.CityWidgetListener;

public class NearbyCityContainer extends LinearLayout implements View.OnClickListener, BindableView<CityWidgetConfig> {
    public CityWidgetListener listener;

    public NearbyCityContainer(Context context) {
        this(context, null);
    }

    public NearbyCityContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NearbyCityContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Validated before any inflation, so a non-BaseActivity context leaves no partly built
        // view.
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("widget context should be of type Base Activity");
        }

        // The flag is read once per instance. If it changes later, an existing view keeps its
        // layout: false inflates homepage_near_by_view and true inflates homepage_near_by_view_v2.
        if (!AbConfigManager.getInstance().shouldShowNewSearchWidgetAny()) {
            LayoutInflater.from(context).inflate(R.layout.homepage_near_by_view, this, true);
        } else {
            LayoutInflater.from(context).inflate(R.layout.homepage_near_by_view_v2, this, true);
        }

        setOnClickListener(this);
    }

    @Override
    public void bind(CityWidgetConfig data) {

    }

    @Override
    public void bindWithPayload(CityWidgetConfig model, Object payload) {
        // The payload is ignored and every update becomes a full bind.
        bind(model);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Each tap sends the fixed pair 1 and -1. Taps are dropped while no listener is set.
        listener.onCityWidgetClick(1, -1);
    }

    public void setListener(CityWidgetListener listener) {
        this.listener = listener;
    }
}
