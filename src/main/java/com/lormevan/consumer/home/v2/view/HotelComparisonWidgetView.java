/*
 * Shows a hotel comparison widget with a shimmer placeholder while data loads: one hotel bound
 * into a separate card and the remaining hotels in a horizontal list. bind resets the
 * scroll-report index and keeps the config's plugin only if it is a HotelComparisonPlugin. For
 * data state 3 with two or more hotels, it feeds hotels 1 to n-1 to the adapter and binds hotel 0
 * into the card, each with its own selection label. ComparisonScrollListener reads and advances
 * currentIndex through the static accessors. Hotel taps report to the plugin before the hotel
 * opens.
 */
package com.lormevan.consumer.home.v2.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.home.v2.model.configs.FooterItem;
import com.lormevan.consumer.home.v2.model.configs.HotelComparisonWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.vm.HotelSelectionVm;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import unnamed.StringUtils;
import unnamed.HotelComparisonPlugin;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.BindableView;
import unnamed.ViewExtensionsKt;
import unnamed.DrawableUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.HotelSelectionListener;
import unnamed.StringUtils4;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.HotelComparisonAdapter;
import unnamed.ActionHandler2;
import androidx.databinding.DataBindingUtil;
import unnamed.HotelComparisonBinding;
import unnamed.AppUtils2;

