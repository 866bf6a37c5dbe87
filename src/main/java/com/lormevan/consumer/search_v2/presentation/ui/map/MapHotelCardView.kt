/*
 * Renders one hotel as a card for the map screen from a SearchResultsHotelConfig. The card
 * inflates its layout once and fixes its width and price text sizes at construction. It is then
 * filled through bindHotel, which may be called again to rebind the same view. Each bind first
 * calls resetViews to clear the tag row and pricing, then sets the image, category banner, tags,
 * shortlist icon, title and distance. Last, it shows either the sold-out text or the price config.
 */
package com.lormevan.consumer.search_v2.presentation.ui.map

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.lormevan.consumer.R
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView
import com.lormevan.consumer.search_v2.network.model.HotelTag
import com.lormevan.consumer.search_v2.network.model.PriceConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card.MiddleBadgeView
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import com.lormevan.consumer.ui.view.UrlImageView
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter
import unnamed.AppUtils2
import unnamed.ImageRequestBuilder
import unnamed.SearchMapHotelItemBinding
import unnamed.booleanOrFalse
import unnamed.intOrZero

class MapHotelCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching; init adds the root only after the card's own layout params and
     * pricing sizes are set.
     */
    private val binding = DataBindingUtil.inflate<SearchMapHotelItemBinding>(
        LayoutInflater.from(context),
        R.layout.search_map_hotel_item,
        this,
        false)

    private val tagTextSize = 10F

    init {
        // Card width is 90% of the screen width, truncated to whole pixels: a 1080 px screen gives
        // 972 px, and the height follows the content.
        layoutParams = ConstraintLayout.LayoutParams((AppUtils2.getScreenWidth(context) * 0.9).toInt(),
            ConstraintLayout.LayoutParams.WRAP_CONTENT)
        binding.pricingView.apply {
            setPriceTextSizes(14F, 10F)
            setDiscountSize(9F)
        }
        addView(binding.root)
    }

    fun bindHotel(hotelData: SearchResultsHotelConfig?) {
        // A null hotelData changes nothing, so the card keeps whatever it showed before.
        hotelData?.also { hotelConfig ->
            val config = hotelConfig.data
            val metaData = config?.metaData
            // Clearing first keeps tag views and prices from an earlier bind from piling up when
            // the card is reused.
            resetViews()
            setImage(metaData?.bestImage)
            setCategoryTitle(config?.categoryTitle)
            addHotelTags(config?.hotelBadges)
            setUpShortListHotel(hotelConfig)
            binding.hotelTitle.text = config?.title
            setDistance(metaData?.distance)

            // Sold-out hotels show only the sold-out title, or empty text when none is set;
            // otherwise the price config is bound.
            if (hotelConfig.soldOut()) {
                setUpSoldView(config?.soldOutConfig?.title ?: "")
            } else {
                setUpPricingView(config?.priceConfig)
            }
        }
    }

    private fun setImage(imageUrl: String?) {
        ImageRequestBuilder.create(context).apply {
            // Requests the "small" size variant of the image, with a placeholder and a fade while
            // it loads.
            url = UrlImageView.withSizeVariant(imageUrl, "small")
            target = binding.imageView
            placeholderRes = R.drawable.ic_background_home
            isFadeEnabled = true
            load()
        }
    }

    private fun setDistance(distance: String?) {
        binding.infoTextView.apply {
            // Only null hides the distance; an empty string still leaves the view visible, with no
            // text.
            if (distance != null) {
                visibility = View.VISIBLE
                text = distance
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun setUpPricingView(priceConfig: PriceConfig?) {
        // A null price config leaves the pricing view as resetViews cleared it.
        priceConfig?.also {
            binding.pricingView.bindPriceConfig(it)
        }
    }

    private fun setUpShortListHotel(hotelConfig: SearchResultsHotelConfig?) {
        val shortlistView = binding.iconSavedHotel

        // The icon is hidden when the shortListed flag is absent, but the presenter below is still
        // created and attached to it.
        if (hotelConfig?.data?.shortListed == null) {
            binding.iconSavedHotel.visibility = GONE
        } else {
            shortlistView.setEmptyState(hotelConfig?.showAsShortlisted().booleanOrFalse())
            binding.iconSavedHotel.visibility = VISIBLE
        }

        hotelConfig?.also { resultsHotelConfig ->
            val shortListPresenter = ShortlistIconPresenter(shortlistView)
            shortlistView.setPresenter(shortListPresenter)
            shortListPresenter.setScreenName("Map View")
            // Presenter setup runs only when metadata exists; hotel and city ids pass through
            // intOrZero, and the screen name is fixed.
            resultsHotelConfig.data?.metaData?.let { metaData ->
                shortListPresenter.setup(metaData.id.intOrZero(),
                    metaData.city?.name,
                    resultsHotelConfig.showAsShortlisted(),
                    resultsHotelConfig.nextApplicableShortlistState(),
                    false,
                    metaData.city?.id.intOrZero())
            }
        }
    }

    private fun setUpSoldView(soldOutText: String) {
        binding.pricingView.setSoldOutText(soldOutText)
    }

    /**
     * Every non-rating tag is drawn with tagTextSize.
     */
    fun createTextTagView(hotelTag: HotelTag?) = IconImageTextView(context).apply {
        bindTag(hotelTag, tagTextSize)
    }

    fun createTagView(hotelTag: HotelTag?): View {
        // The type is lower-cased before matching, so "Rating" and "RATING" both give a badge
        // view; a null tag or null type falls through to a text tag.
        return when (hotelTag?.type?.toLowerCase()) {
            "rating" -> {
                MiddleBadgeView(context).apply {
                    bindHotelBadge(hotelTag)
                    // The right-hand text is blanked after binding, so the badge shows only what
                    // bindHotelBadge set.
                    setRightText("")
                }
            }
            else -> {
                createTextTagView(hotelTag)
            }
        }
    }

    /**
     * Only the tag row and pricing are cleared here; the image, title and other fields are
     * overwritten by the next bind.
     */
    fun resetViews() {
        binding.container.removeAllViews()
        binding.pricingView.clearPricing()
    }

    private fun getHorizontalDivider() = View(context).apply {
        // A blank 6 dp square view, used only as spacing between tags.
        layoutParams = ViewGroup.LayoutParams(AppUtils2.dpToPx(6F), AppUtils2.dpToPx(6F))
    }

    fun setCategoryTitle(categoryTitle: String?) {
        binding.bannerView.setCategory(categoryTitle)
    }

    /**
     * Each tag is followed by a spacer, so three tags add six children, the last one a trailing
     * spacer. A null list adds nothing.
     */
    fun addHotelTags(tagList: List<HotelTag>?) {
        tagList?.let {
            tagList.forEach { tag ->
                val v = createTagView(tag)
                // isTag is cleared only after the view is built, so the view is created while the
                // tag still has its original flag.
                tag?.isTag = false
                binding.container.addView(v)
                binding.container.addView(getHorizontalDivider())
            }
        }
    }
}
