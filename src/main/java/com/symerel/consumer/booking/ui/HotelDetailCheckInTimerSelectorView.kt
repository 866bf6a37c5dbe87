/*
 * Shows a list of strings in the inherited wheel picker and reports the chosen string through
 * OnItemSelectedTimerListener. refreshListData replaces the list held here and in mAdapter, resets
 * the selection to the default position 0 and reports the first item itself. The listener must
 * therefore be set before refreshing for the initial value to arrive; later choices come through
 * the onItemSelected override.
 */
package com.symerel.consumer.booking.ui

import android.content.Context
import android.util.AttributeSet

import com.lormevan.consumer.ui.view.WheelPicker

class HotelDetailCheckInTimerSelectorView : WheelPicker {
    
    private var mAdapter: Adapter = Adapter()
    private var datas: List<String> = ArrayList()
    var onItemSelectedListener: OnItemSelectedTimerListener? = null

    constructor(context: Context) : super(context) {
        adapter = mAdapter
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        adapter = mAdapter
    }

    /**
     * An empty list still resets the selection but notifies nobody.
     */
    fun refreshListData(datas: MutableList<String>) {
        this.datas = datas
        mAdapter?.data = datas
        setSelectedItemPosition(defaultItemPosition)
        if (! datas.isNullOrEmpty()) {
            onItemSelectedListener?.onItemSelected(this, 0, datas[0] ?: "")
        }
    }

    interface OnItemSelectedTimerListener {
        fun onItemSelected(picker: HotelDetailCheckInTimerSelectorView, position: Int, obj: String)
    }

    override fun getDefaultItemPosition(): Int {
        return 0
    }

    override fun getFormattedValue(value: Any?): String? {
        return null
    }

    override fun onItemCurrentScroll(position: Int, data: Any?) {

    }

    override fun onItemSelected(position: Int, data: Any?) {
        // A position at or past the end of datas, such as 3 in a 3-item list, is dropped instead
        // of indexed.
        if(position < datas.size && null != onItemSelectedListener) {
            onItemSelectedListener?.onItemSelected(this, position, datas[position])
        }
    }

}
