/*
 * Shows a titled row of selectable filter items from a HorizontalSelectiveFilterConfig, listing
 * items up to index showCount followed by a show-more button that reveals the rest. bind stores
 * the config, creates a fresh show-more button labelled from data.isExpandable, and calls
 * renderItems. renderItems rebuilds filterContainer and, when the row is expanded, calls
 * addHiddenItems to insert the remaining items before the button. toggleExpanded flips the shared
 * expandedContainer flag, relabels the button and writes the flag back to data.isExpandable so a
 * later bind restores the same state. Item clicks toggle the item's selection and report it to
 * mListener with the item's index and title.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.lormevan.consumer.R
import com.lormevan.consumer.search.ShowMoreView
import com.lormevan.consumer.search_v2.network.model.HorizontalSelectiveFilterConfig
import com.lormevan.consumer.search_v2.network.model.SelectiveFilterItemData
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterSelectiveHorizontalItemView
import com.lormevan.consumer.ui.view.OyoConstraintLayout

class HorizontalSelectiveFilterView(context: Context) :
    OyoConstraintLayout(context), BindableView<HorizontalSelectiveFilterConfig> {

    val binding: SearchFilterSelectiveHorizontalBinding
    var mListener: FilterListener? = null
    /**
     * Set only by bind; renderItems, addHiddenItems and toggleExpanded read it, so calling them
     * before any bind throws UninitializedPropertyAccessException.
     */
    lateinit var config: HorizontalSelectiveFilterConfig
    var parentPosition: Int = 0
    var showMoreButton: ShowMoreView? = null
    /**
     * Null and false both mean collapsed, because every read goes through orFalse.
     */
    private var expandedContainer: Boolean? = null

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.search_filter_selective_horizontal, this, true
        )
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

    }

    /**
     * Builds a listener tied to one item's index in items; the view is toggled before mListener is
     * called, so the reported currentSelectionState is the new state, and the title is looked up
     * by that same index.
     */
    private val onItemClick: (position: Int, items: List<SelectiveFilterItemData?>?) -> View.OnClickListener =
        { position, items ->
            View.OnClickListener {
                (it as SearchFilterSelectiveHorizontalItemView).toggleSelection()
                mListener?.onFilterClicked(
                    it.currentSelectionState,
                    it.value,
                    it.key,
                    null,
                    position,
                    items?.get(position)?.title
                )
            }
        }

    /**
     * Attached to the items added by addHiddenItems; it reports clicks the same way onItemClick
     * does.
     */
    private val onExpandedItemClick: (position: Int, items: List<SelectiveFilterItemData?>?) -> View.OnClickListener =
        { position, items ->
            View.OnClickListener {
                (it as SearchFilterSelectiveHorizontalItemView).toggleSelection()
                mListener?.onFilterClicked(
                    it.currentSelectionState,
                    it.value,
                    it.key,
                    null,
                    position,
                    items?.get(position)?.title
                )
            }
        }

    private val onShowMoreClick = View.OnClickListener {
        toggleExpanded()
    }

    private fun setShowMore(expanded: Boolean) {
        // A new button is made on each bind, so after removeAllViews it has no parent and
        // renderItems can add it again.
        showMoreButton = ShowMoreView(context, null, 0)
        expandedContainer = expanded
        when (expandedContainer) {
            true -> showMoreButton?.bindName(ResourceUtils.getString(R.string.show_less))
            else -> showMoreButton?.bindName(ResourceUtils.getString(R.string.show_more))
        }
        showMoreButton?.setOnClickListener(onShowMoreClick)
    }


    fun renderItems() {
        if (config == null) {
            return
        }
        val items = config.data?.filterItems
        binding.filterContainer.removeAllViews()
        if (items.isNullOrEmpty()) {
            return
        }

        // stopAt is an index, not a count: items 0 through stopAt are shown, so showCount 2 shows
        // three items and a missing showCount shows one.
        val stopAt = config.data?.showCount.orZero()

        // Items past showCount stay hidden behind the show-more button
        run breaking@{
            items.forEachIndexed { index, item ->
                if (index <= stopAt) {
                    val itemView = SearchFilterSelectiveHorizontalItemView(context)
                    itemView.bind(item)
                    itemView.setOnClickListener(onItemClick(index, items))
                    binding.filterContainer.addView(itemView)
                } else {
                    // Reached only when items go past stopAt; with 3 items and stopAt 2 the loop
                    // ends without adding the button. addView throws if the button already has a
                    // parent, hence the check.
                    if (showMoreButton?.parent == null) {
                        binding.filterContainer.addView(showMoreButton)
                    }
                    return@breaking
                }
            }
        }
        // Example: showCount 2 with 5 items gives stopAt 2, and 5 > 3, so items 3 and 4 are
        // appended when expanded.
        if (expandedContainer.orFalse() && items.size > stopAt + 1) {
            addHiddenItems()
        }
    }

    fun addHiddenItems() {
        if (config == null) {
            return
        }
        // The last child is the show-more button; it is appended again after the hidden items
        binding.filterContainer.removeViewAt(binding.filterContainer.childCount - 1)
        // Starts right after the last index renderItems showed, which is stopAt + 1.
        val startFrom = config.data?.showCount.orZero() + 1
        val items = config.data?.filterItems
        (startFrom until items?.size.orZero()).forEach {
            val itemView = SearchFilterSelectiveHorizontalItemView(context)
            items?.get(it)?.let { item -> itemView.bind(item) }
            itemView.setOnClickListener(onExpandedItemClick(it, items))
            binding.filterContainer.addView(itemView)
        }
        // Appended last so the button stays at the end, where the next addHiddenItems call expects
        // to remove it.
        binding.filterContainer.addView(showMoreButton)

    }

    fun toggleExpanded() {
        if (config.data?.filterItems.isNullOrEmpty()) {
            return
        }
        // Collapsing rebuilds the whole row through renderItems, which drops the extra items;
        // expanding only appends them to the current row.
        if (expandedContainer.orFalse()) {
            expandedContainer = false
            renderItems()
            showMoreButton?.bindName(ResourceUtils.getString(R.string.show_more))
        } else {
            expandedContainer = true
            showMoreButton?.bindName(ResourceUtils.getString(R.string.show_less))
            addHiddenItems()
        }
        // Stored back in the config so the next bind, which reads isExpandable in setShowMore,
        // keeps the expanded or collapsed state.
        config.data?.isExpandable = expandedContainer.orFalse()
    }

    override fun bind(config: HorizontalSelectiveFilterConfig?) {
        if (config == null) return
        this.config = config
        binding.filterTitle.text = this.config.data?.title.toString()
        binding.filterContainer.removeAllViews()
        // Resets expandedContainer from the data, overriding any earlier setExpandedContainer
        // call.
        config.data?.let { setShowMore(it.isExpandable.orFalse()) }
        renderItems()
    }

    override fun bindWithPayload(config: HorizontalSelectiveFilterConfig, payload: Any?) {
        // The payload is ignored; every call is a full rebind.
        bind(config)
    }

    fun setExpandedContainer(expanded: Boolean?) {
        // Changes only the flag; no views or button label change until the next renderItems or
        // toggleExpanded.
        expandedContainer = expanded
    }

    fun setListener(listener: FilterListener?) {
        mListener = listener
    }
}
