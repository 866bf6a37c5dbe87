package com.symerel.consumer.homepage.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import cn.symerel.consumer.home.R
import com.symerel.consumer.api.request.ab.AbCustomOrderNotify
import com.symerel.consumer.homepage.ab.repos.AbRepoOrderNotify
import com.symerel.consumer.homepage.entity.HomeOrderRespEntity
import com.symerel.consumer.utils.HighLightUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.component_order_notify.view.*

class OrderNotifyComponent(context: Context?,
        attrs: AttributeSet?)
    : BaseLinearLayoutComponent(context, attrs) {
    private var clickListener: OnComponentClickListener? = null
    private var orderData: HomeOrderRespEntity? = null
    override fun getLayoutId(): Int {
        return R.layout.component_order_notify
    }

    override fun initView() {
    }

    override fun initEvent() {
        orderCardView.setOnClickListener(object :View.OnClickListener{
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                clickListener?.onLookOrderListener(orderData)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        })
    }

    fun setData(data: HomeOrderRespEntity?) {
        if (data != null) {
            this.orderData = data
            val abCustomOrderNotify = AbCustomOrderNotify()
            abCustomOrderNotify.setHasorder(true)
            AbRepoOrderNotify.custom = abCustomOrderNotify
            // the card is only shown when the AB value is "1"
            AbRepoOrderNotify.retriveFlagsAndSample(true).subscribe(Consumer<String> { t ->
                if (TextUtils.equals("1", t)) {
                    visibility = View.VISIBLE

                    data?.apply {
                        orderStatusTv.text = tag?: ""
                        hotelNameTv.text = hotelName?: ""
                        if (!TextUtils.isEmpty(poiDistanceText)) {
                            cityLayout.visibility = View.VISIBLE
                            distanceOrderTv.text = poiDistanceText
                        } else if (!TextUtils.isEmpty(cityName)) {
                            distanceOrderTv.text = cityName
                            cityLayout.visibility = View.VISIBLE
                        } else {
                            cityLayout.visibility = View.GONE
                        }
                        if (TextUtils.isEmpty(desc)) {
                            desOrderTv.visibility = View.INVISIBLE
                        } else {
                            desOrderTv.text = HighLightUtil.highlight(desc.toString(), "")
                            desOrderTv.visibility = View.VISIBLE
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }, {
                visibility = View.GONE
            })
        } else {
            visibility = View.GONE
        }
    }

    fun setOnComponentClickListener(
            onComponentClickListener: OnComponentClickListener) {
        this.clickListener = onComponentClickListener
    }

    interface OnComponentClickListener {
        fun onLookOrderListener(data: HomeOrderRespEntity?)
    }
}
