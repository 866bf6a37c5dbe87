/*
 * Shows a titled two-column hotel grid, with two shimmer placeholders while data loads and a
 * footer that pages more hotels in or collapses them. bind stores the config, resets the paging
 * and impression state, and computes counts from the hotel list. For data state 3 it hands the
 * config to the adapter, then switches between content and shimmer. Scrolling, grid taps, image
 * loads and footer or header clicks each report to the plugin taken from the config. Clicks open
 * URLs or hotels through ActionHandler2.
 */
package com.lormevan.consumer.home.v2.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.home.v2.model.configs.Hotel2X2WidgetConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.Hotel2X2Adapter;
import unnamed.ActionHandler2;
import unnamed.BindableView;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.DrawableUtils;
import unnamed.HotelSelectionListener;
import unnamed.StringUtils4;
import unnamed.WeakPlaybackListener;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;

/**
 * Hotel 2x2 view
 * <p>
 * Consists of a title, 2x2 grid view, footer and shimmer
 */
public class Hotel2X2WidgetView extends OyoLinearLayout implements BindableView<Hotel2X2WidgetConfig> {

    /**
     * The last bound config. bind skips a new model that equals it, and computeItemCounts reads
     * the hotel list from it.
     */
    public Hotel2X2WidgetConfig widgetConfig;
    /**
     * Cast from the config's plugin on each bind. The scroll, click and image callbacks call it
     * directly, so bind is expected to have set it before any of them fire.
     */
    public WeakPlaybackListener widgetPlugin;
    public Hotel2X2Adapter adapter;

    public OyoTextView titleView;
    public RecyclerView recyclerView;
    public View loadedContainer;

    /**
     * True once the grid shows every hotel. The next footer v2 click then collapses it back to
     * visibleCount.
     */
    public boolean expanded = false;
    public String footerUrl;
    public String headerCtaUrl;

    /*
     * Fixed number of visible response we need to show
     */
    public final int defaultItemCount = 4;

    /*
    Number of hotels shown initially and added on each expansion
     */
    public int visibleCount = 0;
    /**
     * The item count last given to the adapter while paging forward. It grows by visibleCount per
     * expansion step.
     */
    public int displayedCount = 0;
    /**
     * Size of the bound hotel list.
     */
    public int totalCount = 0;
    /**
     * Not assigned in this class. It is sent with every scroll and tap report to the plugin.
     */
    public int selectedPosition = -1;
    /**
     * Next item index not yet reported. It only grows until a new config is bound, so each index is
     * reported at most once per config.
     */
    public int impressionIndex = 0;

    /**
     * Opens URLs and hotels. It is built in initViews from the view's context.
     */
    public ActionHandler2 hotelClickHandler;

    public OyoTextView footerView, footerV2View, headerCtaView;
    public OyoShimmerLayout shimmerLayout1, shimmerLayout2;

    public Hotel2X2WidgetView(Context context) {
        this(context, null);
    }

    public Hotel2X2WidgetView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is inflated and the listeners are attached once
     * per instance.
     */
    public Hotel2X2WidgetView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflates with attachToRoot true, so the findViewById calls below find children of the
        // inflated layout inside this view.
        LayoutInflater.from(context).inflate(R.layout.hotel_2x2_widget_view, this, true);
        setOrientation(LinearLayout.VERTICAL);
        shimmerLayout1 = findViewById(R.id.hotel_loading_shimmer1);
        shimmerLayout2 = findViewById(R.id.hotel_loading_shimmer2);
        loadedContainer = findViewById(R.id.hotel_2x2_loaded);
        titleView = findViewById(R.id.hotel_2x2_widget_title);
        recyclerView = findViewById(R.id.hotel_2x2_rv);
        footerView = findViewById(R.id.hotel_2x2_footer);
        footerV2View = findViewById(R.id.hotel_2x2_footer_v2);
        headerCtaView = findViewById(R.id.hotel_2x2_header_cta);

        // The same manager is captured by the scroll listener below to look up the last visible
        // position.
        final GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        // The selection and image listeners are field initializers. Those run after super() and
        // before the rest of the constructor, so both are already set when initViews is called
        // from it.
        adapter = new Hotel2X2Adapter(hotelSelectionListener, imageLoadListener);
        // Orientation 0 is DividerItemDecoration.HORIZONTAL. The transparent drawable only spaces
        // neighbouring items apart by its width.
        DividerItemDecoration dividerInside = new DividerItemDecoration(getContext(), 0);
        dividerInside.setDrawable(DrawableUtils.createDividerDrawable(getContext(),
                1, R.color.transparent));
        recyclerView.addItemDecoration(dividerInside);
        recyclerView.setAdapter(adapter);

