/*
 * Home-page tile that inflates a fixed layout into itself and forwards taps to a
 * CityWidgetListener. The data passed to bind does not change what it shows. The listener is
 * assigned after construction, and any tap before that is dropped.
 */
package com.lormevan.consumer.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

import unnamed.BindableView;
import unnamed.CityWidgetListener;

public class AllCityContainer extends LinearLayout implements View.OnClickListener,
        BindableView<CityWidgetConfig> {

    public CityWidgetListener listener;

    public AllCityContainer(Context context) {
        this(context, null);
    }

    public AllCityContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllCityContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflating with attachToRoot true makes this LinearLayout the parent of the layout's
        // views, so nothing has to be added by hand.
        LayoutInflater.from(context).inflate(R.layout.homepage_all_cities_view, this, true);
        // The whole container is the click target, so a tap anywhere inside it reaches onClick.
        setOnClickListener(this);
    }

    @Override
    public void bind(CityWidgetConfig data) {

    }

    @Override
    public void bindWithPayload(CityWidgetConfig model, Object payload) {
        // The payload is ignored and every partial update becomes a full bind.
        bind(model);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        // Every tap sends the same fixed pair, 3 and -1. This tile keeps no per-item position.
        listener.onCityWidgetClick(3, -1);

    }

    public void setListener(CityWidgetListener listener) {
        this.listener = listener;
    }
}
