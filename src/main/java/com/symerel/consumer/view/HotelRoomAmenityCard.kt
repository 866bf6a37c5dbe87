/*
 * Shows a horizontally scrolling row of amenities and reports each time the user stops scrolling
 * it. The adapter is built once in init around the card's own amenityList, so updateAmenities
 * refills that same list in place rather than replacing it. Each time scrolling comes to rest, an
 * event is posted and a tracking call is made.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.symerel.consumer.ab.repos.AbRepoHotelDetailFacilitiesComment
import com.symerel.consumer.api.model.hotel.AmenityBean
import com.symerel.consumer.hotel.ui.event.hoteldetail.ScrollHotelAmenityEvent
import com.symerel.hotel.R

import kotlinx.android.synthetic.main.layout_hotel_room_amenity_card.view.*

class HotelRoomAmenityCard(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    var adapter: AmenityListAdapter? = null
    var amenityList: MutableList<AmenityBean> = mutableListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_room_amenity_card, this)

        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.HORIZONTAL
        recyclerAmenity.layoutManager = llm
        adapter = AmenityListAdapter(context, amenityList)
        recyclerAmenity.setAdapter(adapter)
        // This fires on every change to the idle state, so a drag followed by a fling reports
        // once, when motion fully stops.
        recyclerAmenity.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ScrollHotelAmenityEvent().post()
                    AbRepoHotelDetailFacilitiesComment.trackTouchInfrastructure()
                }
            }
        })
    }

    // Copies the given items into the list handed to the adapter, then calls
    // setShowFacilities(true); an empty list leaves the row empty.
    fun updateAmenities(list: List<AmenityBean>) {
        amenityList.let {
            amenityList.clear()
            amenityList.addAll(list)
            adapter?.setShowFacilities(true)
        }
    }
}
