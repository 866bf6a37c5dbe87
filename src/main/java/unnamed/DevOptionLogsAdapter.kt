/*
 * Shows a filterable list of developer-option log entries in a RecyclerView. setItems replaces the
 * full list and resets the shown list to it. The Filter from getFilter narrows the shown list to
 * entries whose lowercased listTitle contains the trimmed, lowercased query, and keeps that query
 * to pass to each bound row. Clicks and position lookups map a shown row back to its index in the
 * full list with indexOf. An optional SelectionTracker, keyed by row position, supplies each row's
 * selected state.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView

class DevOptionLogsAdapter(private val context: Context,
                           private val clickListener: ItemClickListener?) : RecyclerView.Adapter<DevOptionLogViewHolder>(), Filterable {

    private var allItems: List<DevOptionsItemVM> = emptyList()
    /**
     * The list rows are drawn from; every row position used by binding and the click handlers
     * indexes into it.
     */
    private var filteredItems: List<DevOptionsItemVM> = emptyList()
    private var selectionTracker: SelectionTracker<Long>? = null
    private var filterText: String = ""

    init {
        // Stable ids are the row positions from getItemId, and the same positions are the
        // SelectionTracker keys read when binding.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DevOptionLogViewHolder {
        return DevOptionLogViewHolder(context, viewGroup)
    }

    override fun onBindViewHolder(holder: DevOptionLogViewHolder, position: Int) {
        // With no tracker set, every row binds as not selected.
        val isSelected = selectionTracker?.isSelected(position.toLong()) ?: false
        holder.bind(filteredItems[position], isSelected, filterText)
    }

    fun handleItemClick(position: Int): Boolean {
        // An out-of-range position returns false without calling the listener.
        if (position in 0 until filteredItems.size) {
            // Example: if allItems is [A, B, C] and the filter leaves [C], clicking row 0 reports
            // index 2. With duplicate entries, indexOf reports the first match.
            val posOfAllItems = allItems.indexOf(filteredItems[position])
            clickListener!!.onItemClick(posOfAllItems)
            return true
        }
        return false
    }

    /** The index in the unfiltered list of a shown row; a row no longer shown keeps its position. */
    fun positionInAllItems(position: Int): Int {
        val item = filteredItems.getOrNull(position) ?: return position
        return allItems.indexOf(item)
    }

    fun setItems(items: List<DevOptionsItemVM>?) {
        // A null or empty argument leaves allItems as a new empty list instead of keeping the
        // caller's list.
        allItems = arrayListOf()

        if (!items.isNullOrEmpty())
            allItems = items

        filteredItems = allItems
        notifyDataSetChanged()
        // Selection keys are positions, so they are cleared once the list is replaced.
        selectionTracker?.clearSelection()
    }

    fun setSelectionTracker(tracker: SelectionTracker<Long>) {
        this.selectionTracker = tracker
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val query = StringPathUtils.trim(charSequence.toString().lowercase()).toString()
                // A query that is empty after trimming yields a copy of all items, not a filtered
                // list.
                val resultDataType = if (query.isEmpty()) {
                    allItems.toMutableList()
                } else {
                    val results: MutableList<DevOptionsItemVM> = ArrayList()
                    for (item in allItems) {
                        if (StringPathUtils.contains(item.listTitle.lowercase(),
                                        query)) {
                            results.add(item)
                        }
                    }
                    results
                }
                val results = FilterResults()
                results.values = resultDataType
                return results
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // The normalized query is kept for highlighting in bind, set with the list.
                filterText = StringPathUtils.trim(charSequence.toString().lowercase()).toString()
                // performFiltering always stores a list of items in values, so this cast matches
                // what it put there.
                filteredItems = (filterResults.values as List<DevOptionsItemVM>)
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
