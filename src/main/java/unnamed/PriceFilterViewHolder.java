/*
 * Drives a price range filter row: a seek bar that works in units of a price step, and a label
 * showing the selected prices. refresh sets the bar's bounds from the filter's full range and then
 * restores the selection, rounding min down and max up to the step; bar changes convert units back
 * to prices, store them in the filters and update the label, which may toggle the filters'
 * price-filter flag and notify the listener.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import android.view.View;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FilterSectionItem;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RangeSeekBar;

public class PriceFilterViewHolder extends FilterViewHolder {

    public OyoTextView priceRangeText;
    /**
     * Static, so all instances share one step; updatePriceStep overwrites it and the bar listener
     * reads it.
     */
    public static int priceStep = 10;
    public Filters filters;
    public RangeSeekBar<Integer> seekBar;
    public boolean priceFilterAdded;
    public Filters pendingFilters;

    public PriceFilterViewHolder(View itemView) {
        super(itemView);
        this.priceRangeText = itemView.findViewById(R.id.tv_price_range);

        setupSeekBar(itemView);
    }

    public static int getPriceStep() {
        return priceStep;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public void bind(int viewType, int section, int subSection, FilterSectionItem selectedItem) {
        refresh();
    }

    public void setupSeekBar(View rootView) {
        seekBar = (RangeSeekBar) rootView.findViewById(R.id.seekbar);
        seekBar.setActiveColor(ContextCompat.getColor(rootView.getContext(), R.color.filter_primary_color));
        seekBar.setInactiveColor(ContextCompat.getColor(rootView.getContext(), R.color.black_with_opacity_10));
        seekBar.setNotifyWhileDragging(true);

        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue, boolean fromUser) {
                // Bar values are step units, e.g. 12 with step 100 becomes 1200; the negated
                // fromUser is passed as updatePriceLabel's notify flag.
                applySelectedRange(PriceFilterViewHolder.this, minValue * PriceFilterViewHolder.getPriceStep(), maxValue * PriceFilterViewHolder.getPriceStep(), !fromUser);
            }
        });
    }

    public void updatePriceLabel(int minValue, int maxValue, boolean isUserTuching) {
        if (filters == null) {
            return;
        }
        String currencySymbol = filters.currencySymbol;
        String formattedPrice = StringUtils4.formatPrice(currencySymbol, minValue) + " - " + StringUtils4.formatPrice(currencySymbol, maxValue);
        priceRangeText.setText(formattedPrice);

        boolean changed = filters.isMaxPriceRangeChanged() || filters.isMinPriceRangeChanged();

        // Listener calls happen only when the filters' flag flips, so repeated moves in the same
        // state do not notify again; restoreSelectedRange passes false and never notifies.
        if (isUserTuching) {
            if (changed && !filters.isPriceFilterAdded()) {
                filters.setPriceFilterAdded(true);
                getListener().onPriceFilterChanged(true, getSection());
            } else if (filters.isPriceFilterAdded() && !changed) {
                filters.setPriceFilterAdded(false);
                getListener().onPriceFilterChanged(false, getSection());
            }
        }

        priceRangeText.setTextColor(ContextCompat.getColor(AppController.getInstance(), changed ? R.color.red : R.color.black_with_opacity_87));
    }

    public final void applyRangeBounds() {
        if (filters == null) {
            return;
        }
        updatePriceStep();
        int min = filters.getMinPriceRange();
        int max = filters.getMaxPriceRange();

        // Round min down and max up to a multiple of the price step
        int remPartMin = (min % priceStep == 0) ? 0 : -min % priceStep;
        int remPartMax = (max % priceStep == 0) ? 0 : priceStep - max % priceStep;

        min = min + remPartMin;
        max = max + remPartMax;
        seekBar.setRangeValues(min / priceStep, max / priceStep);
    }

    public void updatePriceStep() {
        // Uses 100 when the full range maximum exceeds 1000, otherwise 10, including when filters
        // is null.
        priceStep = filters != null && filters.getMaxPriceRange() > 1000 ? 100 : 10;
    }

    public final void applySelectedPrices(int min, int max, boolean changed) {
        if (filters == null) {
            return;
        }
        filters.updateSelectedMinMaxPrices(min, max);
        updatePriceLabel(min, max, changed);
    }

    public void setFilters(Filters filters) {
        this.pendingFilters = filters;
        // The local priceFilterAdded flag resets only when a different Filters object arrives; the
        // same instance keeps it.
        if (this.filters != filters) {
            priceFilterAdded = false;
        }
        this.filters = filters;
    }

    public final void restoreSelectedRange() {
        if (filters == null) {
            return;
        }

        updatePriceStep();
        int min = filters.getMinSelectedPriceOrDefault();
        int max = filters.getMaxSelectedPriceOrDefault();

        int remPartMin = (min % priceStep == 0) ? 0 : -min % priceStep;
        min = min + remPartMin;
        int remPartMax = (max % priceStep == 0) ? 0 : priceStep - max % priceStep;
        max = max + remPartMax;
        seekBar.setSelectedMinValue(min / priceStep);
        seekBar.setSelectedMaxValue(max / priceStep);
        // Passing false stores the rounded prices and refreshes the label without notifying the
        // listener.
        applySelectedPrices(min, max, false);
    }


    public static void applySelectedRange(PriceFilterViewHolder obj, int min, int max, boolean changed) {
        obj.applySelectedPrices(min, max, changed);
    }


    public void refresh() {
        // Bounds go first so the selection is placed on the bar's new range.
        applyRangeBounds();
        restoreSelectedRange();
    }
}