public final class HotelComparisonWidgetView extends LinearLayout implements
        BindableView<HotelComparisonWidgetConfig> {

    /**
     * The last bound config. bind compares through Intrinsics.areEqual, which also handles null,
     * and skips an equal model.
     */
    public HotelComparisonWidgetConfig widgetConfig;
    public HotelComparisonBinding binding;
    public ActionHandler2 hotelClickHandler;
    /**
     * Null when the config's plugin is not a HotelComparisonPlugin. Each use here and in
     * ComparisonScrollListener checks for null first.
     */
    public HotelComparisonPlugin widgetPlugin;
    public HotelComparisonAdapter adapter;
    /**
     * Not assigned in this class. It is sent with scroll and tap reports to the plugin.
     */
    public int selectedPosition = -1;
    /**
     * Index of the next item not yet reported on scroll. Only ComparisonScrollListener advances
     * it, and bind resets it for a new config.
     */
    public int currentIndex;

    /**
     * When defStyleAttr has the bit with value 2 set, attrs is replaced with null before
     * delegating. Otherwise attrs is passed on unchanged.
     */
    public HotelComparisonWidgetView(Context context, AttributeSet attrs,
                                     int defStyleAttr, DefaultConstructorMarker constructorMarker) {
        this(context, (defStyleAttr & 2) != 0 ? (AttributeSet) null : attrs);
    }

    public HotelComparisonWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflates the layout into this view and returns its binding. The binding is stored before
        // initViews reads it.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.hotel_comparison_widget_view, this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…_widget_view, this, true)");
        this.binding = (HotelComparisonBinding) binding;
        initViews(context);
    }

    /**
     * These static accessors are how ComparisonScrollListener and the selection listener read and
     * write this view's state.
     */
    public static final int getCurrentIndex(HotelComparisonWidgetView view) {
        return view.currentIndex;
    }

    public static final int getSelectedPosition(HotelComparisonWidgetView view) {
        return view.selectedPosition;
    }

    public static final ActionHandler2 getHotelClickHandler(HotelComparisonWidgetView view) {
        return view.hotelClickHandler;
    }

    public static final HotelComparisonPlugin getWidgetPlugin(HotelComparisonWidgetView view) {
        return view.widgetPlugin;
    }

    public static final void setCurrentIndex(HotelComparisonWidgetView view, int currentIndex) {
        view.currentIndex = currentIndex;
    }

    /**
     * A field initializer, so it is set before the constructor calls initViews, which passes it to
     * the adapter. The flagged callback reports position, hotel id and selectedPosition if a
     * plugin exists, then opens the hotel through the click handler.
     */
    public final HotelSelectionListener hotelListener = new HotelSelectionListener() {
        @Override
        public void onHotelSelectedWithFlag(@NotNull Hotel hotel, int position, boolean isPreferred, int slasherPerc, @NotNull SearchParams searchParams) {
            Intrinsics.checkNotNullParameter(hotel, "hotel");
            Intrinsics.checkNotNullParameter(searchParams, "searchParams");
            HotelComparisonPlugin widgetPlugin = getWidgetPlugin(HotelComparisonWidgetView.this);
            if (widgetPlugin != null) {
                widgetPlugin.onMessage(position, String.valueOf(hotel.id), getSelectedPosition(HotelComparisonWidgetView.this));
            }
            ActionHandler2 hotelClickHandler = getHotelClickHandler(HotelComparisonWidgetView.this);
            if (hotelClickHandler != null) {
                hotelClickHandler.openHotel(hotel, position, isPreferred, slasherPerc, searchParams);
            }
        }

        @Override
        public void onHotelSelected(@NotNull Hotel hotel, int position, @NotNull SearchParams searchParams, int slasherPercentage) {
            Intrinsics.checkNotNullParameter(hotel, "hotel");
            Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        }

    };

    /**
     * The pinned card is 43% of the screen width and fills the parent's height. Example: a 1080 px
     * screen gives 464 px, truncated from 464.4.
     */
    private LinearLayout.LayoutParams getSelectedHotelLayoutParams() {
        int width = (int) (AppUtils2.getScreenWidth(getContext()) * 0.43f);
        return new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The scroll listener holds this view rather than copies of its fields, so it sees the plugin
     * and currentIndex set by later binds.
     */
    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        HotelComparisonBinding binding = this.binding;
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.comparisonList.setLayoutManager(linearLayoutManager);
        hotelClickHandler = new ActionHandler2((BaseActivity) context);
        adapter = new HotelComparisonAdapter(hotelListener);
        binding.comparisonList.setAdapter(adapter);
        binding.comparisonList.addOnScrollListener(new ComparisonScrollListener(linearLayoutManager, this));

        // A transparent 1dp by 0dp rectangle. As a horizontal divider it spaces neighbouring items
        // 1dp apart without drawing anything visible.
        DividerItemDecoration dividerInside = new DividerItemDecoration(getContext(), 0);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setSize(AppUtils2.dpToPx(1), AppUtils2.dpToPx(0));
        drawable.setColor(ContextCompat.getColor(context, R.color.transparent));
        dividerInside.setDrawable(drawable);
        binding.comparisonList.addItemDecoration(dividerInside);
        binding.comparisonItemView.setLayoutParams(getSelectedHotelLayoutParams());
        binding.comparisonItemView.applyCardElevation();
    }

    /**
     * Uses the title of the first footer CTA whose category matches similar_hotel and whose title
     * is non-empty. Otherwise it falls back to the select string. The colour is red either way.
     */
    public final HotelSelectionVm createSimilarHotelSelection(HotelComparisonWidgetConfig model) {

        if (model.getFooterData() != null) {
            List<FooterItem> footerItems = model.getFooterData().getFooterSelectionCtas();
            if (footerItems != null ) {
                for ( FooterItem item : footerItems) {
                    if (StringUtils.equals("similar_hotel", item.getCategory(), true) && !StringUtils4.isEmpty(item.getTitle())) {
                        String selectText = item.getTitle();
                        Intrinsics.checkNotNull(selectText);
                        return new HotelSelectionVm(selectText , ContextCompat.getColor(getContext(), R.color.red));
                    }
                }
            }
        }

        String selectText = getContext().getString(R.string.select);
        Intrinsics.checkNotNullExpressionValue(selectText, "context.getString(R.string.select)");
        return new HotelSelectionVm(selectText , ContextCompat.getColor(getContext(), R.color.red));
    }

    /**
     * The same lookup for the current_hotel category, falling back to the selected string, with
     * grey text.
     */
    public final HotelSelectionVm createCurrentHotelSelection(HotelComparisonWidgetConfig model) {
        if (model.getFooterData() != null) {
            List<FooterItem> footerItems = model.getFooterData().getFooterSelectionCtas();
            if (footerItems != null ) {
                for ( FooterItem item : footerItems) {
                    if (StringUtils.equals("current_hotel", item.getCategory(), true) && !StringUtils4.isEmpty(item.getTitle())) {
                        String selectText = item.getTitle();
                        Intrinsics.checkNotNull(selectText);
                        return new HotelSelectionVm(selectText , ContextCompat.getColor(getContext(), R.color.grey_text));
                    }
                }
            }
        }

        String selectText = getContext().getString(R.string.selected);
        Intrinsics.checkNotNullExpressionValue(selectText, "context.getString(R.string.selected)");
        return new HotelSelectionVm(selectText , ContextCompat.getColor(getContext(), R.color.grey_text));
    }

    /**
     * State 3 reports the position as selected and swaps the shimmer for the content group. States
     * 1 and 2 report empty and show the shimmer. Any other state changes nothing.
     */
    public final void updateLoadingState(HotelComparisonWidgetConfig model) {
        HotelComparisonBinding binding = this.binding;
        if (model.getDataState() == 3) {
            HotelComparisonPlugin widgetPlugin = this.widgetPlugin;
            if (widgetPlugin != null) {
                widgetPlugin.onSelected(model.getPosition());
            }
            binding.contentGroup.setVisibility(View.VISIBLE);
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.shimmerLayout.stop();
        } else if (model.getDataState() == 2 || model.getDataState() == 1) {
            HotelComparisonPlugin widgetPlugin = this.widgetPlugin;
            if (widgetPlugin != null) {
                widgetPlugin.onEmpty();
            }
            binding.contentGroup.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            // The lambda captures the local binding. The start is posted to run on a later
            // main-thread pass after the visibility change.
            binding.shimmerLayout.post(() -> startShimmerAnimation(binding));
        }
    }

    public static final void startShimmerAnimation(HotelComparisonBinding $this$apply) {
        Intrinsics.checkNotNullParameter($this$apply, "$this_apply");
        $this$apply.shimmerLayout.start();
    }

    /**
     * Binds the card with the hotel, the response's slasher percentage passed through
     * doubleOrZero, and search params parsed from the data URL, or from an empty string when it is
     * null. A null hotel leaves the card unchanged.
     */
    public final void bindFirstHotel(Hotel hotel, HotelComparisonWidgetConfig model) {
        if(hotel != null) {
            double doubleOrZero = BooleanUtils.doubleOrZero((model.getHotelDataResponse() == null ? null : Double.valueOf(model.getHotelDataResponse().slasherPercentage)));
            SearchParams it = new SearchParams(Uri.parse(model.getDataUrl() == null ? "" : model.getDataUrl()));
            HotelSelectionVm hotelSelection = createCurrentHotelSelection(model);
            binding.comparisonItemView.bind(hotel, doubleOrZero, it, hotelSelection);
        }
    }

    /**
     * Null or equal configs are skipped. Otherwise currentIndex is reset, so scrolling reports
     * from position 0 again. Example: with state 3 and hotels [A, B, C], the list gets [B, C] and
     * the card gets A. With fewer than two hotels or any other state, only the title and loading
     * state change.
     */
    @Override
    public void bind(final HotelComparisonWidgetConfig model) {
        if (model == null) {
            return;
        }
        if(widgetConfig != null && Intrinsics.areEqual(widgetConfig , model)){
            return;
        }
        this.widgetConfig = model;
        currentIndex = 0;
        this.widgetPlugin = (model.getWidgetPlugin() instanceof HotelComparisonPlugin)
                ? (HotelComparisonPlugin) model.getWidgetPlugin()
                : null;
        binding.titleText.setText(model.getTitle());
        if (model.getDataState() == 3) {
            if (!AppUtils2.isNullOrEmptyCollection(model.getHotelDataResponse() == null ? null : model.getHotelDataResponse().hotels)) {
                if (BooleanUtils.intOrZero((model.getHotelDataResponse() == null)
                        ? null
                        : Integer.valueOf(model.getHotelDataResponse().hotels.size())) > 1) {
                    if (!StringUtils4.isEmpty(model.getDataUrl())) {
                        SearchParams searchParams = new SearchParams(Uri.parse(model.getDataUrl()));
                        HotelComparisonAdapter hotelComparisonAdapter = adapter;
                        if (hotelComparisonAdapter != null) {
                            hotelComparisonAdapter.setSearchParams(searchParams);
                        }
                    }
                    HotelComparisonAdapter hotelComparisonAdapter = adapter;
                    if (hotelComparisonAdapter != null) {
                        hotelComparisonAdapter.applyWidgetConfig(model, createSimilarHotelSelection(model));
                    }
                    HotelComparisonAdapter hotelComparisonAdapter1 = adapter;
                    if (hotelComparisonAdapter1 != null) {
                        List<Hotel> hotelList = model.getHotelDataResponse() == null
                                ? null
                                : model.getHotelDataResponse().hotels;
                        // subList(1, size) drops the first hotel, which goes to the card. size
                        // above 1 was checked, so the range always holds at least one hotel.
                        List<Hotel> subList = hotelList == null ? null : hotelList.subList(1,
                                (model.getHotelDataResponse() == null ? null : model.getHotelDataResponse().hotels).size());
                        ViewExtensionsKt.submitListSafely(hotelComparisonAdapter1, subList);
                    }
                    // Index 0 is the hotel left out of the list above.
                    bindFirstHotel(model.getHotelDataResponse() == null ? null : model.getHotelDataResponse().hotels.get(0), model);
                }
            }
        }
        // Runs for every data state, including when too few hotels were present to bind the list.
        updateLoadingState(model);
    }

    /**
     * The payload is ignored, apart from the non-null check, which throws on a null payload.
     */
    @Override
    public void bind(HotelComparisonWidgetConfig widgetConfig, Object payload) {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        Intrinsics.checkNotNullParameter(payload, "payload");
        bind(widgetConfig);
    }
}
