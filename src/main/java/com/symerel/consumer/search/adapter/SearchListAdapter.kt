/*
 * Feeds a RecyclerView with autocomplete suggestions or, when flagged, a single "no data" row in
 * their place. The noData flag switches every position to view type -1, so getItemCount reports 1
 * and onCreateViewHolder inflates the empty-state layout. Otherwise each AutocompleteItem gets a
 * regular row with a title, a subtitle and an icon chosen by its type. Callers fill the list
 * through addItems or replaceItems, and setNoData only shows after a later refresh, such as the
 * one addItems sends. A tap on a row goes through a per-item click listener to the registered
 * ItemClickListener and is then reported to Sensors Data tracking.
 */
package com.symerel.consumer.search.adapter

import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.symerel.consumer.api.model.search.AutocompleteItem
import unnamed.ResourceUtils
import com.symerel.search.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class SearchListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list for regular rows; onBindViewHolder uses the adapter position directly as an
     * index into it.
     */
    private val items = ArrayList<AutocompleteItem>()
    private var itemClickListener: ItemClickListener? = null
    /**
     * When true, the list contents are ignored and one empty-state row is shown, even if items is
     * non-empty.
     */
    private var noData: Boolean = false

    interface ItemClickListener {
        fun onItemClick(item: AutocompleteItem)
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ItemType {
        companion object
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recentLayout: RelativeLayout = itemView.findViewById(R.id.recentRelativeLayout)
        val icon: ImageView = itemView.findViewById(R.id.iconImageView)
        val title: TextView = itemView.findViewById(R.id.titleTextView)
        val subTitle: TextView = itemView.findViewById(R.id.subTitleTextView)
    }

    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById(R.id.iconImageView)
        private val title: TextView = itemView.findViewById(R.id.titleTextView)
    }

    fun setItemClickListener(listener: ItemClickListener) {
        itemClickListener = listener
    }

    /**
     * Appends rather than replaces; a null or empty list leaves both the items and the noData flag
     * unchanged, but the adapter still refreshes.
     */
    fun addItems(items: List<AutocompleteItem>?) {
        if (items != null && items.isNotEmpty()) {
            this.items.addAll(items)
            // Real results clear the empty-state flag, so adding items after setNoData(true)
            // brings the regular rows back.
            noData = false
        }
        notifyDataSetChanged()
    }

    /**
     * Sends no notification, so the change shows on the next notifyDataSetChanged, for example one
     * from addItems or replaceItems.
     */
    fun setNoData(noData: Boolean) {
        this.noData = noData
    }

    /**
     * Because this clears first and then delegates, replaceItems(emptyList()) empties the list but
     * keeps noData as it was; call setNoData(true) with it to show the empty state.
     */
    fun replaceItems(items: List<AutocompleteItem>) {
        this.items.clear()
        addItems(items)
    }

    override fun getItemCount(): Int {
        return if (noData) 1 else items.size
    }

    /**
     * -1 marks the empty-state row, and regular rows use the default type, so onCreateViewHolder
     * and onBindViewHolder only compare against -1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (noData) {
            -1
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // The empty-state row has nothing to bind; any other type came from onCreateViewHolder as
        // an ItemViewHolder, which is what makes the cast hold.
        if (viewType != -1) {
            val itemViewHolder = holder as ItemViewHolder
            val item = items[position]
            itemViewHolder.title.text = item.displayName
            itemViewHolder.subTitle.text = item.stateCity
            bindIcon(itemViewHolder, item)
            // A fresh listener on each bind captures the item for this position, so a recycled row
            // reports the item it currently shows.
            itemViewHolder.recentLayout.setOnClickListener(OnBindViewHolderClickListener(this,item))
        }
    }

    /**
     * Reads the adapter's listener at click time, so a listener set after binding still receives
     * clicks.
     */
    internal class OnBindViewHolderClickListener(private val adapter: SearchListAdapter, private val item: AutocompleteItem) : View.OnClickListener {
        @SensorsDataInstrumented
        override fun onClick(arg0: View?) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener!!.onItemClick(item)
            }
            // Reports the click to Sensors Data analytics whether or not a listener was
            // registered.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0)
        }
    }

    /**
     * Picks a gray icon from the item's type string; a type other than "hotel", "city" or "poi"
     * leaves the ImageView's current drawable in place.
     */
    private fun bindIcon(holder: ItemViewHolder, item: AutocompleteItem) {
        if (TextUtils.equals(item.type, "hotel")) {
            holder.icon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_search_hotel_gray))
        } else if (TextUtils.equals(item.type, "city")) {
            holder.icon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_search_city_gray))
        } else if (TextUtils.equals(item.type, "poi")) {
            holder.icon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_search_poi_gray))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = viewType

        // Matches the -1 type returned by getItemViewType; every other type gets the regular row
        // layout.
        if (type == -1) {
            return NoDataViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_autosearch_nodata, parent, false))
        }
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_autosearch, parent, false))
    }

}
