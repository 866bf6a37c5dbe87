package com.lormevan.consumer.search_v2.sp1.presentation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1City;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1CityData;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1RoundedCityTileConfig;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BindableView;
import unnamed.ImageRequestBuilder;
import unnamed.SearchPage1Logger;

/**
 * A row of round city pictures with the city names under them. Hidden until the config has
 * cities; a tap logs the click and hands the city's action url and the widget's position to the
 * callback.
 */
public final class SearchPage1RoundedCityTileView extends LinearLayout implements BindableView<SearchPage1RoundedCityTileConfig> {

    public interface CityActionListener {
        void onCityClicked(String query, String currentPosition);
    }

    private final TextView titleView;
    private final LinearLayout tilesView;
    private SearchPage1RoundedCityTileConfig config;
    private CityActionListener callback;
    private SearchPage1Logger logger;

    // Default-argument constructor: bit 2 defaults attrs to null, bit 4 defaults defStyleAttr to 0.
    public SearchPage1RoundedCityTileView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SearchPage1RoundedCityTileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = dp(16);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        addView(titleView);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        tilesView = new LinearLayout(context);
        tilesView.setOrientation(HORIZONTAL);
        scroller.addView(tilesView);
        addView(scroller);
        setVisibility(GONE);
    }

    public void setCallback(CityActionListener callback) {
        this.callback = callback;
    }

    public void setLogger(SearchPage1Logger logger) {
        this.logger = logger;
    }

    @Override
    public void bind(SearchPage1RoundedCityTileConfig config) {
        this.config = config;
        SearchPage1CityData data = config == null ? null : config.getData();
        List<SearchPage1City> cities = data == null ? null : data.getCities();
        tilesView.removeAllViews();
        if (cities == null || cities.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        titleView.setText(config.getTitle() == null ? "" : config.getTitle());
        for (int i = 0; i < cities.size(); i++) {
            SearchPage1City city = cities.get(i);
            if (city != null) {
                tilesView.addView(createTile(city, i));
            }
        }
        if (logger != null) {
            logger.trackWidgetViewed(config.getPageName(), config.getId(), config.getTitle(), config.getPosition());
        }
    }

    private View createTile(final SearchPage1City city, final int index) {
        LinearLayout tile = new LinearLayout(getContext());
        tile.setOrientation(VERTICAL);
        tile.setGravity(Gravity.CENTER_HORIZONTAL);
        tile.setPadding(0, dp(8), dp(16), 0);
        UrlImageView image = new UrlImageView(getContext());
        image.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        image.setClipToOutline(true);
        tile.addView(image, new LayoutParams(dp(64), dp(64)));
        ImageRequestBuilder request = ImageRequestBuilder.create(getContext());
        request.setImageView(image);
        request.setUrl(city.getImageUrl());
        request.load();
        TextView name = new TextView(getContext());
        name.setText(city.getCityName());
        if (!TextUtils.isEmpty(city.getTextColor())) {
            try {
                name.setTextColor(Color.parseColor(city.getTextColor()));
            } catch (IllegalArgumentException ignored) {
                // A malformed colour keeps the default text colour.
            }
        }
        tile.addView(name);
        tile.setOnClickListener(v -> onCityClick(city, index));
        return tile;
    }

    private void onCityClick(SearchPage1City city, int index) {
        if (logger != null) {
            logger.trackCitySearch(config.getPageName(), config.getId(), config.getTitle(), config.getType(),
                    city.getCityId(), city.getCityName(), index, config.getPosition());
        }
        if (callback != null) {
            callback.onCityClicked(city.getActionUrl(), String.valueOf(config.getPosition()));
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
