/*
 * Shows a horizontal strip of similar hotels that fetches recommendations and hides itself when
 * there are none. The constructor inflates the layout and wires a SimilarHotelAdapter to mList.
 * loadHotels sends a RecommendHotelRequest through RecommendHotelRepo and passes the hotels from a
 * successful response to updateHotels, which refills mList in place and notifies the adapter. Any
 * failure hides the whole card. Because the adapter holds mList itself, the list must be mutated
 * rather than reassigned.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.symerel.consumer.api.model.hotel.RecommendHotel
import com.symerel.consumer.api.model.hotel.RecommendHotelRequest
import com.symerel.consumer.api.model.hotel.RecommendHotelResponse
import com.symerel.consumer.hotel.repo.RecommendHotelRepo
import com.symerel.consumer.network.retrofitstyle.observer.ProgressObserver
import com.symerel.hotel.R

import kotlinx.android.synthetic.main.layout_similar_hotel.view.*

class SimilarHotelCard : LinearLayout {
    // This is the adapter's backing list. Assigning a new list here would leave the adapter
    // reading the old one.
    var mList :MutableList<RecommendHotel> = mutableListOf()
    var mAdapter :SimilarHotelAdapter? = null
    // Only the context-and-attributes constructor exists, so the card is created through layout
    // inflation.
    constructor(context: Context, attr: AttributeSet) : super(context, attr){
        (context).let {
            LayoutInflater.from(it).inflate(R.layout.layout_similar_hotel, this)
                    .also{
                        // The adapter is created after inflation so that recyclerSimilarHotel
                        // already refers to a view in the inflated layout.
                        mAdapter = SimilarHotelAdapter(context, mList)
                        recyclerSimilarHotel.layoutManager = LinearLayoutManager(context).also{
                            it.setOrientation(LinearLayoutManager.HORIZONTAL)
                        }
                        recyclerSimilarHotel.adapter = mAdapter
                    }
        }
    }
    
    // All arguments go into the request unchanged, and any of them may be null.
    fun loadHotels(cityId: String?, hotelId: String?, checkInTime: String?, checkOutTime: String?, contentType: String?) {
        RecommendHotelRepo(
                RecommendHotelRequest(cityId, hotelId, checkInTime, checkOutTime, contentType)
        ).getData(object : ProgressObserver<RecommendHotelResponse>(context) {
            override fun onSuccess(data: RecommendHotelResponse?) {
                // The card is made visible first, and updateHotels may hide it again when the
                // response carries no hotels.
                this@SimilarHotelCard.visibility = View.VISIBLE
                updateHotels(data?.hotels)
            }

            override fun onFailure(errCode: String?, errMsg: String?, responseErrMsg: String?) {
                this@SimilarHotelCard.visibility = View.GONE
            }

        })
    }

    // mList is cleared first so new hotels replace the old ones instead of being appended. A null
    // or empty list, for example emptyList(), sets the card to GONE.
    fun updateHotels(hotels: List<RecommendHotel>?) {
        this.mList.clear()
        if (hotels.isNullOrEmpty()) {
            this@SimilarHotelCard.visibility = View.GONE
        } else {
            this@SimilarHotelCard.visibility = View.VISIBLE
            // The !! holds because isNullOrEmpty returned false, which means the list is non-null.
            this.mList.addAll(hotels!!)
            mAdapter?.notifyDataSetChanged()
        }
    }
}
