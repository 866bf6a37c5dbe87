/*
 * Binds a locality header row in the search list to a CityLocalityItemViewV2 and sends its clicks
 * to the listener captured in bindActions. On a click, the header's city goes to that SearchView3
 * in three steps: selection, a filter labelled "All of city", then a city click.
 */
package unnamed

import android.content.Context
import android.view.View
import com.lormevan.consumer.search.landing.fragment.views.CityLocalityItemViewV2
import com.lormevan.consumer.search.landing.models.LocalityHeaderItem
import com.lormevan.consumer.search.landing.models.SearchListItem

class LocalityHeaderViewHolder2(itemView: View, context: Context?) : SearchListItemViewHolder<SearchListItem>(itemView, context) {
    private var searchView: SearchView3? = null

    companion object {
        /**
         * Does nothing when bindActions has not run yet, because searchView is still null.
         */
        @JvmStatic
        fun onLocalityClicked(localityHeaderItem: LocalityHeaderItem, localityHeaderViewHolder2: LocalityHeaderViewHolder2, view: View) {
            val city = localityHeaderItem.city
            localityHeaderViewHolder2.searchView?.let {
                it.onCitySelected(city)
                it.onSearchFiltered(city.name, city.id.toString(), "All of city")
                it.onCityClicked(localityHeaderItem.city)
            }
        }
    }

    override fun bindActions(baseSearchItemListener: BaseSearchItemListener) {
        // Throws ClassCastException if the listener is not a SearchView3.
        searchView = baseSearchItemListener as SearchView3
    }

    override fun bind(searchListItem: SearchListItem?) {
        val cityLocalityItemViewV2 = itemView as CityLocalityItemViewV2
        val localityItem = searchListItem as LocalityHeaderItem
        cityLocalityItemViewV2.bindItem(localityItem.title, true)
        // The listener is set again on every bind, so a recycled row always acts on the item it
        // shows now.
        cityLocalityItemViewV2.setOnClickListener {
            onLocalityClicked(localityItem, this, it)
        }

    }
}
