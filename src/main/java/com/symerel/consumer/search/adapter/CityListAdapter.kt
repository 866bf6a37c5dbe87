/*
 * Feeds a RecyclerView city picker with sticky headers: adapter position 0 is always the
 * current-location row, position 1 is a recent-searches row only while RecentSearchUtils holds
 * entries, and every later position maps to a city in the backing list. Item types, binding,
 * header ids and click routing all apply the same position test, so they stay in step. The
 * location row reads the last known fix, the location permission and GPS state each time it binds.
 * Clicks go to a single ItemClickListener that the hosting screen must set before taps reach it.
 */
package com.symerel.consumer.search.adapter

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.annotation.IntDef
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.symerel.consumer.adapter.StickyHeaderAdapter
import com.symerel.consumer.api.model.search.CityListResp
import com.symerel.consumer.hotel.ui.event.citylist.ClickClearSearchHistoryEvent
import com.symerel.consumer.search.model.LocationItem
import com.symerel.consumer.search.model.RecentSearchParam
import com.symerel.consumer.ui.decorators.VerticalListDividerItemDecoration
import com.symerel.consumer.utils.LocationHelper
import unnamed.PermissionUtils
import unnamed.ResourceUtils
import com.symerel.consumer.utils.Utils
import com.symerel.consumer.utils.managers.RecentSearchUtils
import com.symerel.search.R

/**
 * Header views for cities are ordinary city item views that show the group word, so one layout
 * serves both uses.
 */
