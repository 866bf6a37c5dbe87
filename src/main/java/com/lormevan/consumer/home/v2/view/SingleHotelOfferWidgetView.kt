/*
 * Renders a home-screen widget that fills one hotel card from the first hotel in a bound
 * HomeOfferHotelWidgetConfig, with a horizontal RecyclerView of offers driven by
 * HotelOfferAdapter. bind stores the config and its HotelWidgetPlugin, then, when dataState is 3,
 * fills rating, wizard tag, slot badge, logo, name, address, price or sold-out text and a
 * shortlist presenter; sponsored label, title and loading state follow. init must finish before
 * any bind, because it assigns the lateinit views that the lazy properties and bind read.
 * widgetConfig, widgetPlugin and visiblePosition are shared with the nested ScrollListener and the
 * click listeners, which report impressions, clicks and image loads to the plugin.
 */
package com.lormevan.consumer.home.v2.view

import androidx.core.content.ContextCompat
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
import com.lormevan.consumer.search_v2.network.model.Sponsored
import com.lormevan.consumer.ui.view.HomeHotelItemView
import com.lormevan.consumer.ui.view.OyoLinearLayout
import com.lormevan.consumer.ui.view.OyoShimmerLayout
import com.lormevan.consumer.ui.view.OyoTextView
import com.lormevan.consumer.ui.view.UrlImageView
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter
import unnamed.ActionHandler2
import unnamed.AnalyticsEvents2
import unnamed.BackgroundExecutor
import unnamed.BindableView
import unnamed.BooleanUtils
import unnamed.DebugLogger2
import unnamed.DrawableUtils
import unnamed.HotelCardBinding
import unnamed.HotelOfferAdapter
import unnamed.HotelSelectionListener
import unnamed.HotelShortlistManager
import unnamed.HotelWidgetPlugin
import unnamed.IconUtils
import unnamed.IconTextViewModel
import unnamed.ImageRequestBuilder
import unnamed.SingleHotelWidgetViewBinding
import unnamed.StringUtils
import unnamed.StringUtils4
import unnamed.AppUtils2
import unnamed.ResourceUtils
import unnamed.setVisible

class SingleHotelOfferWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoLinearLayout(context, attrs, defStyleAttr), BindableView<HomeOfferHotelWidgetConfig> {

    /**
     * Last config accepted by bind; an equal config is skipped on rebind, and tracking reads its
     * position, using -1 when this is null.
     */
    private var widgetConfig: HomeOfferHotelWidgetConfig? = null
    private lateinit var binding: SingleHotelWidgetViewBinding
    private lateinit var seeAllButton: OyoTextView
    private lateinit var hotelRecycler: RecyclerView
    /**
     * Built in init from the context cast to BaseActivity, so inflating this view with any other
     * context type throws in the constructor.
     */
    private var actionHandler: ActionHandler2? = null
    private lateinit var backgroundView: View
    private lateinit var loadingGroup: Group
    /**
     * Next adapter position whose impression has not been reported; only ScrollListener advances
     * it and nothing here resets it, so each position is reported at most once per view instance.
     */
    private var visiblePosition: Int = 0
    private var itemConfig: HomeHotelItemView.DisplayFlags? = null
    /**
     * Threshold for the see-all button: a count of 2 keeps it hidden, while 3 or more shows it if
     * the config also allows it.
     */
    private val minHotelCount: Int = 3
    private var adapter: HotelOfferAdapter? = null
    private var source: String? = null
    private var widgetPlugin: HotelWidgetPlugin? = null
    private lateinit var hotelWIdgetViewBinding: HotelCardBinding
    /**
     * These lazy views all read hotelWIdgetViewBinding, which init assigns before any of them is
     * touched; reading one earlier would throw UninitializedPropertyAccessException.
     */
    private val sponsoredLabel by lazy { hotelWIdgetViewBinding.tagView }
    private val availPrice by lazy { hotelWIdgetViewBinding.soldOutView }
    private val actualPrice by lazy { hotelWIdgetViewBinding.slashedPriceView }
    private val discountPercentage by lazy { hotelWIdgetViewBinding.discountText }
    private val taxesText by lazy { hotelWIdgetViewBinding.taxesView }
    private val shortlistButton by lazy { hotelWIdgetViewBinding.shortlistIcon }
    private val cashbackImage by lazy { hotelWIdgetViewBinding.thumbnailView }
    private lateinit var shimmerLayout: OyoShimmerLayout
    private lateinit var wizardTagImage: UrlImageView

