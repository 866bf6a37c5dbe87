package unnamed

import com.lormevan.consumer.search_v2.domain.models.FilterStore

/**
 * The filters of a search being built: each key holds a list of values. [build] hands out a
 * snapshot as a [FilterStore].
 */
class FilterTracker(filterStore: FilterStore = FilterStore()) {
    private val filters: MutableMap<String, MutableList<String>> = LinkedHashMap()

    init {
        setFilterStore(filterStore)
    }

    /** Replaces every filter with those of the given store. */
    fun setFilterStore(filterStore: FilterStore) {
        filters.clear()
        for ((key, values) in filterStore.filterData) {
            if (values != null) {
                filters[key] = values.toMutableList()
            }
        }
    }

    fun build(): FilterStore = FilterStore(LinkedHashMap<String, List<String>?>(filters.mapValues { it.value.toList() }))

    /** Sets the key to the value, or to each element's text when the value is a collection. */
    fun putValue(key: String, value: Any?) {
        if (value == null) return
        filters[key] = if (value is Collection<*>) value.map { it.toString() }.toMutableList() else mutableListOf(value.toString())
    }

    /** Puts a non-null value under the key: in place of the key's values, or added to them. */
    fun putString(key: String, value: String?, replace: Boolean = false) {
        if (value == null) return
        if (replace) {
            filters[key] = mutableListOf(value)
        } else {
            val values = filters.getOrPut(key) { mutableListOf() }
            if (!values.contains(value)) values.add(value)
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
            val values = filters[key] ?: return
            values.remove(id)
            if (values.isEmpty()) filters.remove(key)
        }
    }

    fun hasFilter(key: String?, id: String?): Boolean = key != null && filters[key]?.contains(id) == true

    fun getFilterValues(key: String?): List<String>? = key?.let { filters[it] }

    fun removeFilter(key: String?) {
        if (key != null) filters.remove(key)
    }
}
