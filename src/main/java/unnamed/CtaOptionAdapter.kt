/*
 * Shows CtaOption rows, highlighting selected ones and reporting taps to a listener as a contest
 * id. updateList fills the list on first use and later diffs old and new copies through
 * CacheHelper, then picks either a full refresh or per-item notifications.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.shakeandwin.model.CtaOption

class CtaOptionAdapter : RecyclerView.Adapter<CtaOptionAdapter.OptionViewHolder>() {

    private var options: List<CtaOption>? = null
    private var clickListener: OptionClickListener? = null
    private val diffHelper: CacheHelper = CacheHelper()

    class OptionViewHolder(private val binding: RewardOptionsItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // A null option leaves the row with whatever text, color and click handler it held before.
        fun bind(option: CtaOption?, clickListener: OptionClickListener?) {
            option?.let { ctaOption ->
                binding.optionText.text = ctaOption.title
                // A null selected value counts as not selected and gets the dark color.
                if (ctaOption.selected == true) {
                    binding.iconTextView.setIconAndTextColor(ResourceUtils.getColor(R.color.tomato))
                } else {
                    binding.iconTextView.setIconAndTextColor(ResourceUtils.getColor(R.color.black_color_333333))
                }
                // The listener is captured at bind time, so a listener set later reaches only rows
                // bound after that.
                itemView.setOnClickListener {
                    clickListener?.onContestSelected(ctaOption.contestId)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(RewardOptionsItemBinding.inflate(LayoutInflater.from(parent.context)))
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // The binding is inflated without a parent, so the row has no layout params of its own;
        // these give it full width and content height.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        options?.get(position)?.let { holder.bind(it, clickListener) }
    }

    override fun getItemCount(): Int = options?.size ?: 0


    interface OptionClickListener {
        fun onContestSelected(optionId: String?)
    }

    fun updateList(newList: List<CtaOption>) {
        val currentList = options
        if (currentList == null) {
            options = newList
            notifyDataSetChanged()
            return
        }
        var oldCachedList =
            if (currentList == null) null else CollectionUtils3.copyList(currentList)
        oldCachedList = oldCachedList ?: emptyList()
        val diff = diffHelper.calculateDiff(oldCachedList, CollectionUtils3.copyList(newList))
        // More than one change means a full refresh with the new list; zero or one change is
        // applied to the current list and notified item by item. In that branch options is not
        // reassigned, so the shown data changes only through what applyDiff does to currentList.
        if (diff.entries.size > 1) {
            options = newList
            notifyDataSetChanged()
        } else {
            diffHelper.applyDiff(currentList, diff)
            for (entry in diff.entries) {
                // entry types: 1 inserted, 2 removed, 3 changed
                when (entry.getType()) {
                    1 -> notifyItemInserted(entry.position)
                    2 -> notifyItemRemoved(entry.position)
                    3 -> notifyItemChanged(entry.position)
                }
            }
        }
    }

    fun setClickListener(listener: OptionClickListener?) {
        clickListener = listener
    }

    companion object
}
