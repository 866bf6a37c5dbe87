/*
 * Shows a horizontal carousel of recommended hotels inside search results, driven by a config that
 * carries a load state, the hotel list, a title, an optional sponsored tag and an optional see-all
 * action. The init block builds the list once: a horizontal layout manager, a scroll listener that
 * reports each newly visible position to the config's plugin, the single adapter with its click
 * and image-load listeners, and a spacing decoration. bind skips a config equal to the last one
 * and resets visibility tracking when the widget id changes. For the loaded state it sizes the
 * list, the adapter and the see-all button; for any other state it posts event 6 to the bus.
 * updateLoadingState then swaps the shimmer and the content views.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lormevan.consumer.R
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.api.model.SearchParams
import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.Sponsored
import com.lormevan.consumer.ui.view.OyoLinearLayout
import com.lormevan.consumer.ui.view.OyoShimmerLayout
import unnamed.ActionHandler2
import unnamed.BindableView
import androidx.databinding.DataBindingUtil
import unnamed.BooleanUtils
import unnamed.DebugLogger2
import unnamed.DrawableUtils
import unnamed.HotelSelectionListener
import unnamed.IconTextViewModel
import unnamed.DividerDecoration
import unnamed.ResourceUtils
import unnamed.SearchEventBus
import unnamed.HotelCarouselAdapter
import com.lormevan.consumer.ui.view.HomeHotelItemView
import unnamed.SearchRecoWidgetPlugin
import unnamed.StringUtils4
import unnamed.HotelLoadedWidgetViewBinding
import unnamed.AppUtils2
import unnamed.setVisible

/**
 * The context must be a BaseActivity, because init casts it to create the tracker and any other
 * context throws a ClassCastException.
 */
class SearchRecoWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoLinearLayout(context, attrs, defStyleAttr), BindableView<SearchRecoWidgetConfig> {
    /**
     * Taken from each bound config, so it is null before the first bind and every plugin call
     * until then does nothing.
     */
    private var widgetPlugin: SearchRecoWidgetPlugin? = null
    private val contentBinding: HotelLoadedWidgetViewBinding
    private var tracker: ActionHandler2? = null
    private var callback: SearchEventBus? = null

    private var source: String? = null
    private val shimmerLayout: OyoShimmerLayout
    /**
     * The last bound config: bind compares against it to skip repeats, and the click and scroll
     * listeners read its position from it.
     */
    private var widgetConfig: SearchRecoWidgetConfig? = null
    private var adapter: HotelCarouselAdapter? = null
    /**
     * Kept across binds, so a sponsored tag without labelSize reuses the size of the last tag that
     * had one, or 14 if none did.
     */
    private var labelTextSize = 14f

    /**
     * The next adapter index that has not yet been reported as visible.
     */
    private var trackedPosition = 0

    private val hotelListener: HotelSelectionListener = object : HotelSelectionListener {
        override fun onHotelSelected(
            hotel: Hotel,
            adapterPosition: Int,
            searchParams: SearchParams,
            listingPosition: Int
        ) {
            // no-op
        }

        // Click tracking needs the widget position and is skipped when the config has none, but
        // the hotel is still opened through the tracker.
        override fun onHotelSelectedWithFlag(
            hotel: Hotel,
            adapterPosition: Int,
            isSoldOut: Boolean,
            listingPosition: Int,
            searchParams: SearchParams
        ) {
            widgetConfig?.position?.let {
                widgetPlugin?.trackHotelClick(
                    adapterPosition,
                    hotel.id.toString(),
                    it
                )
            }
            tracker?.openHotel(
                hotel,
                adapterPosition,
                isSoldOut,
                listingPosition,
                searchParams
            )
        }

    }

