/*
 * Implements a sort-options sheet that slides up from the bottom, with a title and a list of
 * selectable options built from a footer filter config. The view tracks its own visibility in a
 * flag so that animated show and hide calls can skip redundant transitions. bindFilter pushes the
 * options into a diffing list adapter. A tap on an option only reports the requested new state to
 * the registered listener, and a tap on the divider reports a header click. Selection changes on
 * screen only after the caller binds new data with updated active flags.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.footer

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.OyoIcon
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper
import com.lormevan.consumer.ui.view.OyoConstraintLayout
import unnamed.BaseListAdapter
import unnamed.CollectionUtils2
import unnamed.DiffHelper
import unnamed.IconUtils
import unnamed.ResourceUtils
import unnamed.SortOptionItemBinding
import unnamed.SortOptionsFooterBinding
import unnamed.ViewAnimator
import unnamed.booleanOrFalse
import unnamed.submitItems

class SearchResultsFooterSortOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OyoConstraintLayout(context, attrs, defStyleAttr) {
    private var listener: SortOptionsListener? = null
    /**
     * Mirrors whether the view is shown. Both the setVisibility override and setVisibleAnimated
     * update it.
     */
    private var visible = false
    private var adapter: SortOptionsAdapter? = null

    private val binding = SortOptionsFooterBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        isClickable = true
        isFocusable = true

        // The recycler and click handlers are set up before the initial visibility is read, and
        // the flag starts from whatever visibility the layout gave the view.
        setupRecycler()
        setupClickListener()

        visible = visibility == View.VISIBLE
    }

    fun setListener(listener: SortOptionsListener?) {
        this.listener = listener
    }

    private fun setupClickListener() {
        binding.divider.setOnClickListener {
            listener?.onHeaderClick()
        }
    }

    private fun setupRecycler() {
        // The adapter is created only once, so the recycler keeps one instance.
        if (adapter == null) adapter = SortOptionsAdapter()

        with(binding.optionsList) {
            layoutManager = LinearLayoutManagerWrapper(context)
            // With the item animator removed, list changes redraw at once and do not animate.
            itemAnimator = null
            adapter = this@SearchResultsFooterSortOptionsView.adapter
        }
    }

    fun isHidden() = !visible

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        visible = visibility == View.VISIBLE
    }

    fun setVisibleAnimated(isVisible: Boolean, rect: Rect) {
        // A request for the state the view is already in does nothing, so repeated calls do not
        // restart the animation.
        if (isVisible == visible) return
        visible = isVisible

        // Showing makes the view visible first, fades it in from almost transparent, and slides
        // the inner layout into the given rect from the bottom over 300 ms.
        if (isVisible) {
            visibility = View.VISIBLE
            ViewAnimator.fadeIn(this, null, 0.01f)
            ViewAnimator.animateReveal(
                binding.rootLayout,
                rect,
                Gravity.BOTTOM,
                300,
                false
            )
        } else {
            // Hiding runs the same 300 ms bottom slide in reverse and fades the whole view out
            // over the same duration.
            ViewAnimator.animateReveal(
                binding.rootLayout,
                rect,
                Gravity.BOTTOM,
                300,
                true
            )
            ViewAnimator.fadeOut(this, 300)
        }
    }

    fun bindFilter(
        data: LeftFilterData
    ) {
        // An empty or null option list returns early, so the previous title and items stay on
        // screen.
        if (CollectionUtils2.isEmpty(data.filterContents)) return

        binding.title.text = data.title ?: ""

        data.filterContents?.let { adapter?.setItems(it) }
    }

    /**
     * Items are diffed through SortOptionDiffCallback when they are submitted.
     */
    inner class SortOptionsAdapter : BaseListAdapter<FilterContent, SortOptionsAdapter.SortOptionViewHolder>(SortOptionDiffCallback) {

        inner class SortOptionViewHolder(val binding: SortOptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(content: FilterContent, isLast: Boolean) {
                // If an option has no icon code, a fixed default code is used.
                binding.icon.setIcon(OyoIcon(IconUtils.getIcon(content.iconCode ?: 1106).iconId, true))
                binding.sortOptionItemText.text = content.text ?: ""
                updateSelection(content.isActive)
                // Only the last row hides its divider. INVISIBLE keeps the divider's space in the
                // layout.
                binding.divider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
                binding.optionContainer.setOnClickListener { onItemToggled(content) }
            }

            fun updateSelection(isSelected: Boolean?) {
                // A selected option gets the primary-colour border and any other option a white
                // one. A null flag counts as unselected for both the border and isSelected.
                val borderColor = ResourceUtils.getColor(
                    context,
                    if (isSelected == true) R.color.colorPrimary
                    else R.color.white
                )

                (binding.root as OyoConstraintLayout).also {
                    it.setBorderColor(borderColor)
                    it.isSelected = isSelected ?: false
                }
            }

            private fun onItemToggled(content: FilterContent) {
                // Sends the opposite of the current active flag, with null treated as false. For
                // example, an inactive option reports true.
                listener?.onToggled(!content.isActive.booleanOrFalse(), content)
            }
        }

        fun setItems(data: List<FilterContent>) {
            submitItems(data)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortOptionViewHolder {
            val item = SortOptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SortOptionViewHolder(item)
        }

        override fun onBindViewHolder(holder: SortOptionViewHolder, position: Int) {
            // A position with no item is skipped and nothing is bound to it.
            holder.bind(getItem(position) ?: return, position == itemCount - 1)
        }
    }

    object SortOptionDiffCallback : DiffHelper.ItemCallback<FilterContent>() {
        override fun areItemsTheSame(oldItem: FilterContent, newItem: FilterContent): Boolean {
            // Identity is defined as full equality, so an option whose content changes is treated
            // as a removal plus an insertion rather than an in-place update.
            return areContentsTheSame(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: FilterContent, newItem: FilterContent): Boolean {
            return CollectionUtils2.isEqual(oldItem, newItem)
        }
    }

    /**
     * Callers get the requested selection state together with the option it applies to.
     */
    interface SortOptionsListener {
        fun onToggled(isSelected: Boolean, sortOptionData: FilterContent?)

        fun onHeaderClick()
    }

    companion object {
        private val EMPTY_RECT = Rect(0, 0, 0, 0)
    }
}
