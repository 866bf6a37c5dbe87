/*
 * Displays a room's rates in a vertical list that starts collapsed to the first two and expands to
 * all of them when the more-price row is tapped, and reports the selected rate to a
 * HotelRoomPriceListener. Data enters through updateRates, which clears every checked flag,
 * selects the first rate, notifies the listener and collapses the list; a null or empty list shows
 * the no-price layout instead. The adapter is created once around visibleRates, which collapse and
 * expand refill in place, and taps come back through onItemSelected.
 */
package com.symerel.consumer.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.symerel.consumer.api.model.hotel.Rate
import com.symerel.consumer.hotel.ui.event.hoteldetail.ClickHotelMorePriceEvent
import com.symerel.consumer.ui.RecycleViewDivider
import com.symerel.hotel.R
import com.scwang.smartrefresh.layout.util.DensityUtil

import io.reactivex.functions.Consumer

class HotelRoomPriceCard(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    private var adapter: RoomPriceAdapter? = null
    /**
     * True while all rates are shown; the more-price click handler toggles on this flag.
     */
    private var expanded = false
    private var rates = mutableListOf<Rate>()
    /**
     * This always holds either the first two rates or all of them, so a position in this list is
     * also the index of the same rate in rates.
     */
    private var visibleRates = mutableListOf<Rate>()
    private var selectedRate: Rate? = null

    private var listener: HotelRoomPriceListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_hotel_room_price_card, this)
        adapter = RoomPriceAdapter(context, visibleRates, object : Consumer<Int> {
            override fun accept(integer: Int) {
                onItemSelected(integer)
            }
        })

        findViewById<RecyclerView>(R.id.recyclerPrice).layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerPrice).addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.VERTICAL, DensityUtil.dp2px(16f), resources.getColor(R.color.white)))
        findViewById<RecyclerView>(R.id.recyclerPrice).setAdapter(adapter)
        findViewById<LinearLayout>(R.id.layoutMorePrice).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (expanded) {
                    collapsePrices()
                } else {
                    expandPrices()
                    // The click event is posted only when expanding, not when collapsing.
                    ClickHotelMorePriceEvent().post()
                }
            }
        })
    }

    fun setListener(listener: HotelRoomPriceListener?) {
        this.listener = listener
    }

    /**
     * Marks only the rate at the given position as checked and clears the rest; the position comes
     * from the shown list but is matched against rates, which works because visibleRates is a
     * prefix of rates.
     */
    private fun onItemSelected(integer: Int?) {
        for ((index, rate) in rates.withIndex()) {
            rate.checked = (integer != null && index == integer)
            if (integer != null && index == integer) {
                selectedRate = rate
            }
        }
        listener?.onRatePriceSelected(selectedRate)
    }

    private fun showHourRoomPrice() {
        findViewById<LinearLayout>(R.id.layoutNoRoomPrice).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layoutHourRoomPrice).visibility = View.VISIBLE
    }

    private fun showNoRoomPrice() {
        findViewById<LinearLayout>(R.id.layoutNoRoomPrice).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layoutHourRoomPrice).visibility = View.GONE
    }

    // Collapsed state shows at most the first two rates.
    private fun collapsePrices() {
        expanded = false
        findViewById<TextView>(R.id.tvMorePriceLabel).text = "显示更多价格"
        findViewById<CheckBox>(R.id.cbMorePriceArrow).isChecked = false
        visibleRates.let {
            visibleRates.clear()
            // For example, five rates keep rates[0] and rates[1], one rate keeps just itself, and
            // no rates leave the list empty.
            if (rates.size == 1)
                visibleRates.add(rates[0])
            if (rates.size > 1) {
                visibleRates.add(rates[0])
                visibleRates.add(rates[1])
            }
            adapter?.setData(visibleRates)
        }
    }

    private fun expandPrices() {
        expanded = true
        findViewById<TextView>(R.id.tvMorePriceLabel).text = "收起"
        findViewById<CheckBox>(R.id.cbMorePriceArrow).isChecked = true
        visibleRates.let {
            visibleRates.clear()
            visibleRates.addAll(rates)
            adapter?.setData(visibleRates)
        }
    }

    fun updateRates(list: List<Rate>?) {
        rates.clear()
        if (list == null || list.isEmpty()) {
            visibleRates.clear()
            showNoRoomPrice()
            findViewById<LinearLayout>(R.id.layoutMorePrice).visibility = View.GONE
        } else {
            // The more-price row appears only for three or more rates; with one or two, the
            // collapsed view already shows them all.
            if (list.size > 2) {
                findViewById<LinearLayout>(R.id.layoutMorePrice).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.layoutMorePrice).visibility = View.GONE
            }
            showHourRoomPrice()
            rates.addAll(list)
            for (rate in rates) {
                rate.checked = false
            }
            // After an update the first rate is selected by default, and the listener hears about
            // it before the list is collapsed.
            selectedRate = rates[0]
            selectedRate?.checked = true
            listener?.onRatePriceSelected(selectedRate)
            collapsePrices()
        }
    }
}
