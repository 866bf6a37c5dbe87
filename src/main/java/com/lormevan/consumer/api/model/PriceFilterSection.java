/*
 * Shows one price-range row in a filter list and binds a range seek bar to the minimum and maximum
 * price stored in a Filters object. On bind, the holder receives the filters and its owning
 * section. updateViews then sets the bar's bounds and thumbs, each snapped to a multiple of the
 * seek interval, so the bar counts in steps of that interval rather than in currency units.
 * Dragging turns thumb positions back into prices, stores them in the filters, and refreshes the
 * label. It also tells the selection listener only when the section flips between changed and
 * unchanged. The seek interval is a static field that every holder shares.
 */
package com.lormevan.consumer.api.model;

import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.FilterLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RangeSeekBar;

import unnamed.DrawableUtils;
import unnamed.StringUtils4;

public class PriceFilterSection extends FilterSection {

    /**
     * Price represented by one seek bar step. It is static, so the last holder to call
     * setSeekInterval decides the value for all holders: 100 when the maximum price range exceeds
     * 1000, otherwise 10.
     */
    private static int mSeekInterval = 10;


    @Override
    public boolean isSectionChanged() {
        // With no filters attached, the section counts as unchanged.
        return mFilters != null &&
                (mFilters.isMinPriceRangeChanged() ||
                 mFilters.isMaxPriceRangeChanged());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 1 gets a holder; any other type returns null, so callers should check
        // canHandleViewType first.
        return canHandleViewType(viewType) ? new PriceViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.plugin_filter_price_item, parent, false), mItemsSelectionChangeListener) : null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, int type) {
        PriceViewHolder priceViewHolder = (PriceViewHolder) viewHolder;
        // Filters must be set before updateViews, because every holder step returns early while
        // they are null; passing a different Filters object also clears isPriceFilterAdded.
        priceViewHolder.setUnProcessedFilters(mFilters);
        priceViewHolder.setPriceFilterSection(PriceFilterSection.this);
        priceViewHolder.updateViews();
    }

    @Override
    public int getCount() {
        // The section always contributes exactly one row, the price slider.
        return 1;
    }

    @Override
    public boolean canHandleViewType(int type) {
        return (type == 1);
    }

    public static class PriceViewHolder extends RecyclerView.ViewHolder {

        private FilterLayout
                .ItemsSelectionListener
                mItemsSelectionChangeListener;
        private Filters mUnProcessedFilters;
        private RangeSeekBar<Integer> mSeekBar;
        private OyoTextView tvPriceRange;

        private PriceFilterSection mFilterSection;
        /**
         * Records whether the listener was last told the section is changed, so onPriceRangeChange
         * notifies only on a flip and not on every drag step.
         */
        private boolean isPriceFilterAdded;

        public PriceViewHolder(View view, FilterLayout
                .ItemsSelectionListener itemsSelectionChangeListener) {
            super(view);
            this.tvPriceRange = (OyoTextView) view.findViewById(R.id.tv_price_range);
            this.mItemsSelectionChangeListener = itemsSelectionChangeListener;
            initViews(view);
        }

        private void setSeekBarRange() {
            if (mUnProcessedFilters == null) {
                return;
            }

            // Refreshed first because the static interval may have been set by another holder
            // bound to different filters; the modulo arithmetic below depends on it.
            setSeekInterval();

            int minPriceRange = mUnProcessedFilters.getMinPriceRange();
            int maxPriceRange = mUnProcessedFilters.getMaxPriceRange();

            int rangeMin=0,rangeMax=0;

            // Snap the minimum down and the maximum up to multiples of the seek interval
            int r = minPriceRange % mSeekInterval;
            rangeMin = minPriceRange - r;
            r = maxPriceRange % mSeekInterval;
            rangeMax = maxPriceRange + (r != 0 ? mSeekInterval - r : 0);

            // The bar works in step units. For example, with min 1234 and max 5678 the interval
            // becomes 100: 1234 snaps down to 1200, 5678 snaps up to 5700, and the bar spans 12 to
            // 57.
            mSeekBar.setRangeValues(rangeMin / mSeekInterval, rangeMax / mSeekInterval);
        }

        /**
         * Stores the prices in the filters before refreshing the label, so the changed-flags read
         * in onPriceRangeChange already see the new values.
         */
        private void setSelectedMinMaxPrice(int minPrice, int maxPrice,boolean notify) {
            if (mUnProcessedFilters == null) {
                return;
            }
            mUnProcessedFilters.updateSelectedMinMaxPrices(minPrice, maxPrice);
            onPriceRangeChange(minPrice, maxPrice, notify);
        }

        private void updateSelectedPrices() {
            if (mUnProcessedFilters == null) {
                return;
            }
            // Recomputed here too because updateSelectedPrices may run without setSeekBarRange
            // having just run.
            setSeekInterval();

            int tempSelectedOptionMin = mUnProcessedFilters.getMinSelectedPriceOrDefault();
            int tempSelectedOptionMax = mUnProcessedFilters.getMaxSelectedPriceOrDefault();

            int selectedOptionMin = 0, selectedOptionMax = 0;
            int r = tempSelectedOptionMin % mSeekInterval;
            selectedOptionMin = tempSelectedOptionMin - r;

            r = tempSelectedOptionMax % mSeekInterval;
            // Same snapping as the bar bounds: with interval 10, a selection of 347 to 892 becomes
            // 340 to 900, placing the thumbs at 34 and 90.
            selectedOptionMax = tempSelectedOptionMax + (r == 0 ? 0 : mSeekInterval - r);

            mSeekBar.setSelectedMinValue(selectedOptionMin / mSeekInterval);
            mSeekBar.setSelectedMaxValue(selectedOptionMax / mSeekInterval);

            // Passes notify=false so that binding writes the snapped prices and sets
            // isPriceFilterAdded as a baseline without firing the listener.
            setSelectedMinMaxPrice(selectedOptionMin,selectedOptionMax,false);
        }

        public void initViews(View view) {
            this.mSeekBar = (RangeSeekBar<Integer>) view.findViewById(R.id.seekbar);
            this.mSeekBar.setActiveColor(ContextCompat.getColor(view.getContext(),
                    R.color.filter_primary_color));
            this.mSeekBar.setInactiveColor(ContextCompat.getColor(view.getContext(),
                    R.color.black_with_opacity_10));
            // Callbacks fire during a drag, not only on release, so the filters, label and
            // listener all update while the thumb moves.
            this.mSeekBar.setNotifyWhileDragging(true);
            this.mSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue, boolean isFinished) {
                    // Thumb units are converted back to prices, e.g. thumb 12 at interval 100
                    // gives 1200; the isFinished flag is ignored.
                    setSelectedMinMaxPrice(minValue * mSeekInterval, maxValue * mSeekInterval,true);
                }
            });
        }

        public void onPriceRangeChange(int min, int max, boolean notify) {
            if (mUnProcessedFilters == null) {
                return;
            }
            String editedCurrencySymbol = mUnProcessedFilters.currencySymbol;
            tvPriceRange.
                    setText(StringUtils4.formatPrice(editedCurrencySymbol, min) + " - " +
                            StringUtils4.formatPrice(editedCurrencySymbol, max));

            // When reached from setSelectedMinMaxPrice, these flags already reflect the prices
            // that were just stored.
            boolean isPriceChanged = mUnProcessedFilters.isMaxPriceRangeChanged()
                    || mUnProcessedFilters.isMinPriceRangeChanged();

            // The flag is updated even when notify is false, so a silent bind still records
            // whether the next user change is a real transition.
            if (!isPriceFilterAdded && isPriceChanged) {
                isPriceFilterAdded = true;
                if(notify) {
                    mItemsSelectionChangeListener.onSectionSelectionChanged(true, mFilterSection);
                }
            } else if (isPriceFilterAdded && !isPriceChanged) {
                isPriceFilterAdded = false;
                if(notify) {
                    mItemsSelectionChangeListener.onSectionSelectionChanged(false, mFilterSection);
                }
            }
            // The label turns red whenever either bound differs from its range; otherwise it uses
            // the default text colour.
            tvPriceRange.setTextColor(ContextCompat.getColor(AppController.getInstance(),
                    isPriceChanged ? R.color.red : R.color.black_with_opacity_87));
        }


        public void setPriceFilterSection(PriceFilterSection priceFilterSection) {
            mFilterSection = priceFilterSection;
        }

        public void setSeekInterval() {
            mSeekInterval = ((mUnProcessedFilters != null && mUnProcessedFilters.getMaxPriceRange() > 1000) ? 100 : 10);
        }

        public void setUnProcessedFilters(Filters mProcessedFilters) {
            // Compares references, so rebinding the same Filters object keeps the transition
            // state, while a new object starts again from "not added".
            if (this.mUnProcessedFilters != mProcessedFilters) {
                isPriceFilterAdded = false;
            }
            this.mUnProcessedFilters = mProcessedFilters;
        }

        public void updateViews() {
            // Bounds are set before the thumbs so the selected values fall inside the new range;
            // both steps refresh the interval themselves.
            setSeekBarRange();
            updateSelectedPrices();
        }
    }
}
