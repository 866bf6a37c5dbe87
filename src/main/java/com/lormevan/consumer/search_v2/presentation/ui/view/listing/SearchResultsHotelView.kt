/*
 * Renders one hotel search result card and turns taps and media callbacks into events for a shared
 * listener. `bind` stores the config and reads the list position from a view tag. It then clears
 * the reused child containers, applies the theme and fills each card section in turn. Every
 * `HotelCardEvent` goes to `callback` under code 3, and every `FilterAnalyticsEvent` goes under
 * code 9. `callback` is set through `setEventsManager` or `setEventsManagersListenerProperty`, and
 * `setTheme` only takes effect on the next `bind`. The mystery deal countdown timer is kept on the
 * `MysteryDealView` and is replaced on each bind.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.search.model.SearchMultimediaModel
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView
import com.lormevan.consumer.search.results.listing.v2.views.ListingHotelItemAdapter
import com.lormevan.consumer.search.results.listing.v2.views.MysteryDealView
import com.lormevan.consumer.search_v2.network.model.ExtraInfo
import com.lormevan.consumer.search_v2.network.model.HotelCardData
import com.lormevan.consumer.search_v2.network.model.HotelDeal
import com.lormevan.consumer.search_v2.network.model.HotelTag
import com.lormevan.consumer.search_v2.network.model.PriceConfig
import com.lormevan.consumer.search_v2.network.model.RoomCategoryConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig
import com.lormevan.consumer.search_v2.network.model.SoldOutConfig
import com.lormevan.consumer.search_v2.network.model.Sponsored
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.MiddleBadgeView
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.MrcView
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter
import java.util.Locale
import unnamed.AnalyticsEvents2
import unnamed.BindableView
import unnamed.BackgroundExecutor
import unnamed.BooleanUtils
import unnamed.EventBus3
import unnamed.FilterAnalyticsEvent
import unnamed.GaDimensionsProvider
import unnamed.EventsManagerAware
import unnamed.HotelCardEvent
import unnamed.IconTextViewModel
import unnamed.IconUtils
import unnamed.DrawableUtils
import unnamed.ListDividerDecoration2
import unnamed.MysteryDealData
import unnamed.VideoPlayerManager
import unnamed.ResourceUtils
import unnamed.SearchResultsHotelListingItemBinding
import unnamed.StringUtils
import unnamed.ThemeAware
import unnamed.TimedProgressListener
import unnamed.ValueCallback2
import unnamed.AppUtils2
import unnamed.WidgetPlugin
import unnamed.EventDetails
import unnamed.setThrottledClickListener
import unnamed.setVisible

/**
 * A bindable, themeable card view whose padding, white background and image strip are set up once
 * in `init`, while all per-hotel content is rebuilt in `bind`.
 */
