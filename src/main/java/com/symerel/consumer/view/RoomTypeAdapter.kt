/*
 * Binds room types into rows showing the name, the checked state, a sold-out marker and an
 * activity tag, all taken from each item's fields and rate list. Tapping a row other than
 * selectedRoomType first checks the network, then either selects it at once or hands the selection
 * to priceListener as an Action. Selection posts an event, tracks the touch, leaves only the
 * tapped item checked in the shared list, redraws every row and then calls selectCallback.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.symerel.consumer.ab.repos.AbRepoHotelDetailRoomStyle
import com.symerel.consumer.adapter.BaseKotlinAdapter
import com.symerel.consumer.api.model.hotel.RoomTypeInfo
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelSwitchRoomTypeEvent
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.utils.Utils
import com.symerel.consumer.widgets.CustomShowToast
import com.symerel.hotel.R

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.item_room_type.view.*

class RoomTypeAdapter(context: Context, list: List<RoomTypeInfo>, val selectedRoomType: RoomTypeInfo?, selectCallback: Consumer<RoomTypeInfo>?) : BaseKotlinAdapter<RoomTypeInfo>(context, list) {
    private var selectCallback: Consumer<RoomTypeInfo>? = null
    var priceListener: PriceListener? = null

    // Same list the base adapter receives; selection changes the isChecked flags on these items in
    // place.
    private val roomTypes = list

    init {
        this.selectCallback = selectCallback
    }

    private fun selectRoomType(info: RoomTypeInfo, position: Int) {
        ClickHotelSwitchRoomTypeEvent(position, info).post()
        AbRepoHotelDetailRoomStyle.trackTouchRoomKind()

        // Clearing every flag before setting the tapped one keeps exactly one item checked before
        // notifyDataSetChanged redraws all rows.
        for (roomType in roomTypes) {
            roomType.isChecked = false
        }
        info.isChecked = true
        notifyDataSetChanged()
        selectCallback?.accept(info)
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_room_type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val info = roomTypes[position]
        holder.itemView?.apply {
            checkRoomName.text = info.roomTypeName
            checkRoomName.isChecked = info.isChecked
            checkSoldOut.isChecked = info.isChecked
            // INVISIBLE rather than GONE keeps the triangle's space, so rows stay the same size
            // whether checked or not.
            imvTriangle.visibility = if (info.isChecked) View.VISIBLE else View.INVISIBLE

            // 判断是否有房
            val hasRoom = info.rateList?.any { (it.total ?: 0) > 0 } ?: false
            // Sold-out is shown when rateList is null or empty, or every total is null or zero.
            // Otherwise the tag appears if any rate has a non-empty tagInfo.
            if (info.rateList?.isNotEmpty() == true && hasRoom) {
                checkSoldOut.visibility = View.GONE
                tvActivityTag.visibility = View.GONE
                for (i in info.rateList!!.indices) {
                    if (!TextUtils.isEmpty(info.rateList?.get(i)?.tagInfo)) {
                        tvActivityTag.visibility = View.VISIBLE
                        break
                    }
                }
            } else {
                checkSoldOut.visibility = View.VISIBLE
                tvActivityTag.visibility = View.GONE
            }

            layoutRoomType.setOnClickListener {
                // Compared with the room type fixed at construction, not the current isChecked
                // flags, so tapping the initially selected type never reselects it.
                if (selectedRoomType != info) {
                    if (Utils.isNetworkConnected()) {
                        val currentCompanyBook = PersistentManager.getRoomCount()
                        // Ask first when some rooms remain but fewer than requested
                        val notEnoughRooms = info.rateList?.isNotEmpty() == true
                                && (info.rateList?.get(0)?.total ?: 0) > 0
                                && (info.rateList?.get(0)?.total ?: 0) < currentCompanyBook
                        if (notEnoughRooms) {
                            // If priceListener is null, the tap does nothing; otherwise selection
                            // happens only when the listener runs the Action.
                            priceListener?.showRoomInsufficientDialog(info.rateList?.get(0)?.total ?: 0, Action { selectRoomType(info, position) })
                        } else {
                            selectRoomType(info, position)
                        }
                    } else {
                        // Offline taps show a toast and change no selection.
                        CustomShowToast.getInstance().show("网络开小差了")
                    }
                }
            }
        }
    }
}
