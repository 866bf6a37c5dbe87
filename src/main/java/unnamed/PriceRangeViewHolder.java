/*
 * Shows a price filter as a range seek bar whose integer positions are prices divided by a step of
 * 10 or 100. bind stores the listener, position, filter and currency, then initViews wires the
 * seek bar and updateViews sets its bounds and selection. The step must be chosen before prices
 * are rounded to its multiples, because both the rounding and the position conversion use it. When
 * the user lets go of the thumbs, positions are turned back into prices and sent to the listener.
 * The label shows the selected range in a highlight colour, or the full range in dark text.
 */
package unnamed;

import kotlin.jvm.internal.Ref.IntRef;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApplicableFilter;
import com.lormevan.consumer.api.model.PriceFilterRange;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.RangeSeekBar;

public final class PriceRangeViewHolder extends FilterViewHolder4 {

    public final View itemView;
    public SearchResultsListener listener;
    public Integer position;
    public ApplicableFilter filter;
    public int applicableMinPrice;
    public int applicableMaxPrice;
    public RangeSeekBar<Integer> seekBar;
    public OyoTextView priceRangeText;
    public String currencyCode;
    public Context context;
    public final OyoTextView titleView;
    /**
     * Set in the constructor: a step of 10, a step of 100, and a threshold of 1000 that picks
     * between them.
     */
    public final int smallPriceStep, largePriceStep, largeStepThreshold;
    /**
     * Starts at 10 and is replaced by setSeekInterval whenever a filter is present.
     */
    public int priceStep = 10;

    public PriceRangeViewHolder(View view) {
        super(view);
        itemView = view;
        titleView = (OyoTextView) view.findViewById(R.id.price_range);
        priceRangeText = (OyoTextView) view.findViewById(R.id.tv_price_range);
        largePriceStep = 100;
        smallPriceStep = 10;
        largeStepThreshold = 1000;
        context = itemView.getContext();
    }

    @Override
    public void bind(int pos, SearchResultsListener listener, ExpandableApplicableFilters filters, FilterListScroller filterData, String currencyCode) {

        // Both the title and the stored filter tolerate a null filters argument.
        ApplicableFilter applicableFilter = filters != null ? filters.getApplicableFilter() : null;
        titleView.setText(applicableFilter != null ? applicableFilter.displayName : null);

        this.listener = listener;
        this.position = pos;
        this.filter = filters == null ? null : filters.getApplicableFilter();
        this.currencyCode = currencyCode;

        // Runs on every bind, so the seek bar is looked up again and its change listener is
        // replaced each time.
        initViews(itemView);
        updateViews();
    }

    public final void initViews(View v) {
        seekBar = (RangeSeekBar<Integer>) v.findViewById(R.id.seekbar);
        if (seekBar != null) {
            seekBar.setActiveColor(ResourceUtils.getColor(R.color.filter_primary_color));
        }
        if (seekBar != null) {
            seekBar.setInactiveColor(ResourceUtils.getColor(R.color.black_with_opacity_10));
        }

        if (seekBar != null) {
            seekBar.setNotifyWhileDragging(true);
        }

        if (seekBar != null) {
            // Positions are multiplied back into prices, for example position 45 with step 10
            // gives 450. The reload flag is true only when the change is not part of a drag.
            seekBar.setOnRangeSeekBarChangeListener((bar, min, max, isDragging) -> {
                if (max != null && min != null) {
                    setSelectedMinMaxPrice(min*priceStep, max*priceStep, !isDragging);
                }
            });
        }
    }

    @Override
    public Context getContext() {
        return context;
    }


    public final void setSeekBarRange() {
        int seekMin, seekMax;
        // Must come first, because roundUpMax, roundDownMin and the divisions below all use
        // priceStep.
        setSeekInterval();
        applicableMaxPrice = roundUpMax(filter == null ? null : filter.applicableRange);
        applicableMinPrice = roundDownMin(filter == null ? null : filter.applicableRange);
        // Seek bar positions are prices divided by the current price step.
        seekMin = applicableMinPrice / priceStep;
        // For example, with step 100 and an applicable range of 1234 to 5678, the bounds become
        // 1200 and 5700 and the positions 12 to 57. The rounded bounds are multiples of the step,
        // so the division is exact.
        seekMax = applicableMaxPrice / priceStep;

        if (seekBar != null) {
            seekBar.setRangeValues(seekMin, seekMax);
        }

        if (priceRangeText != null) {
            priceRangeText.setText(formatRange(getApplicableMinPrice(), getApplicableMaxPrice()));
            priceRangeText.setTextColor(ResourceUtils.getColor(R.color.text_dark));
        }
    }

