/*
 * Variant of the recommended-hotel widget that installs a carousel adapter wired to its own click
 * listener and to the parent's image listener. Both click paths first track the click through the
 * parent's plugin when one is present. A hotel click then opens the hotel through the navigator,
 * and a churn button click opens that button's URL. bind makes the root view visible before
 * handing the config to the parent.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;

import unnamed.ActionHandler2;
import unnamed.HotelItemListener;
import com.lormevan.consumer.ui.view.HomeHotelItemView;

import unnamed.HotelCarouselAdapter;
import unnamed.HotelWidgetPlugin;

public final class LastBookedHotelWidgetView extends RecommendedHotelWidgetView {

    public LastBookedHotelWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Instance field initialisers run right after super() returns, so listener below already
        // exists when the adapter is built here.
        RequestListener<Drawable> requestListener = this.imageListener;
        setAdapterView(new HotelCarouselAdapter(this.listener, requestListener, new HomeHotelItemView.DisplayFlags()));

    }

    /**
     * Sent as the last argument of every tracked click and starts at -1.
     */
    public int selectedPosition = -1;
    public final HotelItemListener listener = new HotelItemListener() {
        @Override
        public void onHotelClick(Hotel model, int selectedPosition, boolean isReusable, int listPosition, SearchParams
                searchParams) {
            HotelWidgetPlugin widgetPlugin = LastBookedHotelWidgetView.this.widgetPlugin;
            if (widgetPlugin != null) {
                widgetPlugin.trackHotelClick(selectedPosition, String.valueOf(model == null ? null : model.id), LastBookedHotelWidgetView.this.selectedPosition);
            }
            // Navigation happens even when there is no plugin to track the click.
            navigator.openHotel(model, selectedPosition, isReusable, listPosition, searchParams);
        }

        @Override
        public void onChurnCtaClick(Hotel model, int selectedPosition, boolean isReusable, int listPosition, SearchParams searchParams) {

            HotelWidgetPlugin widgetPlugin = LastBookedHotelWidgetView.this.widgetPlugin;
            if (widgetPlugin != null) {
                widgetPlugin.trackHotelClick(selectedPosition, String.valueOf(model == null ? null : model.id), LastBookedHotelWidgetView.this.selectedPosition);
            }
            ActionHandler2 navigator = LastBookedHotelWidgetView.this.navigator;
            // A null hotel or a hotel without a churn button passes a null URL.
            navigator.openUrl(model == null ? null : model.churnCta == null ? null : model.churnCta.getActionUrl());
        }

        @Override
        public void onHotelDisplayed(Hotel hotel, int position, SearchParams searchParams, int listPosition) {

        }
    };

    @Override
    public void bind(RecommendedHotelWidgetConfig model) {
        // getRootView gives the top of the attached hierarchy, or this view itself when it is
        // detached.
        View rootView = getRootView();
        if (rootView != null) {
            rootView.setVisibility(VISIBLE);
        }
        super.bind(model);
    }

    /**
     * An overload, not an override, chosen by the argument's static type; a config of another kind
     * fails the cast with ClassCastException.
     */
    public void bind(OyoWidgetConfig model) {
        bind((RecommendedHotelWidgetConfig) model);
    }
}
