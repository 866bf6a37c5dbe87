/*
 * Shows one selected hotel in a fixed-width card beside a horizontal list of comparison hotels,
 * all taken from a HotelComparisonWidgetConfig. onConfigReady splits the loaded hotel list: the
 * first entry fills the card and the rest go to HotelComparisonAdapter. It then switches between a
 * shimmer and the content based on dataState. Taps on list items are reported to the widget plugin
 * and forwarded to HomeNavigator. A scroll listener reports each list position to the plugin once,
 * as it first becomes visible, and footer CTAs supply the labels for the card and the list.
 */
package com.lormevan.consumer.home.v2.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.api.model.SearchParams
import com.lormevan.consumer.home.v2.model.configs.HotelComparisonWidgetConfig
import com.lormevan.consumer.hotel_v2.model.vm.HotelSelectionVm
import unnamed.HomeNavigator
import unnamed.HotelActionListener
import unnamed.HotelComparisonAdapter
import unnamed.HotelComparisonWidgetViewBinding
import androidx.recyclerview.widget.DividerItemDecoration
import unnamed.OyoWidgetCallback
import unnamed.WeakListener
import unnamed.dpToPx
import unnamed.doubleOrZero
import unnamed.getScreenWidth
import unnamed.intOrZero
import unnamed.isEmptyCollection
import unnamed.isNullOrEmpty
import unnamed.setAdapterItems

class HotelComparisonWidgetView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), OyoWidgetCallback<HotelComparisonWidgetConfig> {

  private var adapter: HotelComparisonAdapter? = null
  private var config: HotelComparisonWidgetConfig? = null
  private var tracker: HomeNavigator? = null
  private var binding: HotelComparisonWidgetViewBinding = DataBindingUtil.inflate(
          LayoutInflater.from(context),
          R.layout.hotel_comparison_widget_view,
          this, true
  )
  private var widgetPlugin: WeakListener? = null
  /**
   * Next list position not yet reported to the plugin; it only grows, so each position is reported
   * at most once per view.
   */
  private var scrollPosition: Int = 0

  private val itemListener = object : HotelActionListener {
    override fun onHotelSelected(
            hotel: Hotel,
            position: Int,
            isGroup: Boolean,
            roomsSelected: Int,
            searchParams: SearchParams
    ) {
      // The plugin is notified before navigation starts.
      widgetPlugin?.showMessage(position, hotel.id.toString())
      tracker?.openHotelFromWidget(
              hotel,
              position,
              isGroup,
              roomsSelected,
              searchParams
      )
    }

    override fun onHotelCompared(
            hotel: Hotel,
            position: Int,
            searchParams: SearchParams,
            roomsSelected: Int
    ) {
    }
  }

  init {
    setupViews(context)
  }

  private fun getSelectedHotelLayoutParams(): LayoutParams {
    val deviceWidth = getScreenWidth(context)
    // The selected card takes 43% of the screen width, e.g. 1080 px gives 464 px.
    val horizontalWidth = (deviceWidth * 0.43f).toInt()
    return LayoutParams(horizontalWidth, LayoutParams.MATCH_PARENT)
  }

  override fun onConfigReady(widgetConfig: HotelComparisonWidgetConfig?) {
    // An equal config is a no-op, so repeated updates with unchanged data neither rebind items nor
    // restart the shimmer.
    if (widgetConfig == null || (config != null && config == widgetConfig)) {
      return
    }

    config = widgetConfig
    widgetPlugin = widgetConfig.widgetPlugin as? WeakListener
    binding.recoHotelWidgetTitle.text = widgetConfig.title

    // Data state 3 means the hotels have been loaded.
    if (widgetConfig.dataState == 3 && !widgetConfig.hotelDataResponse?.hotels.isEmptyCollection() && widgetConfig.hotelDataResponse?.hotels?.size.intOrZero() > 1) {
      // Search params come from dataUrl only when it is present; otherwise setSearchParams is not
      // called.
      if (!widgetConfig.dataUrl.isNullOrEmpty()) {
        val searchParams = SearchParams(Uri.parse(widgetConfig.dataUrl))
        adapter?.setSearchParams(searchParams)
      }

      adapter?.bindConfig(widgetConfig, buildSimilarHotelSelection(widgetConfig))
      // The first hotel is held back for the card, so 4 hotels put indexes 1 to 3 in the list; the
      // size check above guarantees at least one list item.
      adapter?.setAdapterItems(widgetConfig.hotelDataResponse?.hotels?.subList(1, widgetConfig.hotelDataResponse?.hotels?.size!!))
      bindSelectedHotel(widgetConfig.hotelDataResponse?.hotels?.get(0), widgetConfig)
    }

    // Runs even when the hotel check fails, so state 3 with a single hotel still hides the shimmer
    // and shows the content area without binding new items.
    updateLoadingState(widgetConfig)
  }

