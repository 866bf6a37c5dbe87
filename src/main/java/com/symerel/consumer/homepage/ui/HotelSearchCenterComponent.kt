/*
 * Builds a city-selection bar by inflating a fixed layout into this LinearLayout and turning taps
 * on three of its areas into calls on one optional listener. The constructor inflates first and
 * only then attaches click handlers, because the child views it looks up by id exist only after
 * inflation. The listener can be set at any time; until it is, every tap is silently ignored
 * through the safe calls.
 */
package com.symerel.consumer.homepage.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.symerel.consumer.home.R

class HotelSearchCenterComponent(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: OnClickCitySelectListener? = null

    init {
        inflateLayout()

        initEvent()
    }

    private fun inflateLayout() {
        val inflate = LayoutInflater.from(context)
        // Passing this as root attaches the inflated views as direct children of this component.
        inflate.inflate(R.layout.include_center_hotel_city_select, this)
    }

    private fun initEvent() {
        findViewById<LinearLayout>(R.id.againLocationLayout).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v:View){
                listener?.onAgainLocationClick()
            }
        })

        findViewById<LinearLayout>(R.id.selectCityLayout).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                // Passes the tapped area plus the two text views, looked up again on each tap, so
                // the listener can work with them.
                listener?.onCitySelected(
                    v,
                    findViewById<TextView>(R.id.searchIconTv),
                    findViewById<TextView>(R.id.cityNameTv)
                )
            }
        })

        findViewById<LinearLayout>(R.id.hourRoomLayout).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                listener?.onHourRoomClick()
            }
        })
    }

        /**
         * Keeps only one listener, replacing any earlier one.
         */
        fun setOnClickCitySelectListener(onClickCitySelectListener: OnClickCitySelectListener) {
        this.listener = onClickCitySelectListener
    }

    interface OnClickCitySelectListener {
        fun onCitySelected(clickedView: View, searchIconView: View, cityNameView: View)
        fun onHourRoomClick()
        fun onAgainLocationClick()
    }
}
