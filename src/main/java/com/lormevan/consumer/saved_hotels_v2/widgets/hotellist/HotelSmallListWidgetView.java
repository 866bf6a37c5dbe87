/*
 * Shows a heading with a call-to-action above a horizontal row of small hotel cards, or a shimmer
 * placeholder while data loads. Construction inflates the layout and wires up the heading
 * presenter, the adapter, the spacing decoration and a drag listener. bind then rebuilds the
 * adapter from a HotelSmallItemsConfig and switches between the placeholder and the list. The
 * listener field is shared: the scroll and heading-click handlers read it when the event fires,
 * but the adapter only receives it during a bind that is not loading, so setListener must come
 * before bind for card actions to reach the adapter.
 */
package com.lormevan.consumer.saved_hotels_v2.widgets.hotellist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.oyowidget.model.HeadingWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HeadingWithCtaWidgetConfig;
import com.lormevan.consumer.oyowidget.view.HeadingWithCtaWidgetView;
import com.lormevan.consumer.saved_hotels_v2.model.HotelSmallItemsConfig;
import com.lormevan.consumer.saved_hotels_v2.model.WizardDetailsHotel;
import com.lormevan.consumer.ui.view.HomeHotelItemView;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BindableView;
import unnamed.DrawableUtils;
import unnamed.HeadingWithCtaWidgetPresenter;
import unnamed.HotelSmallAdapter;
import unnamed.ListDividerDecoration;
import unnamed.SavedHotelActionListener;

public class HotelSmallListWidgetView extends FrameLayout implements BindableView<HotelSmallItemsConfig> {

    public HeadingWithCtaWidgetView headingView;
    public SuperRecyclerView hotelList;
    public OyoShimmerLayout shimmerLayout;
    public SavedHotelActionListener listener;
    public HeadingWithCtaWidgetPresenter headingPresenter;
    public HotelSmallAdapter hotelAdapter;

    public HotelSmallListWidgetView(Context context) {
        this(context, null);
    }

    public HotelSmallListWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelSmallListWidgetView(Context context, AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The views must be looked up before setupAdapter runs, because setupAdapter calls setAdapter
     * on hotelList; the heading presenter likewise needs headingView to be assigned first.
     */
    public final void initViews() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.widget_smallhotellistbanner, this, true);

        hotelList = findViewById(R.id.smallhotels_view_list);
        shimmerLayout = findViewById(R.id.loading_view);
        headingView = findViewById(R.id.view_smallhotellist_heading);

        headingPresenter = new HeadingWithCtaWidgetPresenter(headingView);
        setupAdapter();

        // Puts a transparent divider, built with size argument 10, between cards along the
        // horizontal axis, which matches the horizontal LinearLayoutManager set below.
        final ListDividerDecoration dividerDecoration = new
                ListDividerDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        dividerDecoration.setDivider(DrawableUtils.createDividerDrawable(
                getContext(), 10, android.R.color.transparent));
        hotelList.addItemDecoration(dividerDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false);
        hotelList.setLayoutManager(layoutManager);
        setupAdapter();
        hotelList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a user drag is reported, so one swipe produces a single
                // onPageChanged(113) call however far the list flings; the listener is fetched at
                // that moment and skipped when unset.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if(getListener(HotelSmallListWidgetView.this) != null){
                        getListener(HotelSmallListWidgetView.this).onPageChanged(113);
                    }
                }
            }
        });
    }

    /**
     * Replaces the adapter with a new, empty one whose flags hide discount and tax, show rating
     * and keep the book button; any hotels from a previous bind are dropped along with the old
     * adapter.
     */
    public final void setupAdapter() {
        hotelAdapter = new HotelSmallAdapter(getContext(), new ArrayList<>());
        HomeHotelItemView.DisplayFlags flags = new HomeHotelItemView.DisplayFlags();
        flags.showDiscount = false;
        flags.showRating = true;
        flags.showTax = false;
        flags.hideBookButton = false;
        hotelAdapter.setDisplayFlags(flags);
        hotelList.setAdapter(hotelAdapter);
    }

    @Override
    public void bind(HotelSmallItemsConfig config) {
        // Starting from a fresh adapter means only this config decides what is shown; the
        // book-button flag is then overridden from the config.
        setupAdapter();
        boolean hideButton = !config.isShowBookButton();
        hotelAdapter.getDisplayFlags().hideBookButton = hideButton;

        // A list without the book button gets size ratio 0.7, and a list with it gets 0.85.
        if (hideButton) {
            hotelList.setSizeRatio(0.7f);
        } else {
            hotelList.setSizeRatio(0.85f);
        }
        HeadingWidgetConfig headingConfig = new HeadingWithCtaWidgetConfig();
        headingConfig.setTitle(config.getTitle());
        headingConfig.setSubtitle(config.getData().getCtaText());
        headingPresenter.bind(headingConfig);
        // The click passes the CTA text, city name, city id and hotel count to the listener; a
        // null hotel list counts as 0, and a config with three hotels reports 3.
        headingView.setListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getListener(HotelSmallListWidgetView.this) == null) {
                    return;
                }
                final List<WizardDetailsHotel> hotels = config.getData().getHotels();
                getListener(HotelSmallListWidgetView.this).onSearchParamsChanged(config.getData().getCtaText(),
                        config.getData().getCityName(), config.getData().getCityId(),
                        hotels != null ? hotels.size() : 0);

            }
        });
        final List<WizardDetailsHotel> hotels = config.getData().getHotels();
        // While loading, the adapter stays empty and gets no listener; only the list is hidden and
        // the shimmer runs.
        if (config.isShowLoading()) {
            // show shimmer loading
            hotelList.setVisibility(View.GONE);
            shimmerLayout.startShimmer();
            shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            hotelAdapter.setListener(listener);
            // Only the city id is copied into the SearchParams that go to the adapter with the
            // hotels.
            SearchParams searchParams = new SearchParams();
            searchParams.setCityId(config.getData().getCityId());
            hotelAdapter.setHotels(hotels, searchParams);
            hotelAdapter.setSlasherPercentage(config.getData().getHotelSlasherPercentage());
            hotelList.setVisibility(View.VISIBLE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            // The width ratio depends on the adapter's count after setHotels: a count above 1
            // passes 0.44, while a count of one or zero passes 0.93.
            if(hotelAdapter.getItemCount() > 1){
                hotelAdapter.setItemWidthRatio(0.44f);
            }
            else{
                hotelAdapter.setItemWidthRatio(0.93f);
            }
        }
    }

    @Override
    public void bind(HotelSmallItemsConfig data, Object payload) {
        bind(data);
    }

    public void setListener(SavedHotelActionListener listener) {
        this.listener = listener;
    }
    /**
     * Static accessor used by the anonymous handlers; it reads the field on every call, so a
     * listener set after bind still receives scroll and heading events.
     */
    public static SavedHotelActionListener getListener(HotelSmallListWidgetView hotelSmallListWidgetView) {
        return hotelSmallListWidgetView.listener;
    }

}