  override fun onConfigUpdated(widgetConfig: HotelComparisonWidgetConfig, payload: Any) {
    onConfigReady(widgetConfig)
  }

  private fun updateLoadingState(config: HotelComparisonWidgetConfig) {
    // States other than 1, 2 and 3 change nothing and leave the previous visibility in place.
    when {
      // Loaded: hide the shimmer and show the content.
      config.dataState == 3 -> {
        widgetPlugin?.onFinish()
        binding.recoLodingViews.visibility = View.VISIBLE
        binding.hotelLoadingShimmer.visibility = View.GONE
        binding.hotelLoadingShimmer.stopShimmer()
      }
      // Still loading: show the shimmer.
      config.dataState == 2 || config.dataState == 1 -> {
        widgetPlugin?.onClear()
        binding.recoLodingViews.visibility = View.GONE
        binding.hotelLoadingShimmer.visibility = View.VISIBLE
        // Posting defers the start to a later main-thread pass, after this visibility change.
        binding.hotelLoadingShimmer.post { binding.hotelLoadingShimmer.startShimmer() }
      }
    }
  }

  private fun setupViews(context: Context?) {
    orientation = VERTICAL
    val layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)

    binding.rvHotelComparisonList.layoutManager = layoutManager
    // The view must be built with a BaseActivity context; any other context makes this cast throw
    // ClassCastException.
    tracker = HomeNavigator(context as BaseActivity)
    adapter = HotelComparisonAdapter(itemListener)
    binding.rvHotelComparisonList.adapter = adapter

    binding.rvHotelComparisonList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Example: with scrollPosition 0 and the last visible item 2, onRetry gets 0, 1 and 2 and
        // scrollPosition becomes 3; scrolling back repeats none. A -1 result runs no loop.
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        while (scrollPosition <= lastVisibleItem) {
          widgetPlugin?.onRetry(scrollPosition)
          scrollPosition++
        }
      }
    })

    val dividerItemDecoration = DividerItemDecoration(this.context, 0)
    val dividerItemDecorationDrawable = GradientDrawable()
    dividerItemDecorationDrawable.shape = GradientDrawable.RECTANGLE
    // The transparent 1dp by 0dp drawable gives the divider its width without painting a visible
    // line.
    dividerItemDecorationDrawable.setSize(1f.dpToPx(), 0f.dpToPx())
    dividerItemDecorationDrawable.setColor(ContextCompat.getColor(context, R.color.transparent))
    dividerItemDecoration.setDrawable(dividerItemDecorationDrawable)
    binding.rvHotelComparisonList.addItemDecoration(dividerItemDecoration)

    binding.hcvHotelComparisonsItem.run {
      layoutParams = getSelectedHotelLayoutParams()
      reset()
    }
  }

  private fun buildCurrentHotelSelection(config: HotelComparisonWidgetConfig): HotelSelectionVm {
    // Picks the first CTA whose category matches case-insensitively and whose title is non-empty;
    // otherwise it falls back to the selected string, always in grey text.
    return config.footerData?.footerSelectionCtas?.firstOrNull { itemVm ->
      "current_hotel".equals(itemVm.category, true) && !itemVm.title.isNullOrEmpty()
    }.let { selection ->
      val title = selection?.title ?: context.getString(R.string.selected)
      val textColor = ContextCompat.getColor(context, R.color.grey_text)
      HotelSelectionVm(title, textColor)
    }
  }

  private fun buildSimilarHotelSelection(config: HotelComparisonWidgetConfig): HotelSelectionVm {
    // Same lookup as the card label but for similar_hotel, falling back to the select string in
    // red; this label is passed to the list adapter.
    return config.footerData?.footerSelectionCtas?.firstOrNull { itemVm ->
      "similar_hotel".equals(itemVm.category, true) && !itemVm.title.isNullOrEmpty()
    }.let { selection ->
      val title = selection?.title ?: context.getString(R.string.select)
      val textColor = ContextCompat.getColor(context, R.color.red)
      HotelSelectionVm(title, textColor)
    }
  }

  private fun bindSelectedHotel(hotel: Hotel?, config: HotelComparisonWidgetConfig) {
    hotel?.run {
      // A missing slasher percentage becomes 0.0, and a null dataUrl becomes an empty Uri so
      // SearchParams is still built.
      val slashedPercentage = config.hotelDataResponse?.slasherPercentage.doubleOrZero()
      val searchParams = SearchParams(Uri.parse(config.dataUrl ?: ""))
      binding.hcvHotelComparisonsItem.bind(
              hotel,
              slashedPercentage,
              searchParams,
              buildCurrentHotelSelection(config)
      )
    }
  }
}
