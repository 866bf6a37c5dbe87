package com.symerel.consumer.homepage.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.symerel.consumer.home.R
import com.symerel.consumer.ab.repos.AbRepoHomeCity
import com.symerel.consumer.home.model.HomeHotCityBean
import com.symerel.consumer.homepage.adapter.HotCityAdapter
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.component_hot_city.view.*

class HotCityComponent : LinearLayout {

    private var adapter: HotCityAdapter? = null
    private var listener: OnClickHotCityListener? = null
    private var context: Context
    private var countContentListener: RoomCountContentListener? = null

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        inflateLayout()
        initRecyclerView()
        initEvent()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.component_hot_city, this)
    }

    private fun initRecyclerView() {
        adapter = HotCityAdapter(context)
        val layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        hotCityRecyclerView.setNestedScrollingEnabled(false)
        hotCityRecyclerView.setNestedScrollingEnabled(false)
        hotCityRecyclerView.setHasFixedSize(true)
        hotCityRecyclerView.setFocusable(false)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        hotCityRecyclerView.setLayoutManager(layoutManager)
        hotCityRecyclerView.setAdapter(adapter)
    }


    private fun initEvent() {
        val moreHotCityTv = findViewById<TextView>(R.id.moreHotCityTv)
        moreHotCityTv.setOnClickListener { listener?.onMoreClick() }
    }

    fun loadCities(cities: HomeHotCityBean?) {
        if (cities == null) {
            return
        }
        AbRepoHomeCity.retriveFlagsAndSample(true).subscribe(Consumer { key ->
            countContentListener?.showCountContent(key)
            titleLayout.visibility = if (TextUtils.equals("1", key)) View.GONE else View.VISIBLE
            adapter?.bindCityData(cities, key)
        }, Consumer {
            adapter?.bindCityData(cities, AbRepoHomeCity.defaultValue)
            titleLayout.visibility = View.VISIBLE
            countContentListener?.showCountContent(AbRepoHomeCity.defaultValue)
        })
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach drops both references; the list keeps its adapter, and the adapter its listener.
        adapter = hotCityRecyclerView.adapter as HotCityAdapter?
        listener = listener ?: adapter?.onClickHotCityListener
        adapter?.setOnClickHotCityListener(listener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter = null
        listener = null
    }


    interface OnClickHotCityListener {
        /**
         * 城市点击
         */
        fun onCityClick(position: Int, hotCityBean: HomeHotCityBean.CityBean, cityTypeCode: String)

        /**
         * 更多点击
         */
        fun onMoreClick()
    }


    fun setClickHotCityListener(onClickHotCityListener: OnClickHotCityListener) {
        listener = onClickHotCityListener
        adapter?.setOnClickHotCityListener(onClickHotCityListener)
    }

    interface RoomCountContentListener {
        fun showCountContent(countContent: String?)
    }

    fun setRoomCountContentListener(countContentListener: RoomCountContentListener) {
        this.countContentListener = countContentListener
    }


}
