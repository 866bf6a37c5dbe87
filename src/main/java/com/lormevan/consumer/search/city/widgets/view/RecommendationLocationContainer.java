/*
 * Shows a title and a wrapping row of tappable location tags inside an inflated layout. The views
 * are built once in the constructor. Each call to bind rebuilds the tags from the config's
 * recommended locations. Tapping a tag passes that location to the callback of the config's
 * LocationWidgetPlugin. setMode switches the title on or off.
 */
package com.lormevan.consumer.search.city.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.search.city.model.RecommendedLocation;
import com.lormevan.consumer.search.city.model.RecommendedLocationsWidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.LocationWidgetPlugin;

public class RecommendationLocationContainer extends OyoLinearLayout implements View.OnClickListener,
        BindableView<RecommendedLocationsWidgetConfig> {
    /**
     * These view fields are filled in by initViews, which runs from the constructor, so bind can
     * use them straight after construction.
     */
    public LayoutInflater layoutInflater;
    public FlexboxLayout recommendedLocationsLayout;
    public TextView titleView;

    public RecommendedLocationsWidgetConfig config;

    public RecommendationLocationContainer(Context context) {
        this(context, null);
    }

    public RecommendationLocationContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public void onClick(View v) {
    }

    public final void initViews(Context context) {
        // The widget can only be built from a BaseActivity context. Any other context throws
        // before anything is inflated.
        if (!(context instanceof BaseActivity)) {
            throw new IllegalArgumentException("context should be of type BaseActivity");
        }

        layoutInflater = LayoutInflater.from(context);
        // The layout is attached to this container, so findViewById on this view can find the
        // flexbox and the title inside it.
        layoutInflater.inflate(R.layout.search_recommended_locations, this, true);
        recommendedLocationsLayout = (FlexboxLayout) findViewById(R.id.tv_recommended_locations);
        recommendedLocationsLayout.setFlexDirection(FlexDirection.ROW);
        titleView = (TextView) findViewById(R.id.tv_rsw_title);
    }

    @Override
    public void bind(RecommendedLocationsWidgetConfig config) {
        this.config = config;
        // Old tags are cleared first, so binding again replaces the tags instead of adding to
        // them. Binding null or a config with no data leaves the row empty.
        recommendedLocationsLayout.removeAllViews();
        List<RecommendedLocation> locations = new ArrayList<>();
        if (config != null && config.getData() != null) {
            locations = config.getData().getRecommendedLocations();
        }
        // Locations stay an empty list when the config or its data is null, so the config is only
        // cast to get the plugin when there is at least one location.
        if (!AppUtils2.isNullOrEmptyCollection(locations)) {
            LocationWidgetPlugin plugin = (LocationWidgetPlugin) config.getWidgetPlugin();
            for (RecommendedLocation location : locations) {
                TextView recommendedLocationView = (TextView) layoutInflater
                        .inflate(R.layout.recommeded_location_tag, recommendedLocationsLayout, false);
                recommendedLocationView.setText(location.displayName);
                // The lambda holds this loop's plugin and location, so each tag reports its own
                // location.
                recommendedLocationView.setOnClickListener((v) -> openLocation(plugin, location, v));
                recommendedLocationsLayout.addView(recommendedLocationView);
            }
        }
    }

    @Override
    public void bindWithPayload(RecommendedLocationsWidgetConfig config, Object payload) {
        bind(config);
    }

    // Mode 1 hides the title, mode 2 shows it.
    public void setMode(int mode) {
        // Values other than 1 and 2 leave the title's visibility unchanged.
        switch (mode) {
            case 1:
                this.titleView.setVisibility(GONE);
                break;

            case 2:
                this.titleView.setVisibility(VISIBLE);
                break;
        }

    }


    /**
     * The clicked view is not used. The location goes to plugin.callback.onLocationClick, so the
     * plugin passed in must have its callback set.
     */
    public static void openLocation(LocationWidgetPlugin plugin,RecommendedLocation location,View view){
        plugin.callback.onLocationClick(location);
    }
}