class CityListAdapter(private val mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    private var itemClickListener: ItemClickListener? = null

    /**
     * Starts at 0.0, 0.0 and is changed in place by updateLocation rather than replaced.
     */
    private var locationItem = LocationItem(0.0, 0.0)

    /**
     * Holds only real cities; the location and recent rows are never stored here, so position
     * offsets are worked out on each call.
     */
    private val cities = ArrayList<CityListResp.CitiesBean>()

    val citiesList: List<CityListResp.CitiesBean>
        get() = cities

    val cityCount: Int
        get() = cities.size

    /**
     * Callbacks fire only once a listener has been set, because each call site checks for null
     * first.
     */
    interface ItemClickListener {
        fun onLocationItemClicked(locationItem: LocationItem)

        fun onCityItemClicked(city: CityListResp.CitiesBean, position: Int)

        fun onRecentSearchItemClicked(recentSearchParam: RecentSearchParam, position: Int)
    }

    fun getItemClickListener(): ItemClickListener? {
        return itemClickListener
    }

    fun setItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * A null or empty list adds nothing, but the adapter is still notified so a prior clear shows
     * up.
     */
    fun addCities(cities: List<CityListResp.CitiesBean>?) {
        if (cities != null && !cities.isEmpty()) {
            this.cities.addAll(cities)
        }
        notifyDataSetChanged()
    }

    /**
     * The old cities are dropped first, so passing an empty list leaves the adapter with only its
     * fixed top rows.
     */
    fun replaceCities(list: List<CityListResp.CitiesBean>) {
        this.cities.clear()
        addCities(list)
    }

    /**
     * Out-of-range positions are clamped rather than thrown. A negative index reads the first
     * city, a too-large index reads the last one, and an empty list yields a new blank CitiesBean.
     */
    private fun getCityAt(position: Int): CityListResp.CitiesBean {
        val city: CityListResp.CitiesBean
        var cityIndex = toCityIndex(position)
        cityIndex = if (cityIndex < 0) 0 else cityIndex
        if (cities.size > cityIndex) {
            city = cities[cityIndex]
        } else {
            if (cities.size > 0) {
                city = cities[cities.size - 1]
            } else {
                city = CityListResp.CitiesBean()
            }
        }
        return city
    }

    /**
     * Subtracts the location row and the recent row if there is one. For example, position 2 gives
     * 2 - 1 - 1 = 0 with recent searches and 1 without them.
     */
    fun toCityIndex(position: Int): Int {
        var index: Int = position
        index -= 1 //locationItem
        index -= getHeaderCount()
        return index
    }

    /**
     * This must follow the same position tests as onBindViewHolder and getHeaderId, or a holder
     * would be cast to the wrong type.
     */
    @ItemType
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return ItemType.ITEM_TYPE_LOCATION
        } else if (position == 1 && hasRecentSearches()) {
            return ItemType.ITEM_TYPE_RECENT_SEARCH
        }
        return ItemType.ITEM_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder

        when (viewType) {
            ItemType.ITEM_TYPE_LOCATION -> {
                val v = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_citylist_location, parent, false)
                viewHolder = LocationViewHolder(v)
            }
            ItemType.ITEM_TYPE_RECENT_SEARCH -> {
                val v2 = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_citylist_recentsearch, parent, false)
                viewHolder = RecentSearchViewHolder(v2)
            }
            else -> {
                val v3 = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.item_citylist_item, parent, false)
                viewHolder = ItemViewHolder(v3)
            }
        }
        return viewHolder
    }

    private fun postClearSearchHistoryEvent() {
        val event = ClickClearSearchHistoryEvent()
        event.post()
    }

    /**
     * The isNeedRequest flag separates a user tap (true) from a passive bind (false), so binding
     * alone never asks for permission or calls the listener.
     */
    private fun updateLocation(isNeedRequest: Boolean) {
        val bdLocation = LocationHelper.getLastLocation()
        var address = ""
        if (PermissionUtils.lacksPermissions(PermissionUtils.LOCATION_PERMISSIONS, mContext)) {
            if (isNeedRequest) {
                ActivityCompat.requestPermissions(mContext as Activity, PermissionUtils.LOCATION_PERMISSIONS, 133)
            }
        } else {
            // A usable fix needs GPS on and a last location that has a non-empty city name; only
            // then is locationItem filled from it.
            if (isGpsEnabled() && bdLocation != null && !TextUtils.isEmpty(bdLocation.city)) {
                locationItem.updateLocationItem(bdLocation)
                // The listener gets the updated item only on a tap, after the list has been told
                // to redraw.
                if (isNeedRequest && itemClickListener != null) {
                    notifyDataSetChanged()
                    itemClickListener!!.onLocationItemClicked(locationItem)
                }
                return
            }
            // When GPS is on but no usable fix exists, a fresh locating pass starts and the row
            // shows the locating text until a later bind finds a fix.
            if (isGpsEnabled()) {
                LocationHelper().startLocating()
                address = ResourceUtils.getString(com.lormevan.hotel.bizlibrary.R.string.locating)
            }
        }
        // Reached when permission is missing, GPS is off or locating has just started; the city is
        // cleared and the address is either empty or the locating text.
        locationItem.locationCity = ""
        locationItem.locationAddress = address
    }

    private fun bindLocationViewHolder(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as LocationViewHolder
        // Refreshes the item on every bind, so scrolling back to the top picks up a fix that
        // arrived in the meantime.
        updateLocation(false)
        val display = locationItem.locationDisplay
        viewHolder.locationText.text = display
        viewHolder.locationLayout.setOnClickListener {
            updateLocation(true)
        }
    }

    private fun isGpsEnabled(): Boolean {
        var systemService: Any? = mContext.getSystemService(Context.LOCATION_SERVICE)
        val manager = systemService as LocationManager
        val gps = manager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)
        return gps
    }

    /**
     * The location and recent rows share one header id, so they sit under a single header apart
     * from the city groups.
     */
    override fun getHeaderId(position: Int): Int {
        if (position == 0) {
            return headerPosition
        } else if (position == 1 && hasRecentSearches()) {
            return headerPosition
        } else {
            // A city's header id is the character code of the first letter of its group word, so
            // cities with the same group word share a sticky header.
            return getCityAt(position).groupWord[0].toInt()
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createItemViewHolder(parent)
    }

    /**
     * The header view shows the group word of the city at this position, so it needs an
     * ItemViewHolder.
     */
    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(holder as ItemViewHolder, position)
    }

    /**
     * Sets size and color here because the header reuses the city item layout, which is styled for
     * city names.
     */
    fun bindItemViewHolder(viewHolder: ItemViewHolder, position: Int) {
        viewHolder.contentText.text = getCityAt(position).groupWord
        viewHolder.contentText.textSize = 16f
        viewHolder.contentText.setTextColor(ResourceUtils.getColor(R.color.color_1e2d3b))
    }

    fun createItemViewHolder(parent: ViewGroup): ItemViewHolder {
        val v = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_citylist_item, parent, false)
        return ItemViewHolder(v)
    }

    /**
     * The click handler keeps the city read at bind time and the adapter position that was passed
     * in.
     */
    private fun bindCityItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder
        val city = getCityAt(position)
        viewHolder.contentText.text = city.name
        viewHolder.contentText.setOnClickListener {
            if (itemClickListener != null) {
                // The listener gets the index into citiesList rather than the adapter position.
                itemClickListener!!.onCityItemClicked(city, toCityIndex(position))
            }
        }
    }

    /**
     * The inner list takes its items from RecentSearchUtils on each bind rather than from this
     * adapter's state.
     */
    private fun bindRecentSearchViewHolder(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as RecentSearchViewHolder
        // Each bind builds a new inner adapter; the divider decoration is added to the reused
        // RecyclerView only once.
        viewHolder.recentList.layoutManager = LinearLayoutManager(mContext)
        val adapter = RecentSearchListAdapter()
        adapter.setItemClickListener(object : RecentSearchListAdapter.ItemClickListener {
            override fun onItemClick(recentSearchParam: RecentSearchParam, position: Int) {
                if (getItemClickListener() != null) {
                    getItemClickListener()!!.onRecentSearchItemClicked(recentSearchParam, position)
                }
            }
        })
        viewHolder.recentList.adapter = adapter
        adapter.replaceItems(RecentSearchUtils.getRecentSearches())
        // The decoration count guards against stacking a new divider each time the holder is bound
        // again.
        if (viewHolder.recentList.itemDecorationCount == 0) {
            val itemDecoration = VerticalListDividerItemDecoration(com.lormevan.hotel.bizlibrary.R.drawable.divider_line_light_grey_1dp)
            itemDecoration.setLeftPadding(Utils.dpToPx(12f))
            itemDecoration.setRightPadding(Utils.dpToPx(12f))
            viewHolder.recentList.addItemDecoration(itemDecoration)
        }
        viewHolder.clearButton.setOnClickListener {
            RecentSearchUtils.clearRecentSearches()
            // After the clear, hasRecentSearches returns false, so this refresh removes the recent
            // row and moves every city up by one position.
            notifyDataSetChanged()
            postClearSearchHistoryEvent()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            bindLocationViewHolder(holder)
        } else if (position == 1 && hasRecentSearches()) {
            bindRecentSearchViewHolder(holder)
        } else {
            bindCityItemViewHolder(holder, position)
        }
    }

    /**
     * Location row plus cities plus the recent row if present; for example, 5 cities with recent
     * searches gives 1 + 5 + 1 = 7.
     */
    override fun getItemCount(): Int {
        return 1 + cityCount + getHeaderCount()
    }

    /**
     * Source-retention IntDef that lets lint check item types; the values must match the branches
     * in getItemViewType and onCreateViewHolder.
     */
    @IntDef(ItemType.ITEM_TYPE_LOCATION, ItemType.ITEM_TYPE_RECENT_SEARCH, ItemType.ITEM_TYPE_ITEM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ItemType {

        companion object {

            const val ITEM_TYPE_LOCATION = 0

            const val ITEM_TYPE_RECENT_SEARCH = 1

            const val ITEM_TYPE_ITEM = 2

        }
    }

    class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val locationLayout: LinearLayout = itemView.findViewById(R.id.locationLinearLayout)
        val locationText: TextView = itemView.findViewById(R.id.locationTextView)

    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val contentText: TextView = itemView.findViewById(R.id.contentTextView)

    }

    class RecentSearchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val recentList: RecyclerView = itemView.findViewById(R.id.recentCityRecyclerView)
        val clearButton: TextView = itemView.findViewById(R.id.clearTextView)

    }

    companion object {

        private val headerSymbol = "#"
        // Header id shared by the location row and the recent search row
        private var headerPosition = -1

        /**
         * Reads the stored recent searches again on every call, so the row shows or hides as soon
         * as that store changes.
         */
        fun hasRecentSearches(): Boolean {
            val recentSearches = RecentSearchUtils.getRecentSearches()
            return !recentSearches!!.isEmpty()
        }

        /**
         * Gives the number of rows the recent searches take, either 0 or 1, which getItemCount and
         * toCityIndex both use.
         */
        fun getHeaderCount(): Int {
            if (hasRecentSearches()) {
                return 1
            } else {
                return 0
            }
        }
    }

}