    public final void setSeekInterval() {
        if (filter != null) {
            int range = filter.maxPrice - filter.minPrice;
            // The step comes from the filter's maxPrice minus minPrice, not from the applicable
            // range. A span of exactly 1000 keeps the small step, because the comparison is
            // strict. A null filter leaves the previous step.
            priceStep = range > largeStepThreshold ? largePriceStep : smallPriceStep;
        }
    }

    public final void setSelectedMinMaxPrice(int selectedMin, int selectedMax, boolean shouldReload) {
        // A selection that covers the whole applicable range is reported to the listener as 0 and
        // 0 and is shown in dark text.
        if (selectedMin == applicableMinPrice && selectedMax == applicableMaxPrice) {
            if (shouldReload && listener != null) {
                listener.onItemSelected(position, 0, 0);
            }
            if (priceRangeText != null) {
                priceRangeText.setText(formatRange(applicableMinPrice, applicableMaxPrice));
                priceRangeText.setTextColor(ResourceUtils.getColor(R.color.text_dark));
            }
        } else if (!(selectedMin == 0 && selectedMax == 0)) {
            if (shouldReload && listener != null) {
                listener.onItemSelected(position, selectedMin, selectedMax);
            }
            if (priceRangeText != null) {
                priceRangeText.setText(formatRange(selectedMin, selectedMax));
                priceRangeText.setTextColor(ResourceUtils.getColor(R.color.filter_selected_text));
            }
        }
    }

    public final int roundDownMin(PriceFilterRange range) {
        int minPrice = 0;
        if (range != null && range.getMin() != null) {
            minPrice = range.getMin().intValue();
            // Unary minus binds before %, so this adds (-minPrice) % priceStep, which is minus the
            // remainder: 1234 with step 100 gives 1234 - 34 = 1200. A null range or null min
            // yields 0.
            return minPrice + (minPrice % priceStep != 0 ? -minPrice % priceStep : 0);
        }
        return minPrice;
    }

    public final int roundUpMax(PriceFilterRange range) {
        int maxPrice = 0;
        if (range != null && range.getMax() != null) {
            maxPrice = range.getMax().intValue();
            // Adds the gap to the next multiple: 5678 with step 100 gives 5678 + 22 = 5700. Exact
            // multiples are returned unchanged.
            return maxPrice + (maxPrice % priceStep != 0 ? priceStep - maxPrice % priceStep : 0);
        }
        return maxPrice;
    }

    public final String formatRange(int min, int max) {
        // Joins the two currency-formatted amounts with " - ".
        return StringUtils4.formatCurrency(currencyCode, min) + " - " +
                StringUtils4.formatCurrency(currencyCode, max);
    }

    public final int getApplicableMinPrice() {
        return applicableMinPrice;
    }

    public final int getApplicableMaxPrice() {
        return applicableMaxPrice;
    }

    public final void updateSelectedPrices() {
        // IntRef boxes let the background block hand its results to the post-execute block, since
        // lambdas can capture only effectively final locals.
        final IntRef minSelectedPrice = new IntRef();
        final IntRef maxSelectedPrice = new IntRef();
        BackgroundExecutor.getInstance().newTask().runInBackground(() -> {
            setSeekInterval();
            // With no stored selection, the whole rounded applicable range is selected.
            if ((filter == null ? null : filter.selectedRange) == null) {
                minSelectedPrice.element = roundDownMin(filter == null ? null : filter.applicableRange);
                maxSelectedPrice.element = roundUpMax(filter == null ? null : filter.applicableRange);
            } else {
                // A stored selection is snapped to step multiples the same way as the bounds.
                minSelectedPrice.element = roundDownMin(filter.selectedRange);
                maxSelectedPrice.element = roundUpMax(filter.selectedRange);
            }
        }).onPostExecute(() -> {
            if (seekBar != null) {
                seekBar.setSelectedMaxValue(maxSelectedPrice.element / priceStep);
            }
            if (seekBar != null) {
                seekBar.setSelectedMinValue(minSelectedPrice.element / priceStep);
            }
            // Passing false updates the label without calling the listener, so restoring a saved
            // selection does not trigger a reload.
            setSelectedMinMaxPrice(minSelectedPrice.element, maxSelectedPrice.element, false);
        }).execute();
    }

    public final void updateViews() {
        // The bounds are set before the selection, so the selected positions are applied against
        // the current range and step.
        setSeekBarRange();
        updateSelectedPrices();
    }

}
