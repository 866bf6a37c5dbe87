/*
 * Shows a home-screen widget with a horizontal carousel of hotel cards for one offer config, along
 * with a title, a see-all button, a sponsored tag, a logo image and a shimmer placeholder while
 * data loads. bind() stores the config and resets impression tracking, and only when dataState is
 * 3 does it push search params, a card size and the hotels into the adapter; updateLoadingState()
 * then switches between shimmer and content. Hotel clicks, image loads, see-all taps and scroll
 * impressions are all reported to the widget plugin taken from the config. The nested
 * ScrollListener advances the view's reportPosition, so each carousel position is reported once
 * per bound config.
 */
package com.lormevan.consumer.home.v2.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.Group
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
import com.lormevan.consumer.home.v2.model.configs.HomeOfferHotelWidgetConfig
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView
import com.lormevan.consumer.search_v2.network.model.Sponsored
import com.lormevan.consumer.ui.view.HomeHotelItemView
import com.lormevan.consumer.ui.view.OyoLinearLayout
import com.lormevan.consumer.ui.view.OyoShimmerLayout
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.UrlImageView
import unnamed.ActionHandler2
import unnamed.BindableView
import unnamed.DebugLogger
import unnamed.HotelCardBinding
import unnamed.HotelCarouselAdapter
import unnamed.HotelWidgetPlugin
import unnamed.HotelSelectionListener
import unnamed.IconUtils
import unnamed.IconTextViewModel
import unnamed.ImageRequestBuilder
import unnamed.SingleHotelWidgetViewBinding
import unnamed.ResourceUtils
import unnamed.StringUtils
import unnamed.orZero
import unnamed.parseColorOrDefault

/**
 * The constructor casts context to BaseActivity for the action handler, so it throws a
 * ClassCastException when inflated with any other non-null context.
 */
class MultipleOfferHotelWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : OyoLinearLayout(context, attrs, defStyleAttr), BindableView<HomeOfferHotelWidgetConfig> {

    /**
     * The see-all button needs the response's total count to be at least this value, so a count of
     * 2 hides it.
     */
    private val minSeeAllCount = 3
    private val binding: SingleHotelWidgetViewBinding
    private val hotelWidgetBinding: HotelCardBinding
    private val seeAllView: OyoTextView
    private val recyclerView: RecyclerView
    private val shimmerLayout: OyoShimmerLayout
    /**
     * This and loadingGroup are both assigned the same statusGroup, so the background colour and
     * the loading visibility act on one Group.
     */
    private val backgroundGroup: Group
    private val loadingGroup: Group
    private val sponsoredLabel: IconImageTextView
    private val cashbackImage: UrlImageView
    private var adapter: HotelCarouselAdapter? = null
    /**
     * Next carousel position whose impression has not yet been reported; reset to 0 on each new
     * bind and advanced by ScrollListener.
     */
    private var reportPosition = 0
    private var source: String? = null

    private var actionHandler: ActionHandler2? = null

    private var config: HomeOfferHotelWidgetConfig? = null

    private var widgetPlugin: HotelWidgetPlugin? = null

    /**
     * Only the flagged callback does any work; onHotelSelected is left empty.
     */
    private val hotelClickListener = object : HotelSelectionListener {
        override fun onHotelSelected(hotel: Hotel, position: Int, searchParams: SearchParams, adapterPosition: Int) {
        }

        override fun onHotelSelectedWithFlag(
            hotel: Hotel,
            position: Int,
            flag: Boolean,
            adapterPosition: Int,
            searchParams: SearchParams
        ) {
            // -1 is sent as the widget position when no config has been bound yet.
            if (config != null) {
                this@MultipleOfferHotelWidgetView.widgetPlugin?.trackHotelClick(
                    position,
                    hotel.id.toString(),
                    this@MultipleOfferHotelWidgetView.config?.position ?: -1,
                )
            } else {
                this@MultipleOfferHotelWidgetView.widgetPlugin?.trackHotelClick(
                    position,
                    hotel.id.toString(),
                    -1,
                )
            }
            // The open action runs after the click has been tracked.
            actionHandler?.openHotel(hotel, position, flag, adapterPosition, searchParams)
        }

    }

