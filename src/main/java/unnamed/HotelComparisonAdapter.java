/*
 * Shows hotels side by side in a comparison list, backed by a ListAdapter that diffs with the
 * shared hotel diff callback. applyWidgetConfig loads the search parameters, slasher percentage,
 * config id and selection view model from a widget config. onBindViewHolder passes these shared
 * values, together with each hotel, to its HotelComparisonItemView. A tap looks up the hotel at
 * the holder's current position and reports it to the HotelSelectionListener, which may be null,
 * along with the position, config id and search parameters. Until a config is applied, the adapter
 * uses empty SearchParams, a new HotelSelectionVm, a zero slasher percent and config id zero.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2;
import com.lormevan.consumer.home.v2.model.configs.HotelComparisonWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.vm.HotelSelectionVm;
import com.lormevan.consumer.hotel_v2.view.custom.HotelComparisonItemView;

public final class HotelComparisonAdapter extends ListAdapter<Hotel, HotelComparisonAdapter.HotelComparisonViewHolder> {

    public static final Companion Companion = new Companion(null);
    /**
     * Every bind reads this value, and only applyWidgetConfig sets it.
     */
    public double slasherPercent;
    public int configId;
    public final HotelSelectionListener callback;
    public SearchParams searchParams;
    public HotelSelectionVm selectionVm;

    public final class HotelComparisonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public HotelComparisonItemView comparisonView;

        public HotelComparisonViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(HotelComparisonAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View dummy = itemView;
            this.comparisonView = (HotelComparisonItemView) dummy;
            // The width is computed once, when the holder is created, so each card keeps the size
            // from its creation time.
            FrameLayout.LayoutParams params = HotelComparisonAdapter.this.createItemLayoutParams(this.comparisonView);
            this.comparisonView.setLayoutParams(params);
            this.comparisonView.setOnClickListener(this);
        }

        public final HotelComparisonItemView getComparisonView() {
            return this.comparisonView;
        }

        @Override
        public void onClick(View clickView) {
            // The position is read at tap time, not bind time, so it reflects the list after diff
            // updates. The current list and this position go to runIfIndexValid, which supplies
            // the hotel to the block.
            int adapterPosition = getAdapterPosition();
            CollectionUtilsKt2.runIfIndexValid(HotelComparisonAdapter.this.getCurrentList(), adapterPosition,
                    new Function1<Hotel, Unit>() {
                        @Override
                        public Unit invoke(Hotel hotel) {
                            HotelSelectionListener callback = HotelComparisonAdapter.access$getCallback(HotelComparisonAdapter.this);
                            if (callback != null) {
                                // Taps from this list always pass true as the flag.
                                callback.onHotelSelectedWithFlag(hotel, adapterPosition, true,
                                        HotelComparisonAdapter.access$getConfigId(HotelComparisonAdapter.this),
                                        HotelComparisonAdapter.access$getSearchParams(HotelComparisonAdapter.this));
                            }
                            return Unit.INSTANCE;
                        }
                    });
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public HotelComparisonAdapter(HotelSelectionListener callback) {
        super(HotelDiffCallbackHolder.INSTANCE.getHotelDiffCallback());
        this.callback = callback;
        this.searchParams = new SearchParams();
        this.selectionVm = new HotelSelectionVm();
    }

    public static final HotelSelectionListener access$getCallback(HotelComparisonAdapter $this) {
        return $this.callback;
    }

    public static final FrameLayout.LayoutParams access$createItemLayoutParams(HotelComparisonAdapter $this, View view) {
        return $this.createItemLayoutParams(view);
    }

    public static final SearchParams access$getSearchParams(HotelComparisonAdapter $this) {
        return $this.searchParams;
    }

    public static final int access$getConfigId(HotelComparisonAdapter $this) {
        return $this.configId;
    }

    public final void setSearchParams(SearchParams searchParams) {
        Intrinsics.checkNotNullParameter(searchParams, "searchParams");
        this.searchParams = searchParams;
    }

    // Each card takes 43% of the screen width.
    public final FrameLayout.LayoutParams createItemLayoutParams(View itemView) {
        // For a 1080-pixel-wide screen, 1080 × 0.43 = 464.4, truncated by the int cast to 464
        // pixels. The height of -1 is MATCH_PARENT, so the card fills the row's height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (AppUtils2.getScreenWidth(itemView.getContext()) * 0.43f), -1);
        return layoutParams;
    }

    @Override
    public void onBindViewHolder(HotelComparisonViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        HotelComparisonItemView itemView = holder.getComparisonView();
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        itemView.bind((Hotel) item, this.slasherPercent, this.searchParams, this.selectionVm);
    }

    @Override
    public HotelComparisonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The item view is built in code rather than inflated. The holder constructor casts
        // itemView back to HotelComparisonItemView, so the two must stay in step.
        HotelComparisonItemView itemView = new HotelComparisonItemView(context, null, 0, 6, null);
        return new HotelComparisonViewHolder(itemView);
    }

    public final void applyWidgetConfig(HotelComparisonWidgetConfig widgetConfig, HotelSelectionVm selectionVm) {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        Intrinsics.checkNotNullParameter(selectionVm, "selectionVm");
        HomeHotelResponseV2 response = widgetConfig.getHotelDataResponse();
        // Without hotel data the whole config is ignored, and the previous search params, percent,
        // id and view model stay in place.
        if (response == null) {
            return;
        }
        String dataUrl = widgetConfig.getDataUrl();
        // A null data URL becomes an empty string so Uri.parse gets a value, and SearchParams is
        // then built from the parsed URI.
        if (dataUrl == null) {
            dataUrl = "";
        }
        this.searchParams = new SearchParams(Uri.parse(dataUrl));
        HomeHotelResponseV2 hotelDataResponse = widgetConfig.getHotelDataResponse();
        Double slasherPercentage = hotelDataResponse == null ? null : Double.valueOf(hotelDataResponse.slasherPercentage);
        this.slasherPercent = BooleanUtils.unboxOrZero(slasherPercentage);
        this.configId = widgetConfig.getId();
        // Nothing here calls submitList or notifies the adapter, so rows already bound keep the
        // old values until they are bound again.
        this.selectionVm = selectionVm;
    }
}
