/*
 * Shows a heading above a horizontal list of compact hotel cards, or a shimmer placeholder while
 * hotels are loading. init builds everything once: it inflates the layout, configures a
 * HotelAdapter with an item config, and adds a divider decoration and a horizontal
 * LinearLayoutManager. It also pads the list and heading by 20 dp. bindData sets the heading from
 * the config, then either shows the shimmer or fills the adapter from the HotelListResponse.
 * Clicks and drag starts go to the HotelClickListener given through setHotelListener.
 */
package com.lormevan.consumer.oyowidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HotelItemsConfig;
import com.lormevan.consumer.ui.view.HotelItemView;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.HeadingBinder;
import unnamed.HotelAdapter;
import unnamed.HotelListWidgetPresenter;
import unnamed.OyoWidgetCallback;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearSnapHelper;

public class HotelListWidgetView extends FrameLayout implements OyoWidgetCallback<HotelItemsConfig> {

    public RecyclerView recyclerView;
    public HotelAdapter adapter;
    public HotelListWidgetPresenter.HotelClickListener hotelListener;
    public HeadingBinder headingBinder;
    public OyoShimmerLayout loadingView;

    public HotelListWidgetView(Context context) {
        this(context, null);
    }

    public HotelListWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelListWidgetView(Context context,
                               AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_hotellistbanner, this, true);
        recyclerView = (RecyclerView) findViewById(R.id.hotels_view_list);
        loadingView = (OyoShimmerLayout) findViewById(R.id.loading_view);
        HeadingWidgetView headingView = (HeadingWidgetView) findViewById(R.id.tv_hotellist_heading);
        headingBinder = new HeadingBinder(headingView);
        // The second argument is passed as null; hotels arrive later through updateHotels in
        // bindData.
        adapter = new HotelAdapter(getContext(), null);
        HotelItemView.ItemConfig itemConfig = new HotelItemView.ItemConfig();
        itemConfig.hideEarlyCheckIn = true;
        itemConfig.hideRating = true;
        itemConfig.hideUrgency = true;
        itemConfig.hideOneLiner = true;
        itemConfig.hideMatchScore = true;
        itemConfig.hideBadges = true;
        itemConfig.hideShortlist = true;
        adapter.setItemListener(itemConfig);
        adapter.setCompactMode(true);
        // At construction hotelListener is still null, so the adapter starts with no click
        // listener. bindData sets it again with the current value.
        adapter.setHotelClickListener(hotelListener);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), 0);
        divider.setDrawable(DrawableUtils.createDividerDrawable(getContext(), 12, R.color.white));
        recyclerView.addItemDecoration(divider);
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports the start of a user drag. The field is read at that moment, so a
                // listener set after init is used.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && hotelListener != null) {
                    hotelListener.onDismissed();
                }
            }
        });

        int leftMargin = AppUtils2.dpToPx(20f);
        // The same 20 dp on both sides of the list and the heading keeps their left edges aligned.
        recyclerView.setPadding(leftMargin, 0, leftMargin, 0);
        headingBinder.setPadding(leftMargin, 0, leftMargin, 0);
    }

    @Override
    public void bindData(HotelItemsConfig config) {
        HeadingWidgetConfig headingWidgetConfig = new HeadingWidgetConfig();
        headingWidgetConfig.setTitle(config.getTitle());
        headingWidgetConfig.setSubtitle(config.getSubtitle());
        headingBinder.bind(headingWidgetConfig);
        HotelListResponse response = config.getHotelListResponse();
        // While loading, the list is hidden and the shimmer runs; the response is not read in this
        // branch.
        if (config.isShowLoading()) {
            recyclerView.setVisibility(GONE);
            loadingView.startShimmer();
            loadingView.setVisibility(VISIBLE);
        } else {
            // Set again on every bind because setHotelListener may have been called after init.
            adapter.setHotelClickListener(hotelListener);
            adapter.updateHotels(response.hotels, null);
            // The width ratio is set only for two or more hotels; with a single hotel it is left
            // as the adapter has it.
            if (response.hotels.size() > 1) {
                adapter.setWidthRatio(0.9f);
            }
            // The percentage is cast to int, so 12.7 becomes 12 before reaching the adapter.
            adapter.setDistance((int) response.slasherPercentage, response.shouldShowFullPercentage());
            recyclerView.setVisibility(VISIBLE);
            // The shimmer is stopped as well as hidden once data is shown.
            loadingView.stopShimmer();
            loadingView.setVisibility(GONE);
        }
    }

    @Override
    public void bindData(HotelItemsConfig config, Object payload) {
        // The payload is ignored; every update rebinds the heading and the hotel list.
        bindData(config);
    }

    public void setHotelListener(HotelListWidgetPresenter.HotelClickListener hotelListener) {
        this.hotelListener = hotelListener;
    }
}