    /**
     * Both outcomes notify the plugin, so a failed image still counts as loaded; returning false
     * lets Glide go on with its own handling of the target.
     */
    private val imageLoadListener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            widgetPlugin?.onImageLoaded()
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            widgetPlugin?.onImageLoaded()
            return false
        }
    }

    init {
        binding =
            SingleHotelWidgetViewBinding.inflate(
                LayoutInflater.from(context), this, true
            )
        hotelWidgetBinding = binding.includedBinding
        seeAllView = hotelWidgetBinding.badgeText
        recyclerView = hotelWidgetBinding.recyclerView
        // Throws if the layout's contentView is not an OyoShimmerLayout.
        shimmerLayout = binding.contentView as OyoShimmerLayout
        backgroundGroup = hotelWidgetBinding.statusGroup
        loadingGroup = hotelWidgetBinding.statusGroup
        sponsoredLabel = hotelWidgetBinding.tagView
        cashbackImage = hotelWidgetBinding.thumbnailView

        orientation = VERTICAL

        actionHandler = ActionHandler2(context as BaseActivity?)
        val layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
        // The listener holds this view so it can read and advance reportPosition and reach the
        // current plugin.
        recyclerView.addOnScrollListener(ScrollListener(layoutManager, this))
        // The default adapter shows ratings and discounts and hides the wizard badge and urgency;
        // setAdapterView can replace it later.
        setAdapterView(
            HotelCarouselAdapter(
                /* selectionListener = */ hotelClickListener,
                /* imageLoadListener = */ imageLoadListener,
                /* displayFlags = */ HomeHotelItemView.DisplayFlags().apply {
                    showRating = true
                    showDiscount = true
                    hideWizardBadge = true
                    hideUrgency = true
                },
            )
        )
    }

    /**
     * Returns the inflated binding's root rather than the window's top-level view that
     * View.getRootView normally gives.
     */
    override fun getRootView(): View {
        return binding.root
    }

    /**
     * The adapter reference is kept so bind() can push search params, size mode and hotels into
     * it.
     */
    fun setAdapterView(adapter: HotelCarouselAdapter) {
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    fun setSource(source: String?) {
        this.source = source
    }

    /**
     * The outer view is forced to white while the given colour goes only to the status group.
     */
    fun setWidgetBackground(color: Int) {
        setBackgroundColor(Color.WHITE)
        backgroundGroup.setBackgroundColor(color)
    }

    /**
     * For example, 5 hotels give large, 2 give medium, and 1 or 0 give small.
     */
    @HotelCarouselAdapter.SizeMode
    fun resolveCardStyle(itemCount: Int): Int {
        return if (itemCount > 2) {
            HotelCarouselAdapter.SizeMode.Companion.large
        } else if (itemCount > 1) {
            HotelCarouselAdapter.SizeMode.Companion.medium
        } else {
            HotelCarouselAdapter.SizeMode.Companion.small
        }
    }

    /**
     * size is the response's total count, not the number of hotels delivered, so the button can
     * show even when fewer cards are present.
     */
    fun updateSeeAllButton(
        size: Int,
        config: HomeOfferHotelWidgetConfig?,
    ) {
        if (size < minSeeAllCount || config == null || !config.shouldShowSeeAllBtn()) {
            seeAllView.visibility = GONE
        } else {
            // The listener is replaced on every visible update, so it always uses the latest
            // config.
            seeAllView.setOnClickListener { v: View? ->
                onSeeAllClicked(config!!, this, v)
            }
            seeAllView.visibility = VISIBLE
            seeAllView.text = config.seeAllCTA?.title
        }
    }

    /**
     * Any dataState other than 1, 2 or 3 leaves the visibilities unchanged.
     */
    fun updateLoadingState(config: HomeOfferHotelWidgetConfig) {
        // 3: data loaded; 1 and 2: still loading
        if (config.dataState == 3) {
            DebugLogger.logWithTag(TAG, "on home page offer update loaded: ${config.id}")
            widgetPlugin?.onLoaded(config.position)
            loadingGroup.visibility = VISIBLE
            shimmerLayout.visibility = GONE
            shimmerLayout.stopShimmer()
        } else if (config.dataState == 2
            || config.dataState == 1
        ) {
            DebugLogger.logWithTag(TAG, "on home page offer update loading: ${config.id}")
            widgetPlugin?.onLoading()
            loadingGroup.visibility = GONE
            shimmerLayout.visibility = VISIBLE
            // Starting the shimmer is queued on the view's message queue instead of running at
            // once.
            shimmerLayout.post { this.startShimmer() }
        }
    }

    /**
     * A null config is ignored. A config equal to the current one is skipped, so impressions are
     * not reset and nothing is rebound.
     */
    override fun bind(config: HomeOfferHotelWidgetConfig?) {
        DebugLogger.logWithTag(TAG, "on home page offer update view entered")
        config ?: return

        if (this.config != null && this.config == config)
            return
        DebugLogger.logWithTag(TAG, "on home page offer update view: ${config.id}")

        this.config = config
        reportPosition = 0
        // The unchecked cast fails if the config's plugin is null or of another type.
        widgetPlugin = config.widgetPlugin as HotelWidgetPlugin
        hotelWidgetBinding.hotelTypeView.text = config.title

        // 3: data loaded
        if (config.dataState == 3) {
            // Card size comes from the hotels actually delivered, while the see-all decision uses
            // the response's count field.
            val hotelCount = config.hotelDataResponse?.hotels?.size.orZero()

            updateSeeAllButton(config.hotelDataResponse?.count.orZero(), config)
            if (!StringUtils.isEmpty(config.dataUrl)) {
                // With an empty dataUrl the adapter keeps whatever search params it already had.
                val searchParams = SearchParams(Uri.parse(config.dataUrl))
                adapter?.setSearchParams(searchParams)
            }
            adapter?.setSizeMode(resolveCardStyle(hotelCount))
            adapter?.updateHotels(config)
        }

        // The logo, when present, is loaded into the cashback image regardless of dataState.
        config.inline?.logo?.let { logo ->
            ImageRequestBuilder.with(context)
                .url(logo)
                .preload(true)
                .imageView(cashbackImage)
                .into()
        }
        // This runs after updateSeeAllButton, so a sponsored tag hides the see-all button; without
        // one the label is hidden.
        config.hotelDataResponse?.sponsored?.let {
            setSponsoredTag(it)
        } ?: run { sponsoredLabel.visibility = View.GONE }
        // Loading visibility is applied last, after the content has been set.
        updateLoadingState(config)
    }

    /**
     * The payload is ignored, so this does a full bind with the same skip-if-equal check.
     */
    override fun bindWithPayload(widgetConfig: HomeOfferHotelWidgetConfig, payload: Any?) {
        bind(widgetConfig)
    }

    private fun setSponsoredTag(sponsored: Sponsored) {
        seeAllView.visibility = View.GONE

        sponsoredLabel.visibility = View.VISIBLE
        // A missing iconCode is looked up as 0.
        sponsoredLabel.setIconTextItem(
            IconTextViewModel(
                sponsored.label,
                null,
                ResourceUtils.getString(IconUtils.getIcon(sponsored.iconCode ?: 0).iconId),
                null,
            )
        )
        sponsoredLabel.setColor(
            parseColorOrDefault(
                sponsored.labelColor, ResourceUtils.getColor(R.color.alpha_black)
            )
        )
        // Falls back to 14 when the label size is missing.
        sponsoredLabel.setTextSize(sponsored.labelSize ?: 14f)
        sponsoredLabel.setTextBold(true)
    }

    private fun onSeeAllClicked(
        config: HomeOfferHotelWidgetConfig,
        view: MultipleOfferHotelWidgetView,
        clickedSeeAll: View?,
    ) {
        // The CTA is handled only when seeAllCTA is set, but the click is tracked in either case.
        config.seeAllCTA?.let {
            view.actionHandler?.handleCta(
                config.title,
                it,
                view.source,
            )
        }
        view.widgetPlugin?.trackSeeAllClick()
    }

    private fun startShimmer() {
        shimmerLayout.startShimmerAnimation()
    }

    class ScrollListener constructor(
        private val manager: LinearLayoutManager,
        private val view: MultipleOfferHotelWidgetView,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Example: with reportPosition 0 and last visible 2, positions 0, 1 and 2 are reported
            // and reportPosition becomes 3, so scrolling back reports nothing again. When nothing
            // is visible this returns -1 and the loop does not run.
            val maxItem = manager.findLastVisibleItemPosition()
            // Report every item up to the last one shown, each only once
            while (view.reportPosition <= maxItem) {
                // -1 is reported as the widget position when no config is bound.
                view.config?.let {
                    view.widgetPlugin?.trackHotelImpression(
                        view.reportPosition,
                        it.position,
                    )
                } ?: view.widgetPlugin?.trackHotelImpression(
                    view.reportPosition,
                    -1,
                )
                view.reportPosition++
            }
        }
    }

    companion object {
        private const val TAG = "MultipleOfferHotelWidgetView"
    }
}