class SearchResultsHotelView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OyoConstraintLayout(context, attrs, defStyle), BindableView<SearchResultsHotelConfig>,
    ThemeAware, EventsManagerAware {
    /**
     * Inflated with attachToParent true, so the layout's children hang directly under this view.
     */
    val binding = SearchResultsHotelListingItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Receiver of every event this card sends; while it is null, each `callback?.accept` call is
     * skipped and nothing is sent.
     */
    var callback: ValueCallback2? =
        null

    /**
     * Exposes [callback] as an [EventBus3] when it is one.
     */
    val eventsManager: EventBus3?
        get() = callback as? EventBus3

    /**
     * Replaces `callback` exactly as `setEventsManagersListenerProperty` does, so the last call of
     * either one wins.
     */
    override fun setEventsManager(eventsManager: EventBus3?) {
        callback = eventsManager
    }

    /**
     * Cast from the config on each bind; it receives the hotel id and the CTA clicks together with
     * `position`.
     */
    private var widgetPlugin: WidgetPlugin? = null
    /**
     * Read from the `R.id.list_item_position` tag during bind; with no tag it stays null and the
     * CTA dispatches are skipped. A tag that is not an Int makes the cast throw.
     */
    var position: Int? = null
    var hotelConfig: SearchResultsHotelConfig? = null
    var gaDimensionsProvider: GaDimensionsProvider? = null
    /**
     * Fallback text for the sold-out label when `SoldOutConfig.title` is null.
     */
    var soldOutText: String = ResourceUtils.getString(R.string.sold_out)
    /**
     * Only the value "black" changes colours in `applyThemeColors`; any other value leaves the
     * `init` defaults.
     */
    var viewTheme = "default"
    /**
     * Starts at 14; once a `Sponsored` with a `labelSize` sets it, the value carries over to later
     * binds whose `labelSize` is null.
     */
    private var sponsoredLabelSize = 14F

    /**
     * Given to `adapterImage` in `init`; it turns image and video callbacks into events tied to
     * the currently bound hotel. Player control methods here do nothing.
     */
    private val mediaListener: TimedProgressListener = object : TimedProgressListener {

        // Acts like a tap on the card: it dispatches the hotel CTA, then sends `mrcSelect` with
        // the selected room category, or -1 when there is none.
        override fun releasePlayer() {
            dispatchHotelCta()
            callback?.accept(
                3, HotelCardEvent(
                    SearchEventIds.mrcSelect,
                    hotelConfig,
                    hotelConfig?.data?.metaData?.selectedRoomCategoryId ?: -1,
                    null,
                    null
                )
            )
        }

        // `i` fills both the event position and `hotelIndex`, and `i1` becomes `imageIndex`, e.g.
        // (2, 5) reports image 5 of hotel 2.
        override fun updateSize(i: Int, i1: Int) {
            callback?.accept(
                9, FilterAnalyticsEvent(
                    hotelConfig, i, FilterAnalyticsEvent.EventType.HOTEL_IMAGE_VIEWED,
                    eventDetails = EventDetails(
                        hotelIndex = i,
                        imageIndex = i1
                    )
                )
            )
        }

        // Volume and loading state are not tracked, so `getPlayerVolumeOn` always reports false.
        override fun setLoading(b: Boolean) {}
        override fun setPlayerVolume(b: Boolean) {}
        override fun getPlayerVolumeOn(): Boolean {
            return false
        }

        override fun attachPlayer(
            mediaModel: SearchMultimediaModel,
            videoContainer: FrameLayout,
            listener: VideoPlayerManager.Listener?
        ) {
        }

        override fun showMedia(mediaModel: SearchMultimediaModel) {}
        // The event position comes from the card's own `position`; the `hotelIndex` argument goes
        // only into the event details, next to duration `l`.
        override fun onProgress(l: Long, hotelIndex: Int) {
            callback?.accept(
                9, FilterAnalyticsEvent(
                    hotelConfig,
                    position,
                    FilterAnalyticsEvent.EventType.HOTEL_VIDEO_BUFFERING_COMPLETE,
                    eventDetails = EventDetails(
                        duration = l,
                        hotelIndex = hotelIndex
                    ))
            )
        }
    }

    /**
     * Created in `init` only when a context exists; otherwise it stays null and `bind` skips the
     * media update.
     */
    var adapterImage: ListingHotelItemAdapter? = null

    /**
     * The second argument is ignored; binding depends only on the config.
     */
    override fun bind(config: SearchResultsHotelConfig?, hotelIndex: Any?) {
        bind(config)
    }


    /**
     * A null config returns at once and leaves the previous hotel's content on screen.
     */
    override fun bind(config: SearchResultsHotelConfig?) {
        if (config == null) {
            return
        }
        // Stored before any helper runs, because the pricing, shortlist and click code read
        // `hotelConfig` rather than `config`.
        hotelConfig = config
        position = getTag(R.id.list_item_position) as Int?
        widgetPlugin = config.widgetPlugin as WidgetPlugin?
        widgetPlugin?.updateHotelId(position, hotelConfig?.hotelId)
        // Has to come before the fill steps below: extra info, tags and badges append views, so a
        // recycled card would otherwise pile up children from earlier hotels.
        resetViews()
        // Uses whatever `viewTheme` was set before this bind.
        applyThemeColors()
        val data = config.data
        setCategoryLabel(data?.categoryTag?.label)
        // A null image list maps to an empty list, which clears the strip.
        adapterImage?.updateMediaList(mapImages(data?.imageList))
        setHotelBadges(data?.hotelBadges)
        setUpShortListHotel(data?.shortListed)
        settingHotelInfoData(data)
        setMysteryDeal(data?.deal)
        setOneLinear(data?.oneLiner)
        setDistanceView(data?.metaData?.distance)
        setSponsored(data?.sponsored)
        setUpPricingView(data?.priceConfig)
        setSoldOutView(data?.soldOutConfig)
        setUpMrcView(data?.roomCategoriesConfig)
        setUpChangeBaseHotelCta(data?.changeBaseHotelCta)

        // Replaced on every bind, and it captures this bind's `data` for the room category id sent
        // with `mrcSelect`.
        setThrottledClickListener({
            dispatchHotelCta()
            callback?.accept(
                3, HotelCardEvent(
                    SearchEventIds.mrcSelect,
                    hotelConfig!!,
                    data?.metaData?.selectedRoomCategoryId ?: -1,
                    null,
                    null
                )
            )
        })
        // Sent on every bind, so rebinding the same hotel reports it again.
        callback?.accept(9, FilterAnalyticsEvent(config, position, FilterAnalyticsEvent.EventType.TRACK_HOTEL))
    }

    init {
        // Full width and wrap-content height, with 16dp of vertical padding set next.
        layoutParams = ConstraintLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val padding = ResourceUtils.getDimension(com.lormevan.consumer.R.dimen.margin_dp_16).toInt()
        setPadding(0, padding, 0, padding)
        setBackgroundColor(ResourceUtils.getColor(context, R.color.white))
        // `context` is nullable here; with a null context no adapter is made and the strip has
        // none.
        adapterImage = context?.run {
            ListingHotelItemAdapter(this).apply {
                setListener(mediaListener)
            }
        }
        binding.amenitiesRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = adapterImage
            // Spaces the horizontal image items with a 16dp decoration drawn with a transparent
            // divider drawable.
            val spaceDecoration = ListDividerDecoration2(
                this@SearchResultsHotelView.context,
                LinearLayoutManager.HORIZONTAL,
                AppUtils2.dpToPx(16f)
            )
            val divider = DrawableUtils.createDividerDrawable(context, 4, R.color.transparent)
            spaceDecoration.setDrawable(divider)
            addItemDecoration(spaceDecoration)
        }
    }

    /**
     * Builds a new 6dp-wide spacer on each access. Each `addView` needs a fresh view, since
     * Android rejects a child that already has a parent.
     */
    private val horizontalDivider: View
        get() {
            val divider = View(context)
            divider.setLayoutParams(
                ViewGroup.LayoutParams(
                    AppUtils2.dpToPx(6f),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            return divider
        }

    /**
     * Also builds a fresh spacer on each access, 6dp tall, for the vertically stacked extra info
     * rows.
     */
    private val verticalDivider: View
        get() {
            val divider = View(context)
            divider.setLayoutParams(
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    AppUtils2.dpToPx(6f)
                )
            )
            return divider
        }

    /**
     * Null or empty distance hides the row. Otherwise it shows red text with the map icon, and a
     * tap sends `distanceClick`.
     */
    private fun setDistanceView(distance: String?) {
        if (distance.isNullOrEmpty()) {
            binding.primaryIconText.setVisibility(View.GONE)
            return
        }
        binding.primaryIconText.setVisibility(View.VISIBLE)
        with(binding.primaryIconText) {
            setColor(ResourceUtils.getColor(R.color.text_red))
            setIconTextItem(
                IconTextViewModel(
                    distance,
                    null,
                    ResourceUtils.getString(R.string.icon_map),
                    null
                )
            )
            setOnClickListener {
                callback?.accept(
                    3, HotelCardEvent(
                        SearchEventIds.distanceClick,
                        hotelConfig!!,
                        null,
                        null,
                        null
                    )
                )
            }
        }
    }

    /**
     * Each non-null item is followed by a spacer, e.g. [a, null, b] adds a, spacer, b, spacer. A
     * list holding only nulls leaves the container visible but empty.
     */
    private fun setExtraInfo(extraInfoList: List<ExtraInfo?>?) {
        with(binding.detailsContainer) {
            if (!extraInfoList.isNullOrEmpty()) {
                setVisible(true)
                for (extraInfo in extraInfoList) {
                    if (extraInfo == null) continue
                    addView(createExtraInfoView(extraInfo))
                    addView(verticalDivider)
                }
            } else {
                setVisible(false)
            }
        }
    }

    /**
     * Sets `isTag` to true on each model before building its view, and adds a horizontal spacer
     * after each. A null or empty list hides the flow layout.
     */
    private fun setHotelTags(tagsList: List<HotelTag?>?) {
        with(binding.tagsFlowLayout) {
            if (!tagsList.isNullOrEmpty()) {
                setVisible(true)
                for (hotelTag in tagsList) {
                    if (hotelTag == null) continue
                    hotelTag.isTag =true
                    addView(createHotelTagView(hotelTag))
                    addView(horizontalDivider)
                }
            } else {
                setVisible(false)
            }
        }
    }

    /**
     * The timer length is `endTime` minus now, e.g. an end 90,000 ms ahead gives a timer of 90,000
     * ms that ticks every second. A null deal leaves the view hidden by `resetViews`.
     */
    private fun setMysteryDeal(deal: HotelDeal?) {
        if (deal != null) {
            val data = MysteryDealData(
                deal.title, deal.bgGradient,
                BooleanUtils.v(deal.endTime)
            )
            with(binding.mysteryDealView) {
                bindData(data)
                setVisibility(View.VISIBLE)
                // Cancels the timer left on this view by an earlier bind, so a recycled card does
                // not run two countdowns on one view.
                if (mCountDownTimer != null) {
                    mCountDownTimer!!.cancel()
                }
                mCountDownTimer =
                    MysteryDealTimer(this, data.endTime() - System.currentTimeMillis()).also {
                        it.start()
                    }
            }
        }
    }

    /**
     * A tap sends `roomCategoryClick` with the selected room category id and the card position.
     * The text is set even when it is null.
     */
    private fun setOneLinear(oneLinerTxt: String?) {
        with(binding.categoryOneLinerView) {
            setOnClickListener {
                callback?.accept(
                    3, HotelCardEvent(
                        SearchEventIds.roomCategoryClick,
                        hotelConfig!!,
                        hotelConfig?.data?.metaData?.selectedRoomCategoryId,
                        position,
                        null
                    )
                )
            }
            setOneLinerItem(IconTextViewModel(oneLinerTxt, null, null, null))
        }
    }

    /**
     * The label shows only when it is non-null and the `StringUtils.p` check on it is false. Its
     * colour falls back to `alpha_black`, and it is always bold at `sponsoredLabelSize`.
     */
    private fun setSponsored(sponsored: Sponsored?) {
        if (sponsored != null) {
            if (sponsored.labelSize != null) {
                sponsoredLabelSize = sponsored.labelSize!!.toFloat()
            }
            if (sponsored.label != null && !StringUtils.p(sponsored.label)) {
                with(binding.secondaryIconText) {
                    setVisible(true)
                    setIconTextItem(
                        IconTextViewModel(
                            sponsored.label,
                            null,
                            ResourceUtils.getString(R.string.icon_info),
                            null
                        )
                    )
                    setColor(
                        AppUtils2.parseColorOrDefault(
                            sponsored.labelColor,
                            ResourceUtils.getColor(R.color.alpha_black)
                        )
                    )
                    setTextSize(sponsoredLabelSize)
                    setTextBold(true)
                }
            }
        }
    }

    /**
     * A null CTA hides the button. Otherwise the button gets the CTA title, white text unless a
     * colour is given, a transparent fill unless a colour is given, and a white border at 55%
     * alpha.
     */
    private fun setUpChangeBaseHotelCta(changeBaseHotelCta: CTA?) {
        with(binding.titleText) {
            if (changeBaseHotelCta == null) {
                setVisible(false)
            } else {
                setVisible(true)
                text = changeBaseHotelCta?.title
                setTextColor(
                    AppUtils2.parseColorOrDefault(changeBaseHotelCta?.titleColor, Color.WHITE)
                )
                background = DrawableUtils.createRoundedDrawable(
                    AppUtils2.parseColorOrDefault(changeBaseHotelCta?.bgColor, Color.TRANSPARENT),
                    ResourceUtils.getDimension(com.lormevan.consumer.R.dimen.stroke_width_regular).toInt(),
                    AppUtils2.applyAlpha(Color.WHITE, 0.55f),
                    ResourceUtils.getDimension(com.lormevan.consumer.R.dimen.corner_radius_btn_rounded).toInt()
                )
                setOnClickListener { onChangeBaseCtaClick(changeBaseHotelCta, it) }
            }
        }
    }

    /**
     * The listener and config are bound only for a non-null config. Visibility depends only on
     * `categories`, so a config with no categories stays hidden.
     */
    private fun setUpMrcView(roomCategoryConfig: RoomCategoryConfig?) {
        roomCategoryConfig?.let{
            // A chosen category is sent as `mrcSelect` with that category's id, unlike a card tap,
            // which sends the preselected one.
            binding.mrcView.setMListener(object : MrcView.OnCategorySelectedListener {
                override fun onCategorySelected(roomCategoryId:Int) {
                    callback?.accept(
                        3, HotelCardEvent(
                            SearchEventIds.mrcSelect,
                            hotelConfig!!,
                            roomCategoryId,
                            null,
                            null
                        )
                    )
                }
            })
            binding.mrcView.bindConfig(it)
        }
        binding.mrcView.visibility = if (roomCategoryConfig?.categories.isNullOrEmpty()) View.GONE else View.VISIBLE
    }


    /**
     * When the sold-out check passes, the pricing view is hidden and `pricingConfig` is not bound.
     */
    private fun setUpPricingView(pricingConfig: PriceConfig?) {
        if (BooleanUtils.o(hotelConfig?.soldOut())) {
            binding.pricingView.setVisible(false)
        } else {
            binding.pricingView.bindPrice(pricingConfig)
        }
    }

    /**
     * A null `isFavorite` hides the icon, but a presenter is still built for any bound hotel. Its
     * shown state comes from `showAsShortlisted`, not from `isFavorite` itself.
     */
    private fun setUpShortListHotel(isFavorite: Boolean?) {
        val shortlistedIconView = binding.shortlistIconView
        if (isFavorite == null) {
            shortlistedIconView.setVisibility(View.GONE)
        } else {
            shortlistedIconView.setShortlistedState(
                BooleanUtils.o(
                    hotelConfig?.showAsShortlisted()
                )
            )
            shortlistedIconView.setVisibility(View.VISIBLE)
        }
        hotelConfig?.let {
            // The captain lookup runs once per bind, and the toggle analytics below reuse its
            // name.
            val captains = gaDimensionsProvider?.getCaptains(
                hotelConfig?.data?.metaData?.id
            )
            val shortlistPresenter = ShortlistIconPresenter(shortlistedIconView)
            shortlistPresenter.setAnalyticsContext(gaDimensionsProvider)
            shortlistedIconView.setPresenter(shortlistPresenter)
            // Analytics run on the background executor. The new state is written back into
            // `data.shortListed`, so a later bind of the same model reflects the toggle.
            shortlistPresenter.setToggleListener { isChecked ->
                BackgroundExecutor.getInstance().execute {
                    AnalyticsEvents2.trackWishlistSearch(
                        hotelConfig, isChecked, captains?.name
                    )
                }
                hotelConfig?.data?.shortListed = isChecked
            }
            shortlistPresenter.setListingPage("List View")
            // The hotel is handed to the presenter only when `metaData` exists; without it the
            // presenter has no hotel bound.
            it.data?.metaData?.let { metaData ->
                shortlistPresenter.bindHotel(
                    BooleanUtils.u(metaData.id),
                    metaData.city?.name,
                    null,
                    null,
                    -1,
                    it.showAsShortlisted(),
                    it.nextApplicableShortlistState(),
                    false, BooleanUtils.u(metaData.city?.id)
                )
            }
        }
    }

    /**
     * Sets the three text fields straight from the model, then rebuilds the extra info and tag
     * rows from it.
     */
    private fun settingHotelInfoData(data: HotelCardData?) {
        with(binding) {
            ratingText.text = data?.title
            priceText.text = data?.subtitle
            categoryText.text = data?.categoryTitle
            setExtraInfo(data?.extraInfo)
            setHotelTags(data?.hotelTags)
        }
    }

    fun setCategoryLabel(categoryLabel: String?) {
        with(binding.bannerView) {
            setCategory(categoryLabel)
        }
    }

    /**
     * A null list adds nothing. Each badge view is built before `isTag` is set to false, and each
     * badge is followed by a spacer.
     */
    fun setHotelBadges(badges: List<HotelTag?>?) {
        with(binding.tagsContainer) {
            if (badges != null) {
                for (badge in badges) {
                    if (badge == null) continue
                    val view = createTagView(badge)
                    badge.isTag = false
                    bindRatingClick(badge, view)
                    addView(view)
                    addView(horizontalDivider)
                }
            }
        }
    }

    /**
     * The type is lowercased with the default locale, so "Rating" also gets a `MiddleBadgeView`.
     * `bindRatingClick` compares case-sensitively, so only "rating" gets the tap handler.
     */
    fun createTagView(tagData: HotelTag): View {
        return when (tagData.type?.lowercase(Locale.getDefault())) {
            "rating" -> {
                MiddleBadgeView(context).apply {
                    bindHotelBadge(tagData)
                }
            }

            else -> createHotelTagView(tagData)
        }
    }

    /**
     * A null or unparsable colour falls back to white.
     */
    fun parseTextColor(textColor: String?): Int {
        return AppUtils2.parseColorOrDefault(textColor, ResourceUtils.getColor(R.color.white))
    }

    /**
     * Every entry, null ones included, becomes an "image" model in the same order, e.g. three URLs
     * give three models. A null list gives an empty list.
     */
    fun mapImages(imageUrls: List<String?>?): List<SearchMultimediaModel> {
        val mediaList = ArrayList<SearchMultimediaModel>()
        imageUrls?.let {
            for (url in imageUrls) {
                mediaList.add(SearchMultimediaModel(url, null, "image"))
            }
        }
        return mediaList
    }

    /**
     * Skipped while `position` is null. The CTA category is the hotel id as text, and it becomes
     * "null" when the config or id is null, through Kotlin's nullable `toString`.
     */
    fun dispatchHotelCta() {
        position?.let { position ->
            val cta = CTA().apply {
                this.category = hotelConfig?.hotelId.toString()
            }
            widgetPlugin?.onCtaClick(position, cta)
        }
    }

    fun createHotelTagView(tag: HotelTag): IconImageTextView {
        return IconImageTextView(context).apply {
            this.applyTag(tag, null)
        }
    }

    /**
     * Always uses 14sp text. A null item gives an empty styled view, and a null `badgeIcon` asks
     * `IconUtils` for icon 0.
     */
    fun createExtraInfoView(extraInfo: ExtraInfo?): IconImageTextView {
        return IconImageTextView(context).apply {
            setTextSize(14f)
            if (extraInfo != null) {
                setColor(parseTextColor(extraInfo.textColor))
                setIconTextItem(
                    IconTextViewModel(
                        extraInfo.text,
                        IconUtils.getIcon(extraInfo.badgeIcon ?: 0),
                        null,
                        null
                    )
                )
            }
        }
    }


    /**
     * Empties the containers that the bind steps append to and hides the sections that are shown
     * only on demand. Pricing is cleared rather than hidden.
     */
    fun resetViews() {
        with(binding) {
            tagsContainer.removeAllViews()
            detailsContainer.removeAllViews()
            tagsFlowLayout.removeAllViews()
            pricingView.clearPrices()
            categoryOneLinerView.visibility = View.GONE
            imageContainer.setVisibility(View.GONE)
            mysteryDealView.setVisibility(View.GONE)
            secondaryIconText.setVisibility(View.GONE)
        }
    }

    /**
     * A null config leaves the overlay hidden by `resetViews`. The offer text background is set
     * even when the hotel is not sold out, but the text changes only when it is.
     */
    fun setSoldOutView(soldOutConfig: SoldOutConfig?) {
        if (soldOutConfig != null) {
            val isSoldOut = BooleanUtils.o(soldOutConfig.id)
            binding.imageContainer.setVisible(isSoldOut)
            binding.offerText.background = DrawableUtils.createRoundedDrawable(
                ResourceUtils.getColor(R.color.alpha_black), AppUtils2.dpToPx(6f)
            )
            if (isSoldOut) {
                val text = soldOutConfig.title ?: soldOutText
                binding.offerText.text = text
            }
        }
    }

    /**
     * Only "black" changes anything: a black background, white title, and white at 55% alpha for
     * the subtitle and category text. The pricing view also gets the theme.
     */
    fun applyThemeColors() {
        if ("black" == viewTheme) {
            setBackgroundColor(ResourceUtils.getColor(context, R.color.black))
            with(binding) {
                val whiteColorInt: Int = ResourceUtils.getColor(context, R.color.white)
                ratingText.setTextColor(whiteColorInt)
                priceText.setTextColor(AppUtils2.applyAlpha(whiteColorInt, 0.55f))
                categoryText.setTextColor(AppUtils2.applyAlpha(whiteColorInt, 0.55f))
                pricingView.setViewTheme(viewTheme)
            }
        }
    }

    /**
     * Only a tag whose type is exactly "rating" gets a listener; a tap sends `ratingClick`.
     */
    fun bindRatingClick(tag: HotelTag?, view: View) {
        if ("rating" == tag?.type) view.setOnClickListener {
            callback?.accept(
                3, HotelCardEvent(
                    SearchEventIds.ratingClick,
                    hotelConfig!!,
                    null,
                    null,
                    null
                )
            )
        }
    }

    /**
     * Only stores the theme; `applyThemeColors` reads it on the next bind.
     */
    override fun setTheme(viewTheme: String) {
        this.viewTheme = viewTheme
    }

    /**
     * Ticks once per second to update the deal text. On finish it cancels the timer stored on the
     * view and hides the deal.
     */
    private class MysteryDealTimer constructor(
        private val view: MysteryDealView,
        millisInFuture: Long
    ) :
        CountDownTimer(millisInFuture, 1000) {
        override fun onFinish() {
            with(view) {
                if (mCountDownTimer != null) {
                    mCountDownTimer!!.cancel()
                }
                setVisibility(View.GONE)
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            view.setDealTimerText(millisUntilFinished)
        }


    }

    /**
     * Values sent as the first argument of `HotelCardEvent`; the receiver tells card actions apart
     * by them.
     */
    object SearchEventIds {
        var distanceClick: Int = 0
        var ratingClick: Int = 1
        var roomCategoryClick: Int = 2
        var hotelImageClick: Int = 3
        var shortlistClick: Int = 4
        var mrcSelect: Int = 5
        var ctaClick : Int = 6
    }

    /**
     * Same effect as `setEventsManager`: it replaces `callback`.
     */
    override fun setEventsManagersListenerProperty(eventsManagerEventsListener: EventBus3) {
        callback = eventsManagerEventsListener
    }

    /**
     * Forwards the CTA to the widget plugin only when `position` is known, but always sends
     * `ctaClick` to `callback`.
     */
    private fun onChangeBaseCtaClick(cta: CTA?,v: View) {
        position?.let {
            widgetPlugin?.onCtaClick(it, cta)
        }
        callback?.accept(
            3, HotelCardEvent(
                SearchEventIds.ctaClick,
                hotelConfig!!,
                null,
                null,
                null
            )
        )
    }
}
