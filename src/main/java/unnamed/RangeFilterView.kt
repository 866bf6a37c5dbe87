/*
 * Shows a range slider for one search filter and reports the chosen range through FilterListener.
 * bind takes the first filter item, uses its title as the format string for the label, and calls
 * setRange. setRange sets the slider limits at once, then sets the selected span after a
 * background task. Slider positions are values divided by seekInterval, and drag positions are
 * multiplied back before applyRange decides whether to notify.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.search_v2.network.model.RangeFilterConfig
import com.lormevan.consumer.search_v2.network.model.RangeFilterItemValue
import com.lormevan.consumer.search_v2.presentation.ui.view.RangeSeekBarV2
import com.lormevan.consumer.ui.view.OyoConstraintLayout

class RangeFilterView(context: Context) :
  OyoConstraintLayout(context), BindableView<RangeFilterConfig?> {
  var mListener: FilterListener? = null
  var parentPosition = 0
  /**
   * The full bounds in value units, set by setSeekBarRange. applyRange compares a selection
   * against them.
   */
  var minValue = 0
  var maxValue = 0
  /**
   * Divides values into slider positions. It stays 10 until setSeekInterval runs with a non-null
   * range.
   */
  private var seekInterval = 10
  private val smallInterval = 1
  private val largeInterval = 1
  /**
   * A limit span greater than this picks smallInterval; any other span picks largeInterval.
   */
  private val largeIntervalThreshold = 1000
  private var filterKey: String? = null
  val binding: SearchFilterRangeBinding
  private var filterId: String? = null
  /**
   * The format string filled with the start and end values. It is taken from the item title in
   * bind.
   */
  private var valueFormat: String? = null

  fun setListener(filterChangeListener: FilterListener?) {
    mListener = filterChangeListener
  }

  init {
    binding = DataBindingUtil.inflate(
      LayoutInflater.from(
        context
      ), R.layout.search_filter_range, this, true
    )
    setupSeekBar()
  }

  fun setupSeekBar() {
    binding.rangeSeekBar.setActiveColor(ResourceUtils.getColor(R.color.filter_primary_color))
    binding.rangeSeekBar.setInactiveColor(ResourceUtils.getColor(R.color.black_with_opacity_10))
    binding.rangeSeekBar.setNotifyWhileDragging(true)
    // The bar reports positions, so they are scaled back to values. The bar's flag is negated, so
    // applyRange notifies only for changes that are not blocked.
    binding.rangeSeekBar.setOnRangeSeekBarChangeListener {
      bar: RangeSeekBarV2<Number>?,
      minValue: Number?,
      maxValue: Number?,
      isNotifyBlocked: Boolean ->
      applyRange(
        minValue!!.toInt() * seekInterval,
        maxValue!!.toInt() * seekInterval,
        !isNotifyBlocked
      )
    }
  }

  // Rounds the upper bound up to the next multiple of the seek interval
  fun getMaxBound(rangeItem: RangeFilterItemValue?): Int {
    var maxValue = rangeItem?.max?.toInt() ?: 0
    if (maxValue % seekInterval != 0) {
      // With an interval of 10, a max of 1234 gains 6 and becomes 1240.
      maxValue += seekInterval - maxValue % seekInterval
    }
    return maxValue
  }

  // Rounds the lower bound toward zero to a multiple of the seek interval
  fun getMinBound(rangeItem: RangeFilterItemValue?): Int {
    var minValue = rangeItem?.min?.toInt() ?: 0
    if (minValue % seekInterval != 0) {
      // With an interval of 10, 1234 becomes 1230 and -15 becomes -10, because Kotlin's remainder
      // keeps the sign of the dividend.
      minValue += 0 - minValue % seekInterval
    }
    return minValue
  }

  private fun setSeekBarRange(rangeItem: RangeFilterItemValue?) {
    // The interval must be set first, because both the rounding and the division below depend on
    // it.
    setSeekInterval(rangeItem)
    maxValue = getMaxBound(rangeItem)
    minValue = getMinBound(rangeItem)
    binding.rangeSeekBar.setValues(
      minValue / seekInterval, maxValue / seekInterval
    )
  }

  private fun setSeekInterval(rangeItem: RangeFilterItemValue?) {
    if (rangeItem != null) {
      seekInterval =
        if ((rangeItem.max ?: 0) - (rangeItem.min ?: 0) > largeIntervalThreshold) smallInterval else largeInterval
    }
  }

  fun applyRange(minValue: Int, maxValue: Int, isNotifyBlocked: Boolean) {
    updateRangeLabel(minValue, maxValue)
    // A selection equal to the full bounds is reported whenever the flag is true, even when both
    // bounds are 0. Any other selection is skipped when it is 0 to 0. The listener takes the max
    // before the min.
    if (minValue == this.minValue && maxValue == this.maxValue) {
      if (isNotifyBlocked) {
        mListener?.onPriceRangeChanged(
          this.maxValue,
          this.minValue,
          filterKey ?: "",
          filterId ?: ""
        )
      }
    } else if ((minValue != 0 || maxValue != 0) && isNotifyBlocked) {
      mListener?.onPriceRangeChanged(
        maxValue,
        minValue,
        filterKey ?: "",
        filterId ?: ""
      )
    }
  }

  fun updateRangeLabel(startValue: Int, endValue: Int) {
    // With no format, the label is cleared to null.
    val value = if (valueFormat == null) null else String.format(
      valueFormat!!, startValue, endValue
    )
    binding.maxText.text = value
  }

  fun setRange(rangeItem: RangeFilterItemValue?, limitRange: RangeFilterItemValue?) {
    setSeekBarRange(limitRange)
    updateRangeAsync(rangeItem, limitRange)
  }

  fun updateRangeAsync(rangeItem: RangeFilterItemValue?, limitRange: RangeFilterItemValue?) {
    var minSelectedValue = 0
    var maxSelectedValue = 0
    // The bounds are computed in the background task. The local results are read back only in
    // onPostExecute, which applies them to the bar.
    BackgroundExecutor.getInstance().newTask().doInBackground {
      setSeekInterval(limitRange)
      // With no saved selection, the whole limit range is selected.
      if (rangeItem == null) {
        maxSelectedValue = this.getMaxBound(limitRange)
        minSelectedValue = this.getMinBound(limitRange)
      } else {
        maxSelectedValue = this.getMaxBound(rangeItem)
        minSelectedValue = this.getMinBound(rangeItem)
      }
    }.onPostExecute {
      binding.rangeSeekBar.setSelectedMaxValue(maxSelectedValue / seekInterval)
      binding.rangeSeekBar.setSelectedMinValue(minSelectedValue / seekInterval)
      // Passing false keeps this programmatic selection from reaching the listener.
      applyRange(minSelectedValue, maxSelectedValue, false)
    }.execute()
  }

  override fun bind(config: RangeFilterConfig?) {
    // Only the first filter item is used. It supplies the id, the label format and both ranges.
    val range = config?.data?.filterItems?.get(0)
    filterKey = config?.data?.filterKey
    filterId = range?.id
    binding.minText.text = config?.data?.title ?: ""
    binding.maxText.text = range?.title ?: ""
    valueFormat = binding.maxText.text as String
    setRange(range?.selectedRange, range?.range)
  }

  override fun bind(config: RangeFilterConfig?, payload: Any?) {
    bind(config)
  }

}
