/*
 * Builds a top city-selection bar that inflates its layout into this LinearLayout and forwards
 * taps on two areas to one optional listener. Handlers are attached right after inflation, since
 * their views only exist then. Unlike the centre component, a city-select tap sends no views.
 */
package com.symerel.consumer.homepage.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cn.symerel.consumer.home.R

class HotelSearchTopComponent(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Stays null until a listener is set, so earlier taps do nothing.
     */
    private var listener: OnClickCitySelectListener? = null

    init {
        inflateLayout()

        initEvent()
    }

    private fun inflateLayout() {
        val inflate = LayoutInflater.from(context)
        inflate.inflate(R.layout.include_top_hotel_city_select, this)
    }

    private fun initEvent() {
        findViewById<LinearLayout>(R.id.againLocationLayout).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v:View){
                listener?.onAgainLocationClick()
            }
        })

        findViewById<LinearLayout>(R.id.selectCityLayout).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View) {
                listener?.onCitySelectClick()
            }
        })
    }


    
    /**
     * Replaces any previously set listener.
     */
    fun setOnClickCitySelectListener(onClickCitySelectListener: OnClickCitySelectListener) {
        this.listener = onClickCitySelectListener
    }

    interface OnClickCitySelectListener {
        fun onCitySelectClick()
        fun onAgainLocationClick()
    }
}