        Drawable footerBg = DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.selector_green),
                AppUtils2.dpToPx(1), ResourceUtils.getColor(R.color.transparent),
                AppUtils2.dpToPx(4));
        footerV2View.setBackground(footerBg);

        // The cast needs the view to be created with a BaseActivity context. Any other context
        // throws ClassCastException here.
        hotelClickHandler = new ActionHandler2((BaseActivity) context);
        footerView.setOnClickListener(this::onFooterClicked);
        footerV2View.setOnClickListener(this::onFooterV2Clicked);
        headerCtaView.setOnClickListener(this::onHeaderCtaClicked);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // -1 when no item is laid out, which leaves the loop below idle.
                int lastVisible = layoutManager.findLastVisibleItemPosition();

                // Report every item up to the last visible one that was not reported yet
                while (impressionIndex <= lastVisible) {
                    widgetPlugin.onRangeChanged(impressionIndex, selectedPosition);
                    impressionIndex++;
                }
            }
        });
    }

    /**
     * Null models and models equal to the bound config are skipped, so rebinding the same data
     * keeps the paging state and sends no repeat impressions.
     */
    @Override
    public void bind(Hotel2X2WidgetConfig model) {
        if (model == null) {
            return;
        }

        if (this.widgetConfig != null && this.widgetConfig.equals(model)) {
            return;
        }
        this.widgetConfig = model;
        expanded = false;
        // Starting again at 0 lets scrolling report positions of the new data from the top.
        impressionIndex = 0;
        // Must run before updateFooter, which picks the footer from totalCount.
        computeItemCounts();
        // A null plugin passes this cast. A plugin of another type throws ClassCastException.
        widgetPlugin = (WeakPlaybackListener) model.getWidgetPlugin();
        titleView.setText(model.getTitle());
        updateFooter();
        if (model.getDataState() == 3) {
            // setSearchParams is called only for a non-empty data URL. Otherwise the adapter gets
            // just the config.
            if (!StringUtils4.isEmpty(model.dataUrl)) {
                SearchParams searchParams = new SearchParams(Uri.parse(model.dataUrl));
                adapter.setSearchParams(searchParams);
            }
            adapter.bindWidgetConfig(model);
        }

        // Runs for every data state. A state other than 1, 2 or 3 leaves visibility and shimmers
        // unchanged.
        updateLoadingState(model);
    }

    /**
     * The payload is ignored. Partial updates take the full bind, which still skips an equal
     * config.
     */
    @Override
    public void bind(Hotel2X2WidgetConfig model, Object payload) {
        bind(model);
    }

    /**
     * State 3 reports the config's position as selected and swaps both shimmers for the content.
     * States 1 and 2 report empty, hide the content and show both shimmers.
     */
    public final void updateLoadingState(Hotel2X2WidgetConfig model) {
        if (model.getDataState() == 3) {
            widgetPlugin.onSelected(model.getPosition());
            loadedContainer.setVisibility(VISIBLE);
            shimmerLayout1.setVisibility(GONE);
            shimmerLayout1.stop();
            shimmerLayout2.setVisibility(GONE);
            shimmerLayout2.stop();
        } else if (model.getDataState() == 2 || model.getDataState() == 1) {
            widgetPlugin.onEmpty();
            loadedContainer.setVisibility(GONE);
            shimmerLayout1.setVisibility(VISIBLE);
            // Starting the shimmer is posted, so it runs on a later main-thread pass after the
            // visibility change rather than inside bind.
            shimmerLayout1.post(this::startShimmer1);
            shimmerLayout2.setVisibility(VISIBLE);
            shimmerLayout2.post(this::startShimmer2);
        }
    }

    private void startShimmer1() {
        shimmerLayout1.start();
    }

    private void startShimmer2() {
        shimmerLayout2.start();
    }

    private void onFooterClicked(View view) {
        handleFooterAction();
    }

    /**
     * Opens footerUrl only when it is non-empty. onRefresh is reported either way.
     */
    public final void handleFooterAction() {
        if (!StringUtils4.isEmpty(footerUrl)) {
            hotelClickHandler.openUrl(footerUrl);
        }
        widgetPlugin.onRefresh();
    }

    private void onFooterV2Clicked(View view) {
        toggleFooterExpansion();
    }

    /**
     * While collapsed, each click adds visibleCount items until the next step would reach
     * totalCount. That click shows all hotels and sets expanded, and the next click collapses to
     * visibleCount. Example: totalCount 10 and visibleCount 4 give 4, 8, 10 (expanded), then 4
     * again.
     */
    public final void toggleFooterExpansion() {
        if (expanded) {
            // Set the displayed counts to visible counts and notify data set changed
            adapter.setItemCount(visibleCount);
            displayedCount = visibleCount;
            // Read after setItemCount, so the label reflects the collapsed count and shows see
            // more.
            footerV2View.setText(getFooterText());
            widgetPlugin.onComplete();
            expanded = !expanded;
        } else {
            // With totalCount 8 and 4 shown, 4 + 4 is not below 8, so the else branch shows all 8
            // and sets expanded.
            if (displayedCount + visibleCount < totalCount) {
                displayedCount += visibleCount;
                adapter.setItemCount(displayedCount);
            } else {
                adapter.setItemCount(totalCount);
                expanded = !expanded;
            }
            footerV2View.setText(getFooterText());
        }
        // Runs in both branches, so the grid redraws with the new item count.
        adapter.notifyDataSetChanged();
    }

    /**
     * footerView is always hidden. The v2 footer appears only when there are more hotels than
     * defaultItemCount, so 5 or more, and 4 or fewer hide it.
     */
    public final void updateFooter() {
        footerView.setVisibility(GONE);

        // Display footer version 2 when total count is greater than this
        if (totalCount <= defaultItemCount) {
            footerV2View.setVisibility(GONE);
        } else {
            footerV2View.setText(getFooterText());
            footerV2View.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows see less only when the adapter already shows every hotel, e.g. 10 of 10. Any other
     * count, e.g. 4 of 10, shows see more.
     */
    private String getFooterText() {
        int textResource = adapter.getItemCount() != totalCount
                ? R.string.see_more
                : R.string.see_less;

        return ResourceUtils.getString(textResource);
    }

    private void onHeaderCtaClicked(View view) {
        handleHeaderCtaAction();
    }

    /**
     * Same pattern as the footer: opens headerCtaUrl when non-empty and reports onRefresh
     * regardless.
     */
    public final void handleHeaderCtaAction() {
        if (!StringUtils4.isEmpty(headerCtaUrl)) {
            hotelClickHandler.openUrl(headerCtaUrl);
        }
        widgetPlugin.onRefresh();
    }

    /**
     * Glide listener handed to the adapter. Returning false from each callback leaves Glide to
     * update the target itself.
     */
    public RequestListener<Drawable> imageLoadListener = new RequestListener<Drawable>() {
        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            widgetPlugin.onError();
            return false;
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            widgetPlugin.onError();
            return false;
        }
    };

    public HotelSelectionListener hotelSelectionListener = new HotelSelectionListener() {
        @Override
        public void onHotelSelectedWithFlag(Hotel hotel, int position, boolean isPreferred, int slasherPerc, SearchParams searchParams) {
            // Reports the tapped position, the hotel id as a string and selectedPosition before
            // the hotel is opened.
            widgetPlugin.onMessage(position, String.valueOf(hotel.id), selectedPosition);
            hotelClickHandler.openHotel(hotel, position, isPreferred, slasherPerc, searchParams);
        }

        @Override
        public void onHotelSelected(Hotel hotel, int position, SearchParams searchParams, int slasherPercentage) {
        }
    };

    /**
     * visibleCount is the smaller of totalCount and 4, and displayedCount starts equal to it, e.g.
     * 10 hotels give 4 and 3 hotels give 3. totalCount is assigned only for a non-empty hotel
     * list, so a config without hotels keeps the previous count.
     */
    public final void computeItemCounts() {
        if (widgetConfig.getHotelDataResponse() != null
                && !CollectionUtils.isEmpty(widgetConfig.getHotelDataResponse().hotels)) {
            totalCount = widgetConfig.getHotelDataResponse().hotels.size();
        }

        // Number of visible hotels in view, totalCount in case of less the
        // default number, defaultCount is max visible count
        visibleCount = totalCount >= defaultItemCount ? defaultItemCount : totalCount;
        displayedCount = visibleCount;
    }
}
