/*
 * Shows meal detail entries, each a title and a content text, in a RecyclerView. The items are
 * read once from the MealDetailData given at construction. onCreateViewHolder inflates a
 * data-bound row, and onBindViewHolder passes each item and its position to the holder, which
 * fills the texts and picks the row colour.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.lormevan.consumer.R
import com.lormevan.consumer.hotel_v2.model.MealDetailData
import com.lormevan.consumer.hotel_v2.model.MealDetailDataItem

class MealDetailAdapter(private val context : Context,mealDetailData: MealDetailData) :
    RecyclerView.Adapter<MealDetailAdapter.MealDetailViewHolder>() {
    var items : List<MealDetailDataItem> = ArrayList()
    init {
        items = mealDetailData.items as MutableList<MealDetailDataItem>
    }
    /**
     * A position at or past items.size is ignored, so no row is bound for it.
     */
    override fun onBindViewHolder(holder: MealDetailViewHolder, position: Int) {
        if(position >= itemCount) return
        holder.bind(items[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MealDetailViewHolder {
        // attachToRoot is false because the RecyclerView adds the row view itself. The generic
        // binding is cast to the row's generated binding type.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.meal_detail_item_layout,
            parent,
            false
        ) as MealDetailItemBinding
        return MealDetailViewHolder(binding.root,binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MealDetailViewHolder(itemView: View, private val binding : MealDetailItemBinding) : RecyclerView.ViewHolder(itemView){
        /**
         * Even positions get card_footer_item_bg and odd ones get white, so rows 0 and 2 share one
         * colour and rows 1 and 3 share the other.
         */
        fun bind(item : MealDetailDataItem,position: Int)
        {
            binding.titleView.text = item.title
            binding.contentView.text = item.content
            // Alternate row backgrounds
            if(position % 2 == 0)
                binding.root.setBackgroundColor(ColorUtils.getColor(context,R.color.card_footer_item_bg))
            else binding.root.setBackgroundColor(ColorUtils.getColor(context,R.color.white))
        }
    }
}
