package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.lormevan.consumer.home.v2.model.configs.OfferZoneWidgetDataListItem

/**
 * Diffs the offer zone's items: the same deal and image is the same item, and an equal item has
 * the same content.
 */
object OfferZoneDiffCallback {
    fun create(): DiffUtil.ItemCallback<OfferZoneWidgetDataListItem> =
        object : DiffUtil.ItemCallback<OfferZoneWidgetDataListItem>() {
            override fun areItemsTheSame(oldItem: OfferZoneWidgetDataListItem, newItem: OfferZoneWidgetDataListItem) =
                oldItem.dealId == newItem.dealId && oldItem.imageUrl == newItem.imageUrl

            override fun areContentsTheSame(oldItem: OfferZoneWidgetDataListItem, newItem: OfferZoneWidgetDataListItem) =
                oldItem == newItem
        }
}
