/*
 * Shows recent searches as rows whose icon, title and subtitle depend on each RecentSearchParam's
 * type, and sends taps to a registered listener with the param and its bind-time position. Items
 * enter through addItems or replaceItems, which refill the backing list and refresh everything. On
 * each tap, the row listener builds a join point from the companion's static part. It passes a
 * closure carrying adapter, param, position, view and join point to AspectDoubleClick.aroundClick,
 * and the listener fires only when that advice proceeds to the closure.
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
import com.symerel.consumer.click.AspectDoubleClick
import com.symerel.consumer.search.model.RecentSearchParam
import unnamed.ResourceUtils
import com.symerel.search.R
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

class RecentSearchListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface ItemClickListener {
        fun onItemClick(param: RecentSearchParam, position: Int)
    }

    private val items: ArrayList<RecentSearchParam> = ArrayList<RecentSearchParam>()
    /**
     * Read when the closure runs, so a tap reaches whichever listener is set at that moment.
     */
    var itemClickListener: ItemClickListener? = null
        private set

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as ItemViewHolder, position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_recent_search, parent, false)
        return ItemViewHolder(v)
    }

    fun bindItemViewHolder(holder: ItemViewHolder, position: Int) {
        val param = items[position]
        // These defaults stay when type matches none of the three branches: hotel icon with empty
        // title and subtitle.
        var iconResId = R.drawable.icon_search_hotel
        var titleText = ""
        var subTitleText = ""
        // TextUtils.equals accepts a null type, which then falls through to the defaults.
        if (TextUtils.equals(param.type, "hotel")) {
            iconResId = R.drawable.icon_search_hotel
            titleText = param.displayName
            subTitleText = param.stateCity
        } else if (TextUtils.equals(param.type, "city")) {
            iconResId = R.drawable.icon_search_city
            titleText = param.city
            // The city subtitle is hotelCount formatted into the poi_hotel_count string resource.
            subTitleText = ResourceUtils.getString(R.string.poi_hotel_count, param.hotelCount)
        } else if (TextUtils.equals(param.type, "poi")) {
            iconResId = R.drawable.icon_search_poi
            titleText = param.displayName
            // Poi rows use the same count text with the fixed prefix 附近 in front.
            subTitleText = "附近" + ResourceUtils.getString(R.string.poi_hotel_count, param.hotelCount)
        }
        // Every view is set on each bind, so a recycled row never keeps the previous item's icon
        // or text.
        holder.iconImageView.setImageDrawable(ResourceUtils.getDrawable(iconResId))
        holder.titleTextView.setText(titleText)
        holder.subTitleTextView.setText(subTitleText)
        holder.recentLayout.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                val point = Factory.makeJP(onClickPoint, this, this, view)
                // The join point goes last in the closure state so the aspect can link it.
                AspectDoubleClick.getInstance().aroundClick(
                        RecentSearchListAdapterClickClosure(arrayOf(this@RecentSearchListAdapter, param, position, view, point)).linkClosureAndJoinPoint(69648))
            }
        })
    }

    fun addItems(params: List<RecentSearchParam>?) {
        // Null or empty input adds nothing, but notifyDataSetChanged still runs.
        if (params != null && !params.isEmpty()) {
            items.addAll(params)
        }
        notifyDataSetChanged()
    }

    /**
     * Unlike the POI adapter's version this accepts null; null or empty leaves the list cleared
     * and refreshed.
     */
    fun replaceItems(params: List<RecentSearchParam>?) {
        items.clear()
        addItems(params)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recentLayout: RelativeLayout
        val iconImageView: ImageView
        val titleTextView: TextView
        val subTitleTextView: TextView

        init {
            recentLayout = itemView.findViewById(R.id.recentRelativeLayout)
            iconImageView = itemView.findViewById(R.id.iconImageView)
            titleTextView = itemView.findViewById(R.id.titleTextView)
            subTitleTextView = itemView.findViewById(R.id.subTitleTextView)
        }
    }

    companion object {

        // Describes the execution of the item click listener's onClick for the click aspect.
        private val onClickPoint: JoinPoint.StaticPart

        init {
            val factory = Factory("<Unknown>", RecentSearchListAdapter::class.java)
            onClickPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("11", "onClick",
                            "com.symerel.consumer.search.adapter.RecentSearchListAdapter\$onBindViewHolder\$1", "android.view.View",
                            "arg0", "", "void"), 0)
        }
    }
}
