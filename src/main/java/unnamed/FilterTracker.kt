package unnamed

import com.lormevan.consumer.search_v2.domain.models.FilterStore

/**
 * The filters of a search being built: each key holds a list of values. A tracker made over a
 * store keeps its filters in that store's own map, so the store's holders (the search that shares
 * it) see each change. [build] hands out a snapshot as a new [FilterStore].
 */
class FilterTracker(filterStore: FilterStore = FilterStore(LinkedHashMap())) {
    @Suppress("UNCHECKED_CAST")
    private val filters = filterStore.filterData as MutableMap<String, List<String>?>

    /** Replaces every filter with those of the given store. */
    fun setFilterStore(filterStore: FilterStore) {
        val values = filterStore.filterData.filterValues { it != null }
        filters.clear()
        filters.putAll(values)
    }

    fun build(): FilterStore = FilterStore(LinkedHashMap(filters))

    /** Sets the key to the value, or to each element's text when the value is a collection. */
    fun putValue(key: String, value: Any?) {
        if (value == null) return
        filters[key] = if (value is Collection<*>) value.map { it.toString() } else listOf(value.toString())
    }

    /** Puts a non-null value under the key: in place of the key's values, or added to them. */
    fun putString(key: String, value: String?, replace: Boolean = false) {
        if (value == null) return
        val values = filters[key].orEmpty()
        if (replace) {
            filters[key] = listOf(value)
        } else if (!values.contains(value)) {
            filters[key] = values + value
        }
    }

    fun setFilter(key: String?, value: String?, replace: Boolean = true) {
        if (key != null) putString(key, value, replace)
    }

    /** Adds the id to the key's values, or takes it out; a key left with no value is dropped. */
    fun updateFilter(key: String?, id: String?, action: FilterStore.FilterAction) {
        if (key == null || id == null) return
        if (action == FilterStore.FilterAction.ADD) {
            putString(key, id, false)
        } else {
            val values = (filters[key] ?: return) - id
            if (values.isEmpty()) filters.remove(key) else filters[key] = values
        }
    }

    fun hasFilter(key: String?, id: String?): Boolean = key != null && filters[key]?.contains(id) == true

    fun getFilterValues(key: String?): List<String>? = key?.let { filters[it] }

    fun removeFilter(key: String?) {
        if (key != null) filters.remove(key)
    }
}
