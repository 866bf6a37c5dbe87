/*
 * Shows a row of up to five amenity tags, each as an icon and a title, and an optional
 * call-to-action text that opens a URL when tapped. The inflated layout has five fixed slots and a
 * CTA view. setData stores the inputs, hides every slot, then fills slots in list order and shows
 * the CTA only when its URL is present. Position, listener and CTA are kept in fields so the click
 * handler uses the values from the latest setData call.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.HotelAmenityTag
import com.lormevan.consumer.hotel_v2.model.common.CTA
import androidx.databinding.DataBindingUtil
import unnamed.FontManager
import unnamed.HotelMrcListener
import unnamed.HotelMrcVerticalItemAmenityLayBinding
import unnamed.IconUtils
import unnamed.NumberUtils

class HotelMrcItemAmenityView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var amenityTags: List<HotelAmenityTag>? = null

    var position: Int = 0

    var cta: CTA? = null

    var clickListener: HotelMrcListener? = null

    private val binding: HotelMrcVerticalItemAmenityLayBinding

    init {
        // Gives the view full-width, content-height margin params from construction, so it has
        // layout params even when created in code before a parent sets its own.
        this.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        // With attachToRoot set to true, the inflated layout becomes a child of this LinearLayout
        // rather than replacing it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.hotel_mrc_vertical_item_amenity_lay, this, true)
        // The CTA typeface is set once at construction; setData changes only its text and
        // visibility.
        FontManager.applyBoldTypeface(binding.ctaText)
    }

    /**
     * INVISIBLE, not GONE, so hidden slots and the CTA still take their space and the row keeps
     * the same size whatever the tag count.
     */
    private fun hideAllItems() {
        binding.item1.container.visibility = View.INVISIBLE
        binding.item2.container.visibility = View.INVISIBLE
        binding.item3.container.visibility = View.INVISIBLE
        binding.item4.container.visibility = View.INVISIBLE
        binding.item5.container.visibility = View.INVISIBLE
        binding.ctaText.visibility = View.INVISIBLE
    }

    fun setData(
        position: Int?,
        amenityTags: List<HotelAmenityTag>?,
        cta: CTA?,
        listener: HotelMrcListener?
    ) {
        clickListener = listener
        // A null position goes through NumberUtils.orZero before it reaches the field that the CTA
        // click reads.
        this.position = NumberUtils.orZero(position)
        this.cta = cta
        this.amenityTags = amenityTags
        // Every slot and the CTA are hidden first; a non-null list then turns on only the slots
        // and the CTA it needs, so nothing from an earlier call stays visible.
        hideAllItems()
        if (amenityTags != null) {
            showAmenities(amenityTags)
        }
    }

    /**
     * The click handler reads clickListener and position when tapped, not when set, so a later
     * setData changes what a tap reports without rebinding.
     */
    private fun showCta(ctaTitle: String?, actionUrl: String) {
        binding.ctaText.visibility = View.VISIBLE
        binding.ctaText.text = ctaTitle
        binding.ctaText.setOnClickListener {
            clickListener?.let {
                // Unwrap the context unless it is already an activity
                it.onUrlOpen(position, actionUrl,
                        if (context !is Activity && context is ContextWrapper) (context as ContextWrapper).baseContext else context)
            }
        }
    }

    private fun showAmenities(amenityTags: List<HotelAmenityTag>) {
        // At most five tags are shown because the layout has five slots; with 7 tags, tags 5 and 6
        // are dropped, and with 2 tags slots 3 to 5 stay hidden.
        val len = when {
            // Caps the slot count: 7 tags give len 5, 3 tags give len 3, an empty list gives 0 and
            // fills no slot.
            amenityTags.size > 5 -> {
                5
            }
            else -> {
                amenityTags.size
            }
        }
        for (i in 0 until len) {
            // Loop index i maps to slot i+1, so tag 0 goes to item1 and tag 4 to item5.
            when (i) {
                0 -> {
                    with(binding) {
                        item1.container.visibility = View.VISIBLE
                        // A null iconCode is passed to IconUtils.getIcon as 0.
                        item1.icon.setIcon(IconUtils.getIcon(amenityTags[i].iconCode ?: 0))
                        item1.title.text = amenityTags[i].title
                    }
                }
                1 -> {
                    with(binding) {
                        item2.container.visibility = View.VISIBLE
                        item2.icon.setIcon(IconUtils.getIcon(amenityTags[i].iconCode ?: 0))
                        item2.title.text = amenityTags[i].title
                    }
                }
                2 -> {
                    with(binding) {
                        item3.container.visibility = View.VISIBLE
                        item3.icon.setIcon(IconUtils.getIcon(amenityTags[i].iconCode ?: 0))
                        item3.title.text = amenityTags[i].title
                    }
                }
                3 -> {
                    with(binding) {
                        item4.container.visibility = View.VISIBLE
                        item4.icon.setIcon(IconUtils.getIcon(amenityTags[i].iconCode ?: 0))
                        item4.title.text = amenityTags[i].title
                    }
                }
                4 -> {
                    with(binding) {
                        item5.container.visibility = View.VISIBLE
                        item5.icon.setIcon(IconUtils.getIcon(amenityTags[i].iconCode ?: 0))
                        item5.title.text = amenityTags[i].title
                    }
                }
            }
        }
        // The CTA shows only when cta, its ctaData and actionUrl are all non-null; otherwise it
        // stays hidden from hideAllItems. Because this runs inside showAmenities, a null tag list
        // hides the CTA even if cta is valid, while an empty list can still show it.
        cta?.let { cta ->
            cta.ctaData?.let { ctaData ->
                ctaData.actionUrl?.let {
                    showCta(cta.title, it)
                }
            }
        }
    }

}
