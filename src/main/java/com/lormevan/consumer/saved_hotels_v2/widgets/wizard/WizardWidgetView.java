/*
 * Shows a horizontally scrolling, page-snapping carousel of hotel cards, with a shimmer
 * placeholder for the loading state. initViews builds one adapter that lasts as long as the view,
 * sets it to page type 114 with discount, rating and tax shown, and attaches a PagerSnapHelper to
 * the list. bind changes only the book-button flag, padding, card width, snapping and hotel data,
 * so earlier settings persist until a later bind overrides them. The drag handler reads the
 * listener field when the event fires, and the adapter receives the listener only on a non-loading
 * bind.
 */
package com.lormevan.consumer.saved_hotels_v2.widgets.wizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.lormevan.consumer.R;
import com.lormevan.consumer.saved_hotels_v2.model.WizardDetailsHotel;
import com.lormevan.consumer.saved_hotels_v2.model.WizardWidgetConfig;
import com.lormevan.consumer.ui.view.HomeHotelItemView;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BindableView;
import unnamed.DrawableUtils;
import unnamed.ListDividerDecoration;
import unnamed.ResourceUtils;
import unnamed.SavedHotelActionListener;
import unnamed.HotelSmallAdapter;

public class WizardWidgetView extends FrameLayout implements BindableView<WizardWidgetConfig> {

    public RecyclerView recyclerView;
    public OyoShimmerLayout shimmerLayout;
    public HotelSmallAdapter wizardAdapter;
    public SavedHotelActionListener listener;
    public SnapHelper snapHelper;

    public WizardWidgetView(Context context) {
        this(context, null);
    }

    public WizardWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WizardWidgetView(Context context, AttributeSet attrs,
                                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setBackgroundColor(ResourceUtils.getColor(R.color.bg_window));
        LayoutInflater.from(getContext()).inflate(R.layout.wizard_widget_view, this, true);
        recyclerView = findViewById(R.id.wizardhotels_view_list);
        shimmerLayout = findViewById(R.id.loading_view);
        wizardAdapter = new HotelSmallAdapter(getContext(), new ArrayList<>());
        wizardAdapter.pageType = 114;
        HomeHotelItemView.DisplayFlags flags = new HomeHotelItemView.DisplayFlags();
        flags.showDiscount = true;
        flags.showRating = true;
        flags.showTax = true;
        flags.hideBookButton = false;
        wizardAdapter.setDisplayFlags(flags);
        // Snapping is on by default; bind later detaches or reattaches it depending on the hotel
        // count.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        final ListDividerDecoration dividerDecoration = new
                ListDividerDecoration(getContext(), LinearLayoutManager.HORIZONTAL);
        dividerDecoration.setDivider(DrawableUtils.createDividerDrawable(
                getContext(), 10, android.R.color.transparent));
        recyclerView.addItemDecoration(dividerDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(wizardAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires once when a drag begins and reports page 114 to the listener if one is
                // set.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if(getListener(WizardWidgetView.this) != null){
                        getListener(WizardWidgetView.this).onPageChanged(114);
                    }
                }
            }
        });

    }

    @Override
    public void bind(WizardWidgetConfig data) {
        // This is applied even while loading, so the flag is already correct when the list is
        // shown.
        wizardAdapter.getDisplayFlags().hideBookButton = !data.isShowBookButton();
        final List<WizardDetailsHotel> hotels = data.getData().getHotels();
        if (data.isShowLoading()) {
            // show shimmer loading
            recyclerView.setVisibility(View.GONE);
            shimmerLayout.startShimmer();
            shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            // With two or more hotels, each card gets ratio 0.8 and the list gets 12 dp padding on
            // the left, top and right, with none at the bottom. SnapHelper returns early when
            // attached again to the same RecyclerView, so repeated binds add no duplicate
            // listeners.
            if (hotels.size() > 1) {
                wizardAdapter.setItemWidthRatio(0.8f);
                int padding = AppUtils.dpToPx(12f);
                recyclerView.setPadding(padding, padding, padding, 0);
                snapHelper.attachToRecyclerView(recyclerView);
            } else {
                // With one hotel, the card gets ratio 0.98 and the padding shrinks to 3 dp.
                wizardAdapter.setItemWidthRatio(0.98f);
                int padding = AppUtils.dpToPx(3f);
                recyclerView.setPadding(padding, padding, padding, 0);
                // With one hotel snapping is detached; a later bind with more hotels reattaches it.
                snapHelper.attachToRecyclerView(null);
            }
            wizardAdapter.setListener(listener);
            // Unlike the small-list widget, no SearchParams are passed with the hotels here.
            wizardAdapter.setHotels(hotels, null);
            wizardAdapter.setSlasherPercentage(data.getData().getHotelSlasherPercentage());
            recyclerView.setVisibility(View.VISIBLE);
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(WizardWidgetConfig data, Object payload) {
        bind(data);
    }

    public void setListener(SavedHotelActionListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor used by the scroll handler; it reads the field on each call, so a later
     * setListener takes effect for drags without a rebind.
     */
    public static SavedHotelActionListener getListener(WizardWidgetView wizardWidgetView) {
        return wizardWidgetView.listener;
    }

}