    /**
     * Passed to the adapter in init; only the flagged callback does work, tracking the click and
     * then opening the hotel through actionHandler.
     */
    private val hotelSelectionListener = object : HotelSelectionListener {
        override fun onHotelSelected(hotel: Hotel, position: Int, searchParams: SearchParams, imagePosition: Int) {}

        override fun onHotelSelectedWithFlag(
            hotel: Hotel,
            position: Int,
            fromImage: Boolean,
            imagePosition: Int,
            searchParams: SearchParams
        ) {
            // The widget position comes from the bound config, falling back to -1 when there is no
            // config or its position is null.
            if (widgetConfig != null) {
                widgetPlugin?.trackHotelClick(
                    position,
                    hotel.id.toString(),
                    widgetConfig?.position ?: -1
                )
            } else {
                widgetPlugin?.trackHotelClick(position, hotel.id.toString(), -1)
            }
            actionHandler?.openHotel(hotel, position, fromImage, imagePosition, searchParams)
        }
    }

    /**
     * Success and failure both notify the plugin, so it hears of every finished image request;
     * returning false lets Glide go on to set the resource or error on the target as usual.
     */
    private val imageLoadListener = object : RequestListener<Drawable> {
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
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            widgetPlugin?.onImageLoaded()
            return false
        }
    }

    /**
     * Step order matters: inflate attaches the layout to this view, views are pulled from the
     * included binding, then the recycler gets a horizontal manager, the impression scroll
     * listener and the adapter.
     */
    init {
        binding = SingleHotelWidgetViewBinding.inflate(LayoutInflater.from(context), this, true)
        hotelWIdgetViewBinding = binding.includedBinding
        seeAllButton = hotelWIdgetViewBinding.badgeText
        hotelRecycler = hotelWIdgetViewBinding.recyclerView
        backgroundView = hotelWIdgetViewBinding.root
        loadingGroup = hotelWIdgetViewBinding.statusGroup
        // Throws ClassCastException if the layout's contentView is not an OyoShimmerLayout.
        shimmerLayout = binding.contentView as OyoShimmerLayout
        wizardTagImage = hotelWIdgetViewBinding.imageView
        orientation = VERTICAL
        initItemConfig()
        bindWizardLogo()
        this.actionHandler = ActionHandler2(context as BaseActivity)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        hotelRecycler.layoutManager = layoutManager
        hotelRecycler.addOnScrollListener(ScrollListener(layoutManager, this))
        adapter = HotelOfferAdapter(hotelSelectionListener, imageLoadListener)
        // setAdapterView stores the adapter again and attaches it to the recycler.
        setAdapterView(adapter!!)
    }

    /**
     * Hides the see-all button and shows the label with the sponsored text and icon; a null
     * iconCode becomes 0, alpha_black is passed as the default colour, a null labelSize gives 14f,
     * and the text is bold.
     */
    private fun setSponsoredTag(sponsored: Sponsored) {
        seeAllButton.visibility = View.GONE
        sponsoredLabel.visibility = View.VISIBLE
        sponsoredLabel.setIconTextItem(
            IconTextViewModel(
                sponsored.label,
                null,
                ResourceUtils.getString(IconUtils.getIcon(sponsored.iconCode ?: 0).iconId),
                null
            )
        )
        sponsoredLabel.setColor(
            AppUtils2.parseColorOrDefault(
                sponsored.labelColor,
                ResourceUtils.getColor(R.color.alpha_black)
            )
        )
        sponsoredLabel.setTextSize(sponsored.labelSize?.toFloat() ?: 14f)
        sponsoredLabel.setTextBold(true)
    }

    /**
     * Hidden first so a previous hotel's tax text never survives a rebind; it is shown only if
     * selectedCategoryId is non-zero, the pricing map has that key and its taxClusivity equals
     * "exclusive" ignoring case.
     */
    private fun setupTaxView(hotel: Hotel) {
        taxesText.visibility = View.GONE
        if (hotel.selectedCategoryId != 0 && hotel.categoryWisePricing != null && hotel.categoryWisePricing.containsKey(
                hotel.selectedCategoryId
            )
        ) {
            // Returns with the text hidden when the key exists but maps to null.
            val mrcCategoryWisePricing =
                hotel.categoryWisePricing[hotel.selectedCategoryId] ?: return
            if (StringUtils.equalsIgnoreCase(
                    "exclusive",
                    mrcCategoryWisePricing.taxClusivity,
                    true
                )
            ) {
                taxesText.visibility = View.VISIBLE
                // A positive totalTax shows the formatted amount; a null or zero total shows the
                // inclusive-of-taxes text instead, e.g. totalTax "0" on an exclusive category.
                if (mrcCategoryWisePricing.taxInfo?.totalTax != null && mrcCategoryWisePricing.taxInfo.totalTax!!.toDouble() > 0) {
                    val formattedTax = StringUtils4.formatAmount(
                        hotel.currencySymbol,
                        mrcCategoryWisePricing.taxInfo.totalTax!!.toFloat()
                    )
                    taxesText.text = ResourceUtils.getFormattedString(
                        context,
                        R.string.taxes_with_amount,
                        formattedTax
                    )
                } else {
                    taxesText.text = ResourceUtils.getString(R.string.inclusive_of_taxes)
                }
            }
        }
    }

    /**
     * Shows the reduced price, using the formatted display string and falling back to the average
     * reduced price when that string is blank, then sets font sizes, strike-through and discount,
     * and finally tax text.
     */
    fun bindPrice(hotel: Hotel, params: SearchParams, slasherPercentage: Double) {
        val priceInfo = hotel.getCachedPriceInfo(params.roomsConfig, slasherPercentage)
        var displayedFormattedPrediscounPrice =
            StringUtils4.formatPrice(hotel.currencySymbol, priceInfo.reducedDisplayPrice)
        if (StringUtils4.isBlank(priceInfo.reducedDisplayPrice)) {
            displayedFormattedPrediscounPrice =
                StringUtils4.formatAmount(hotel.currencySymbol, priceInfo.averageReducedPrice)
        }
        availPrice.text = displayedFormattedPrediscounPrice
        // Length counts the currency symbol, so "₹999" (4 chars) gets sizes 12/10/9 while "$99" (3
        // chars) keeps 14/12/10.
        when (displayedFormattedPrediscounPrice.length > 3) {
            true -> {
                availPrice.textSize = 12f
                actualPrice.textSize = 10f
                discountPercentage.textSize = 9f
            }
            false -> {
                availPrice.textSize = 14f
                actualPrice.textSize = 12f
                discountPercentage.textSize = 10f
            }
        }
        // With a slasher, the discount prefers normalDiscountDisplayPercentage and falls back to
        // formatted percentageReduced, and the struck price prefers slasherDisplayPrice and falls
        // back to averageSlasherPrice; without one, both labels are hidden.
        if (priceInfo.hasSlasher()) {
            var discountString: String =
                ResourceUtils.getFormattedString(
                    R.string.off_percentage,
                    priceInfo.normalDiscountDisplayPercentage
                )
            if (StringUtils4.isBlank(priceInfo.normalDiscountDisplayPercentage)) {
                discountString = ResourceUtils.getFormattedString(
                    R.string.off_percentage,
                    StringUtils4.formatPercent(priceInfo.percentageReduced)
                )
            }
            discountPercentage.text = discountString
            discountPercentage.visibility = View.VISIBLE
            actualPrice.visibility = View.VISIBLE
            var formattedSelectedPrice =
                StringUtils4.formatPrice(hotel.currencySymbol, priceInfo.slasherDisplayPrice)
            if (StringUtils4.isBlank(priceInfo.slasherDisplayPrice)) {
                formattedSelectedPrice = StringUtils4.formatAmount(
                    hotel.currencySymbol,
                    priceInfo.averageSlasherPrice
                )
            }
            actualPrice.text = formattedSelectedPrice
        } else {
            actualPrice.visibility = View.GONE
            discountPercentage.visibility = View.GONE
        }
        setupTaxView(hotel)
    }

    /**
     * Draws the wizard tag once from init: a 25dp scaled logo, a 2dp black stroke background and a
     * yellow colour filter.
     */
    fun bindWizardLogo() {
        val wizardLogoSize = AppUtils2.dpToPx(25f).toFloat()
        val wizardIconDrawable = DrawableUtils.getScaledDrawable(
            context,
            R.drawable.ic_wizard_logo_1,
            wizardLogoSize,
            wizardLogoSize
        )
        wizardTagImage.setImageDrawable(wizardIconDrawable)
        val colorBlack = Color.BLACK
        val colorYellow = ResourceUtils.getColor(R.color.wizard_yellow)
        val strokeDrawable = DrawableUtils.createStrokeDrawable(colorBlack, AppUtils2.dpToPx(2f))
        AppUtils2.setViewBackground(wizardTagImage, strokeDrawable)
        wizardTagImage.setColorFilter(colorYellow)
    }

    /**
     * Shown only when the hotel and its wizardInfo exist and both name and type are non-blank;
     * otherwise hidden.
     */
    fun bindWizardVisibility(h: Hotel?) {
        val wizardAvailable = h != null && h.wizardInfo != null &&
                !StringUtils4.isBlank(h.wizardInfo.name) &&
                !StringUtils4.isBlank(h.wizardInfo.type)
        wizardTagImage.setVisible(wizardAvailable)
    }

    /**
     * The payload is ignored; every bind goes through the single-argument overload.
     */
    override fun bind(widgetConfig: HomeOfferHotelWidgetConfig, payload: Any?) {
        bind(widgetConfig)
    }

    /**
     * A null config is ignored, and a config equal to the stored one returns early, so repeated
     * binds of the same data do no work.
     */
    override fun bind(config: HomeOfferHotelWidgetConfig?) {
        DebugLogger2.logWithTag("SingleHotelOfferWidgetView", "on single hotel update view entered")
        if (config == null) {
            return
        }
        if (this.widgetConfig != null && this.widgetConfig == config) {
            return
        }
        DebugLogger2.logWithTag("SingleHotelOfferWidgetView", "on single hotel update view: " + config.id)
        this.widgetConfig = config
        // Throws if the config's plugin is not a HotelWidgetPlugin.
        this.widgetPlugin = config.widgetPlugin as HotelWidgetPlugin
        adapter?.setWidgetConfig(config)
        // Hidden up front and shown again only when a hotel is found, so an empty response leaves
        // no stale logo.
        cashbackImage.visibility = View.GONE
        if (config.dataState == 3) {
            // The see-all rule uses the response count, with null turned into 0 by
            // BooleanUtils.toIntOrZero.
            bindSeeAllButton(
                BooleanUtils.toIntOrZero(config.hotelDataResponse?.count), config
            )
            if (!StringUtils4.isBlank(config.dataUrl)) {
                val params = SearchParams(Uri.parse(config.dataUrl))
                adapter?.setSearchParams(params)
            }
            // Hidden until a first hotel exists; it is made visible again below once the card is
            // filled.
            shortlistButton.visibility = View.GONE
            config.hotelDataResponse?.let { responseV2 ->
                responseV2.hotels?.let { hotels ->
                    if (hotels.size > 0) {
                        // Only the first hotel fills the card; the rest go to the adapter.
                        val hotel = hotels[0]
                        //Initialize Hotel Widget
                        hotelWIdgetViewBinding.hotelRatingView.bindRating(
                            hotel?.rating,
                            false
                        )
                        //Show / Hide wizard
                        bindWizardVisibility(hotel)
                        //Show / Hide Badge
                        hotelWIdgetViewBinding.optionsIcon.setVisible(
                            BooleanUtils.isTrue(
                                hotel?.isSlotAvailable
                            )
                        )

                        config.inline?.logo?.let {
                            ImageRequestBuilder.with(context).url(it).preload(true).imageView(
                                cashbackImage
                            ).into()
                        }

                        cashbackImage.visibility = View.VISIBLE
                        shortlistButton.visibility = View.VISIBLE

                        binding.includedBinding.hotelNameView.text = HotelShortlistManager.getHotelName(hotel)
                        binding.includedBinding.addressView.text = HotelShortlistManager.getShortAddress(hotel)

                        val slasherPct =
                            config.hotelDataResponse?.slasherPercentage ?: 0.0
                        hotel.slasherPercentage = slasherPct ?: 0.0
                        // A null dataUrl is parsed as an empty string, so the room checks below
                        // still get a SearchParams.
                        val searchParams = SearchParams(Uri.parse(config.dataUrl ?: ""))
                        val availableRoomsCount = AppUtils2.sizeOf(hotel.available_rooms)

                        // Sold out when a rooms config exists and more rooms are requested than
                        // the hotel lists, e.g. roomCount 2 against 1 available room: strike and
                        // discount hidden, text set to sold out in yellow.
                        if (searchParams.roomsConfig != null && searchParams.roomCount > availableRoomsCount) {
                            hidePriceLabels()
                            taxesText.visibility = View.GONE
                            availPrice.setText(R.string.sold_out)
                            availPrice.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.yellow
                                )
                            )
                        } else {
                            // Colour reset to black because an earlier sold-out bind on this same
                            // view leaves the price text yellow.
                            availPrice.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.black
                                )
                            )
                            hotel.earlyCheckInVisible = false
                            //update price label
                            bindPrice(hotel, searchParams, slasherPct ?: 0.0)
                        }

                        // A new presenter is made on each bind; its toggle listener sends the new
                        // shortlist state to analytics off the main thread.
                        val presenter = ShortlistIconPresenter(shortlistButton)
                        shortlistButton.setPresenter(presenter)
                        presenter.setListingPage("Home Page")
                        presenter.bindHotel(
                            hotel.id,
                            hotel.city,
                            hotel.name,
                            hotel.address,
                            hotel.cityId,
                            hotel.showAsShortlisted(),
                            hotel.nextApplicableShortlistState(),
                            searchParams.isOthersShortlist,
                            searchParams.cityId
                        )
                        presenter.setToggleListener { shortlisted -> postShortlistUpdate(hotel, shortlisted) }
                    }
                }
            }
        }
        // The sponsored label is handled for every dataState; since it runs after
        // bindSeeAllButton, a sponsored response hides a see-all button just shown.
        if (config.hotelDataResponse?.sponsored != null) {
            setSponsoredTag(config.hotelDataResponse!!.sponsored)
        } else {
            sponsoredLabel.visibility = View.GONE
        }
        binding.includedBinding.hotelTypeView.text = config.title
        // Runs last so the view leaves the shimmer only after content has been filled.
        updateLoadingState(config)
    }

    /**
     * Overrides View.getRootView to return the binding's root instead of the window's root view.
     */
    override fun getRootView(): View {
        return binding.root
    }

    /**
     * Replaces the adapter that bind later configures, as well as the one shown by the recycler.
     */
    fun setAdapterView(singleHotelWidgetAdapter: HotelOfferAdapter) {
        this.adapter = singleHotelWidgetAdapter
        hotelRecycler.adapter = singleHotelWidgetAdapter
    }

    /** This is source for the widget view */
    fun setSource(source: String?) {
        this.source = source
    }

    /**
     * Sets the main background to be white.
     * Sets the hotel widget background to the given colour.
     */
    fun setWidgetBackground(widgetColor : Int) {
        // Paints this view white and only the inner card root in the given colour.
        setBackgroundColor(Color.WHITE)
        backgroundView.setBackgroundColor(widgetColor)
    }

    /**
     * Shows the button with the CTA title only when the count reaches minHotelCount, the config is
     * present and its shouldShowSeeAllBtn() is true; otherwise it is hidden.
     */
    fun bindSeeAllButton(hotelCount: Int, homeOfferBookAgainWidgetConfig: HomeOfferHotelWidgetConfig?) {
        if (hotelCount >= minHotelCount && homeOfferBookAgainWidgetConfig != null && homeOfferBookAgainWidgetConfig.shouldShowSeeAllBtn()) {
            // The listener captures the config passed in at this bind.
            seeAllButton.setOnClickListener { view -> onSeeAllClicked(homeOfferBookAgainWidgetConfig, this@SingleHotelOfferWidgetView, view) }
            seeAllButton.visibility = View.VISIBLE
            seeAllButton.setText(homeOfferBookAgainWidgetConfig.seeAllCTA?.title)
        } else {
            seeAllButton.visibility = View.GONE
        }
    }

    fun hidePriceLabels() {
        discountPercentage.visibility = View.GONE
        actualPrice.visibility = View.GONE
    }

    /**
     * dataState 3, logged as loaded, reports the position to the plugin, shows the content group
     * and stops the shimmer; 1 or 2, logged as loading, does the reverse; any other value changes
     * nothing.
     */
    fun updateLoadingState(homeOfferHotelWidgetConfig: HomeOfferHotelWidgetConfig) {
        if (homeOfferHotelWidgetConfig.dataState == 3) {
            DebugLogger2.logWithTag(
                "SingleHotelOfferWidgetView",
                "on single hotel offer update loaded: " + homeOfferHotelWidgetConfig.id
            )
            widgetPlugin?.onLoaded(homeOfferHotelWidgetConfig.position)
            loadingGroup.visibility = View.VISIBLE
            shimmerLayout.visibility = View.GONE
            shimmerLayout.stopShimmer()
        } else if (homeOfferHotelWidgetConfig.dataState == 2 || homeOfferHotelWidgetConfig.dataState == 1) {
            DebugLogger2.logWithTag(
                "SingleHotelOfferWidgetView",
                "on single hotel offer update loading: " + homeOfferHotelWidgetConfig.id
            )
            widgetPlugin?.onLoading()
            loadingGroup.visibility = View.GONE
            shimmerLayout.visibility = View.VISIBLE
            // Posted so the shimmer starts after the view is laid out and visible.
            shimmerLayout.post { shimmerLayout.startShimmer() }
        }
    }

    /**
     * Builds display flags with rating and price on and address and distance off, and stores them
     * in itemConfig.
     */
    fun initItemConfig() {
        val config = HomeHotelItemView.DisplayFlags()
        config.showRating = true
        config.showPrice = true
        config.showAddress = false
        config.showDistance = false
        itemConfig = config
    }

    /**
     * Runs the wishlist tracking on BackgroundExecutor rather than on the thread that delivered
     * the toggle.
     */
    private fun postShortlistUpdate(hotel: Hotel, shortlisted: Boolean) {
        BackgroundExecutor.getInstance().execute {
            updateShortlistState(
                hotel,
                shortlisted
            )
        }
    }

    /**
     * Tracks the hotel shortlist status.
     */
    private fun updateShortlistState(hotel: Hotel, shortlisted: Boolean) {
        AnalyticsEvents2.trackWishlistHotel(hotel, shortlisted)
    }

    /**
     * On each scroll, reports every position from visiblePosition through the last visible one:
     * with visiblePosition 0 and last visible 2 it reports 0, 1 and 2 and leaves 3 next, while
     * scrolling back reports nothing; an empty list gives -1, so the loop does not run.
     */
    class ScrollListener(
        private val layoutManager: LinearLayoutManager,
        private val view: SingleHotelOfferWidgetView
    ) :
        RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val lastVisibleAdapterPos = layoutManager.findLastVisibleItemPosition()
            while (view.visiblePosition <= lastVisibleAdapterPos) {
                view.widgetConfig?.let {
                    view.widgetPlugin?.trackHotelImpression(view.visiblePosition, it.position)
                } ?: view.widgetPlugin?.trackHotelImpression(view.visiblePosition, -1)
                view.visiblePosition++
            }
        }
    }

    /**
     * Passes the see-all click to the action handler and the widget plugin.
     */
    private fun onSeeAllClicked(
        homeOfferHotelWidgetConfig: HomeOfferHotelWidgetConfig,
        view: SingleHotelOfferWidgetView,
        t2: View
    ) {
        // The CTA goes to the action handler only when seeAllCTA is non-null, together with the
        // title and the source set by setSource; the see-all click is tracked in both cases.
        val clickToActionModel = homeOfferHotelWidgetConfig.seeAllCTA
        if (clickToActionModel != null) {
            view.actionHandler?.handleCta(
                homeOfferHotelWidgetConfig.title,
                clickToActionModel,
                view.source
            )
        }
        view.widgetPlugin?.trackSeeAllClick()
    }
}
