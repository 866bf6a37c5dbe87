/*
 * Shows autocomplete suggestions in a RecyclerView, choosing one of three row views from each
 * item's type code. setSuggestions replaces the whole list and redraws it. Binding happens only
 * once a click listener has been set. Each holder shows its view only when the bound item is the
 * class it expects, and otherwise hides it.
 */
package unnamed


import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lormevan.consumer.search.autocomplete.view.AutocompleteHotelSuggestionsView
import com.lormevan.consumer.search.autocomplete.view.AutocompleteLocationSuggestionsView
import com.lormevan.consumer.search.autocomplete.view.AutocompleteSentenceSuggestionsView

class SearchAutocompleteAdapter(context: Context) : BaseRecyclerAdapter<AutocompleteSuggestionVm>(context) {

    private var clickListener: SuggestionClickListener? = null

    /**
     * The else branch also covers type 0, which getItemViewType returns for a missing item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 1001: sentences, 1002: locations, 1003: hotels; anything else falls back to locations
        return when (viewType) {
            1001 -> SentenceViewHolder(
                AutocompleteSentenceSuggestionsView(parent.context),
            )
            1002 -> LocationViewHolder(
                AutocompleteLocationSuggestionsView(parent.context),
            )
            1003 -> HotelViewHolder(
                AutocompleteHotelSuggestionsView(parent.context),
            )
            else -> LocationViewHolder(
                AutocompleteLocationSuggestionsView(parent.context),
            )
        }
    }

    fun setSuggestionClickListener(suggestionClickListener: SuggestionClickListener) {
        clickListener = suggestionClickListener
    }

    /**
     * Clears first so the new list fully replaces the old one rather than appending;
     * notifyDataSetChanged then redraws every row.
     */
    fun setSuggestions(filteredSuggestionsVmList: List<AutocompleteSuggestionVm>) {
        items.clear().also {
            items.addAll(filteredSuggestionsVmList)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // An item with no type, or no item at the position, maps to 0.
        return getItem(position)?.type ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An out-of-range position returns early, leaving the holder as it was.
        if (!AppUtils2.isValidIndex(items, position)) {
            return
        }
        // With no listener set, rows are not bound at all and keep whatever they showed before.
        // The cast holds for every holder onCreateViewHolder builds, since all three extend the
        // base holder.
        clickListener?.let {
            (holder as BaseAutocompleteItemCollectionVh).bind(items[position], it)
        }
    }

    /**
     * Gives onBindViewHolder one bind call for all row kinds.
     */
    abstract class BaseAutocompleteItemCollectionVh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(
            suggestion: AutocompleteSuggestionVm?,
            suggestionClickListener: SuggestionClickListener
        )
    }

    class SentenceViewHolder(view: AutocompleteSentenceSuggestionsView) :
        BaseAutocompleteItemCollectionVh(view) {

        private val sentenceView = view

        override fun bind(
            suggestion: AutocompleteSuggestionVm?,
            suggestionClickListener: SuggestionClickListener
        ) {
            // Type code and class can disagree, for example a 1001 item that is not a
            // SentenceSuggestionItem, in which case the row is hidden instead of bound.
            if (suggestion is SentenceSuggestionItem) {
                sentenceView.visibility = View.VISIBLE
                sentenceView.bind(suggestion, suggestionClickListener)
            } else {
                sentenceView.visibility = View.GONE
            }
        }
    }

    class LocationViewHolder(view: AutocompleteLocationSuggestionsView) :
        BaseAutocompleteItemCollectionVh(view) {

        private val locationView = view

        override fun bind(
            suggestion: AutocompleteSuggestionVm?,
            suggestionClickListener: SuggestionClickListener
        ) {
            // GONE rather than INVISIBLE, so an item of the wrong class takes no space in the
            // list.
            if (suggestion is LocationSuggestionItem) {
                locationView.visibility = View.VISIBLE
                locationView.bind(suggestion, suggestionClickListener)
            } else {
                locationView.visibility = View.GONE
            }
        }
    }

    class HotelViewHolder(view: AutocompleteHotelSuggestionsView) :
        BaseAutocompleteItemCollectionVh(view) {

        private val hotelView = view

        override fun bind(
            suggestion: AutocompleteSuggestionVm?,
            suggestionClickListener: SuggestionClickListener
        ) {
            // This holder expects a HotelSuggestionSection, not a single hotel item, and hides its
            // view for anything else.
            if (suggestion is HotelSuggestionSection) {
                hotelView.visibility = View.VISIBLE
                hotelView.bind(suggestion, suggestionClickListener)
            } else {
                hotelView.visibility = View.GONE
            }
        }
    }
}