    /**
     * The plugin is told when each image settles, whether it loaded or failed, and returning false
     * lets Glide still deliver the result to its target.
     */
    private var imageLoadListener: RequestListener<Drawable> = object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            widgetPlugin?.onImageLoaded()
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            widgetPlugin?.onImageLoaded()
            return false
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.hotel_widget_view, this, true)
        // DataBindingUtil.bind yields null when the view has no binding layout, and the !! then
        // throws during construction.
        contentBinding = DataBindingUtil.bind(findViewById(R.id.loaded_hotel_widget_view))!!
        tracker = ActionHandler2(context as BaseActivity)
        orientation = VERTICAL
        shimmerLayout = findViewById(R.id.hotel_loading_shimmer)

        contentBinding.recoHotelWidgetRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        contentBinding.recoHotelWidgetRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager: RecyclerView.LayoutManager? = contentBinding.recoHotelWidgetRv.layoutManager
                // The cast holds because init installs a LinearLayoutManager before this listener
                // can run.
                val lastViewed = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                // Reports each position at most once: trackedPosition only grows while the same
                // widget is bound (bind resets it for another one), so scrolling back never
                // re-reports items, and a fling that reveals several items at once
                // reports every skipped index. If nothing is visible, findLastVisibleItemPosition
                // returns -1 and the loop does not run.
                while (trackedPosition <= lastViewed) {
                    widgetConfig?.position?.let {
                        widgetPlugin?.onItemVisible(trackedPosition, it)
                    }
                    trackedPosition++
                }
            }
        })

        // The adapter is created once here, and later binds only feed it new params, size mode and
        // hotels.
        setAdapterView(HotelCarouselAdapter(
            hotelListener,
            imageLoadListener,
            HomeHotelItemView.DisplayFlags()
        ))

        val itemDecorator = DividerDecoration(context, LinearLayoutManager.HORIZONTAL)
        val dividerDrawable = GradientDrawable()
        dividerDrawable.shape = GradientDrawable.RECTANGLE
        // A transparent drawable 1dp wide and 0dp high, so the decoration draws nothing visible
        // and only spaces the items apart.
        dividerDrawable.setSize(
            AppUtils2.dpToPx(1f),
            AppUtils2.dpToPx(0f)
        )

        dividerDrawable.setColor(ContextCompat.getColor(context, R.color.transparent))
        itemDecorator.setDivider(dividerDrawable)
        contentBinding.recoHotelWidgetRv.addItemDecoration(itemDecorator)
    }

    fun getCallback(): SearchEventBus? {
        return callback
    }

    /**
     * The bus is only used to post event 6 when a bound config is not yet loaded; with no bus set,
     * nothing is posted.
     */
    fun setCallback(bus: SearchEventBus?) {
        this.callback = bus
    }

    /**
     * Passed to the tracker together with the see-all action when that button is clicked.
     */
    fun setSource(source: String?) {
        this.source = source
    }

    private fun setAdapterView(adapter: HotelCarouselAdapter) {
        this.adapter = adapter
        contentBinding.recoHotelWidgetRv.setAdapter(adapter)
    }

    private fun setRestrictionOnRecyclerView(count: Int) {
        // With fewer than three items the strip fits without scrolling, so layout and scrolling
        // are frozen. A later bind with more hotels lifts the suppression again.
        contentBinding.recoHotelWidgetRv.suppressLayout(count < 3)
    }

    private fun setSponsoredTag(sponsored: Sponsored?) {
        if (sponsored == null) {
            contentBinding.sponsoredLabel.setVisible(false)
            return
        }
        if (sponsored.labelSize != null) {
            labelTextSize = sponsored.labelSize.toFloat()
        }
        // A blank label hides the tag.
        if (!sponsored.label.isNullOrBlank()) {
            contentBinding.sponsoredLabel.setVisible(true)
            contentBinding.sponsoredLabel.setIconTextItem(
                IconTextViewModel(
                    sponsored.label,
                    null,
                    ResourceUtils.getString(R.string.icon_info),
                    null
                )
            )
            contentBinding.sponsoredLabel.setColor(
                AppUtils2.parseColorOrDefault(
                    sponsored.labelColor,
                    ResourceUtils.getColor(R.color.alpha_black)
                )
            )
            contentBinding.sponsoredLabel.setTextSize(labelTextSize)
            contentBinding.sponsoredLabel.setTextBold(true)
        } else {
            contentBinding.sponsoredLabel.setVisible(false)
        }
    }

    /**
     * Does nothing when the config has no seeAllCTA; the view argument is always this widget.
     */
    private fun onSeeAllClicked(widgetConfig: SearchRecoWidgetConfig, view: SearchRecoWidgetView, clickedView: View?) {
        if (widgetConfig.seeAllCTA != null) {
            view.tracker?.handleCta(
                widgetConfig.title,
                widgetConfig.seeAllCTA, view.source)
            view.widgetPlugin?.onSeeAll()
        }
    }

    private fun startShimmer(view: SearchRecoWidgetView) {
        view.shimmerLayout.startShimmer()
    }

    /**
     * The payload is ignored, so a partial rebind does the same work as a full one.
     */
    override fun bind(model: SearchRecoWidgetConfig, payload: Any) {
        bind(model)
    }

    override fun bind(widgetConfig: SearchRecoWidgetConfig) {
        DebugLogger2.logWithTag(TAG, "on reco update view entered")
        // Equality decides the skip: a config equal to the previous one returns before any UI,
        // tracking or loading-state update.
        if (this.widgetConfig == widgetConfig) return
        DebugLogger2.logWithTag(TAG, "on reco update view: " + widgetConfig.id)
        // Rebinding the same id with new data keeps trackedPosition, so items already reported are
        // not reported again.
        if (this.widgetConfig?.id != widgetConfig.id) {
            trackedPosition = 0
        }
        this.widgetConfig = widgetConfig
        this.widgetPlugin = widgetConfig.widgetPlugin as SearchRecoWidgetPlugin?
        contentBinding.recoHotelWidgetTitle.text = widgetConfig.title
        setSponsoredTag(widgetConfig.hotelDataResponse?.sponsored)

        // data state 3 means the hotels are loaded
        if (widgetConfig.dataState == 3) {
            DebugLogger2.logWithTag(TAG, "on reco Loaded : " + widgetConfig.id)
            // The loaded list size drives layout freezing and size mode, while the reported total
            // count drives the see-all button, so the two can differ.
            val totalLoadedAndFetchedHotels = BooleanUtils.orZero(widgetConfig.hotelDataResponse?.hotels?.size)
            val totalFetchedHotels = BooleanUtils.orZero(widgetConfig.hotelDataResponse?.count)
            setRestrictionOnRecyclerView(totalLoadedAndFetchedHotels)
            updateSeeAllButton(totalFetchedHotels, widgetConfig)

            if (!StringUtils4.isEmpty(widgetConfig.dataUrl)) {
                // An empty dataUrl leaves the adapter with the search params from an earlier bind.
                val params = SearchParams(Uri.parse(widgetConfig.dataUrl))
                adapter?.setSearchParams(params)
            }
            adapter?.setSizeMode(getCountBucket(totalLoadedAndFetchedHotels))
            adapter?.updateHotels(widgetConfig, widgetConfig.hotelDataResponse, widgetConfig.dataUrl)
        } else {
            // Any state other than 3 posts event 6 with this config to the bus.
            callback?.postEvent(6, widgetConfig)
        }
        // This runs for every state after the branch above, so the plugin hears onLoaded or
        // onLoadingStarted only after the content has been set.
        updateLoadingState(widgetConfig)
    }

    override fun getRootView(): View {
        return findViewById(R.id.root_view)
    }

    fun setWidgetBackground(@ColorInt color: Int) {
        // The outer view stays white and only the inner content takes the given colour.
        setBackgroundColor(Color.WHITE)
        contentBinding.root.setBackgroundColor(color)
    }

    /**
     * Maps the loaded count to a size mode: 5 hotels give 3, 2 give 2, and 1 or 0 give 1.
     */
    fun getCountBucket(totalLoadedAndFetchedHotels: Int): Int {
        return when {
            totalLoadedAndFetchedHotels > 2 -> MAX_HOTELS_TO_SHOW
            totalLoadedAndFetchedHotels > 1 -> 2
            else -> 1
        }
    }

    fun updateSeeAllButton(totalFetchedHotels: Int, widgetConfig: SearchRecoWidgetConfig) {
        // For example, a count of 3 with the flag set shows the button, while a count of 2 hides
        // it; each bind replaces the listener so that it captures the current config.
        if (totalFetchedHotels >= MAX_HOTELS_TO_SHOW && widgetConfig.shouldShowSeeAllBtn()) {
            contentBinding.recoHotelWidgetSeeAll.setOnClickListener { clickedView ->
                onSeeAllClicked(
                    widgetConfig,
                    this,
                    clickedView
                )
            }
            contentBinding.recoHotelWidgetSeeAll.visibility = View.VISIBLE
            contentBinding.recoHotelWidgetSeeAll.text = widgetConfig.seeAllCTA?.title
        } else {
            contentBinding.recoHotelWidgetSeeAll.visibility = View.GONE
        }
    }

    fun updateLoadingState(widgetConfig: SearchRecoWidgetConfig) {
        // States 1 and 2 show the shimmer, state 3 shows the content, and any other value leaves
        // both views as they were.
        if (widgetConfig.dataState == 2 || widgetConfig.dataState == 1) {
            DebugLogger2.logWithTag(TAG, "on reco update loading: " + widgetConfig.id)
            widgetPlugin?.onLoadingStarted()
            contentBinding.recoLodingViews.visibility = View.GONE
            shimmerLayout.visibility = View.VISIBLE
            // The start is posted so that it runs on a later main-thread pass, after the
            // visibility change above.
            shimmerLayout.post {
                startShimmer(this)
            }
        } else if (widgetConfig.dataState == 3) {
            DebugLogger2.logWithTag(TAG, "on reco update loaded: " + widgetConfig.id)
            widgetPlugin?.onLoaded(widgetConfig.position)
            contentBinding.recoLodingViews.visibility = View.VISIBLE
            shimmerLayout.visibility = View.GONE
            shimmerLayout.stopShimmer()
        }
    }

    companion object {
        private const val TAG = "LastViewedWidget"
        /**
         * The same threshold sets both the minimum total for the see-all button and the largest
         * size mode.
         */
        private const val MAX_HOTELS_TO_SHOW = 3
    }
}
