/*
 * Renders and drives a price-range filter row in a filter list. The section supplies one row for
 * view type 1, and its view holder maps a range seek bar onto prices from a shared Filters object.
 * Prices are scaled down by a step (10, or 100 when the maximum range exceeds 1000) for the bar,
 * and scaled back up when the user drags. Each change is written into the Filters and redrawn as
 * text. When the changed or unchanged state flips during a drag, the change is reported to the
 * FilterChangeListener along with this section.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.Filters;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.hotel.bizlibrary.R;
import com.symerel.consumer.base.BaseApplication;
import com.lormevan.consumer.ui.view.FilterLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.symerel.consumer.ui.view.RangeSeekBar;

import unnamed.PriceFormatter;
import unnamed.DebugLogger2;

public class PriceFilterSection extends FilterSection {

    /**
     * Price step per seek bar unit; it is static, so every holder and section shares it, and each
     * call to setSeekInterval resets it for all of them.
     */
    private static int mSeekInterval = 10;

    @Override
    public boolean canHandleViewType(int viewType) {
        // Only view type 1 gets a holder; onCreateViewHolder returns null for any other type.
        return viewType == 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return canHandleViewType(viewType) ? new PriceViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.plugin_filter_price_item, parent, false), mItemsSelectionChangeListener) : null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int subIndex, int itemIndex) {
        // Filters are set first because updateViews reads them, and the section is set before any
        // callback can pass it to the listener.
        PriceViewHolder mHolder = (PriceViewHolder) holder;
        mHolder.setUnProcessedFilters(mFilters);
        mHolder.setPriceFilterSection(this);
        mHolder.updateViews();

    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public boolean isSectionChanged() {
        // False when no filters are bound.
        return mFilters != null && (mFilters.isMinPriceRangeChanged() || mFilters.isMaxPriceRangeChanged());
    }

    public static class PriceViewHolder extends RecyclerView.ViewHolder {

        private RangeSeekBar<Integer> mSeekBar;
        private OyoTextView tvPriceRange;
        private OyoTextView tvDisplayName;
        private TextView tvMinMoney;
        private TextView tvMaxMoney;
        private Filters mUnProcessedFilters;
        private String mDisplayName;
        private FilterLayout.FilterChangeListener mItemsSelectionChangeListener;
        private PriceFilterSection mFilterSection;
        /**
         * Whether the listener was last told that this section is changed; it is cleared when a
         * different Filters object is bound, so the next change is reported again.
         */
        private boolean isPriceFilterAdded;

        public PriceViewHolder(View itemView, final FilterLayout.FilterChangeListener mItemsSelectionChangeListener) {
            super(itemView);
            tvPriceRange = ((OyoTextView) itemView.findViewById(R.id.tv_price_range));
            tvDisplayName = ((OyoTextView) itemView.findViewById(R.id.tv_display_name));
            tvMinMoney = ((TextView) itemView.findViewById(R.id.tv_min_money));
            tvMaxMoney = ((TextView) itemView.findViewById(R.id.tv_max_money));
            this.mItemsSelectionChangeListener = mItemsSelectionChangeListener;

            initViews(itemView);
        }

        public void setPriceFilterSection(PriceFilterSection mFilterSection) {
            this.mFilterSection = mFilterSection;
        }

        public void initViews(View itemView) {
            mSeekBar = ((RangeSeekBar<Integer>) itemView.findViewById(R.id.seekbar));
            mSeekBar.setActiveColor(ContextCompat.getColor(itemView.getContext(), R.color.red));
            mSeekBar.setInactiveColor(ContextCompat.getColor(itemView.getContext(), R.color.black_with_opacity_10));
            mSeekBar.setNotifyWhileDragging(true);
            // Bar values are in steps, so each reported pair is multiplied back into prices and
            // sent with notification on; for example, 12 and 35 with a step of 100 become 1200 and
            // 3500.
            mSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
                @Override
                public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                    // handle changed range values
                    setSelectedMinMaxPrice(minValue * mSeekInterval, maxValue * mSeekInterval, true);
                }
            });

        }

        public void updateViews() {
            setSeekBarRange();
            updateSelectedPrices();

        }

        /**
         * Chooses the step from the unprocessed maximum range: 10 by default and 100 once the
         * range exceeds 1000, so a range of 5000 spans 50 units.
         */
        public void setSeekInterval() {
            mSeekInterval = 10;
            if (mUnProcessedFilters != null && mUnProcessedFilters.getMaxPriceRange() > 1000) {
                mSeekInterval = 100;
            }
        }

        private void setSeekBarRange() {
            if (mUnProcessedFilters == null) {
                return;
            }
            setSeekInterval();
            int minRangeValue = mUnProcessedFilters.getMinPriceRange();
            int maxRangeValue = mUnProcessedFilters.getMaxPriceRange();

            Integer defaultMax = mUnProcessedFilters.getDefaultMaxPrice();
            Integer defaultMin = mUnProcessedFilters.getDefaultMinPrice();

            // The end labels show the default prices, not the rounded range.
            tvMinMoney.setText("¥" + defaultMin);
            tvMaxMoney.setText("¥" + defaultMax);

            // 设置整数倍
            int minPriceValue = minRangeValue % mSeekInterval == 0 ?
                    minRangeValue + 0 : minRangeValue + (-minRangeValue) % mSeekInterval;

            // The maximum rounds up to a whole step while the minimum above rounds down, because
            // Java's remainder keeps the dividend's sign: with a step of 100, a maximum of 1234
            // becomes 1234 + 100 - 34 = 1300, and a minimum of 1234 becomes 1234 + (-34) = 1200.
            int maxPriceValue = maxRangeValue % mSeekInterval == 0 ?
                    maxRangeValue + 0 : maxRangeValue + mSeekInterval - maxRangeValue % mSeekInterval;
            // Dividing whole-step prices gives exact bar units, so 1200 and 1300 become 12 and 13.
            int minValue = minPriceValue / mSeekInterval;
            int maxValue = maxPriceValue / mSeekInterval;

            mSeekBar.setRangeValues(minValue, maxValue);
        }

        /**
         * Places the thumbs at the selected prices (or the defaults), rounded outward to whole
         * steps. It then writes those rounded prices back into the filters without notifying the
         * listener, so binding updates isPriceFilterAdded silently.
         */
        private void updateSelectedPrices() {
            if (mUnProcessedFilters == null) {
                return;
            }

            // The step is static and another holder may have changed it, so it is recomputed
            // before scaling.
            setSeekInterval();
            int minSelectedPrice = mUnProcessedFilters.getMinSelectedPriceOrDefault();
            int maxSelectedPrice = mUnProcessedFilters.getMaxSelectedPriceOrDefault();
            DebugLogger2.debug("minSelectedPrice=" + minSelectedPrice + "+maxSelectedPrice=" + maxSelectedPrice);
            mDisplayName = mUnProcessedFilters.getDisplayName();


            // 设置selected整数倍
            minSelectedPrice = minSelectedPrice % mSeekInterval == 0 ?
                    minSelectedPrice + 0 : minSelectedPrice + (-minSelectedPrice) % mSeekInterval;

            maxSelectedPrice = maxSelectedPrice % mSeekInterval == 0 ?
                    maxSelectedPrice + 0 : maxSelectedPrice + (mSeekInterval - maxSelectedPrice % mSeekInterval);


            int minValue = minSelectedPrice / mSeekInterval;
            int maxValue = maxSelectedPrice / mSeekInterval;

            mSeekBar.setSelectedMinValue(minValue);
            mSeekBar.setSelectedMaxValue(maxValue);
            setSelectedMinMaxPrice(minSelectedPrice, maxSelectedPrice, false);

        }

        /**
         * The filters are updated before onPriceRangeChange reads their changed flags.
         */
        private void setSelectedMinMaxPrice(int minSelectedPrice, int maxSelectedPrice, boolean receiveNotification) {
            if (mUnProcessedFilters == null) {
                return;
            }

            mUnProcessedFilters.updateSelectedMinMaxPrices(minSelectedPrice, maxSelectedPrice);
            onPriceRangeChange(minSelectedPrice, maxSelectedPrice, receiveNotification);
        }

        public void setUnProcessedFilters(Filters mFilters) {
            // Identity comparison: rebinding the same Filters keeps the flag, while any other
            // object, including null, resets it.
            if (this.mUnProcessedFilters != mFilters) {
                isPriceFilterAdded = false;
            }
            this.mUnProcessedFilters = mFilters;
        }

        public void onPriceRangeChange(int minPrice, int maxPrice, boolean receiveNotification) {
            if (mUnProcessedFilters == null) {
                return;
            }

            String currencySymbol = mUnProcessedFilters.currencySymbol;

            String range = PriceFormatter.format(currencySymbol, minPrice) + " - " + maxPrice;
            tvPriceRange.setText(range);
            tvDisplayName.setText(mDisplayName);

            boolean isChanged = mUnProcessedFilters.isMaxPriceRangeChanged() || mUnProcessedFilters.isMinPriceRangeChanged();
            // check and send callback to parent
            if (!isPriceFilterAdded && isChanged) {
                // The flag flips only when the state changes, so dragging within an
                // already-changed range sends no repeat callbacks; with receiveNotification false
                // the flag still updates but nothing is sent.
                isPriceFilterAdded = true;
                if (receiveNotification) {
                    mItemsSelectionChangeListener.onSectionChanged(true, mFilterSection);
                }

            } else if (isPriceFilterAdded && !isChanged) {
                isPriceFilterAdded = false;
                if (receiveNotification) {
                    mItemsSelectionChangeListener.onSectionChanged(false, mFilterSection);
                }

            }

            // Red while either bound is reported as changed, black_with_opacity_87 otherwise; the
            // colour is resolved from the application context.
            int textColorResId = isChanged ? R.color.red : R.color.black_with_opacity_87;
            tvPriceRange.setTextColor(ContextCompat.getColor(BaseApplication.getInstance(), textColorResId));
        }
    }


}
