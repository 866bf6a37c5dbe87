package com.symerel.consumer.homepage.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import cn.symerel.consumer.home.R
import com.symerel.consumer.api.request.ab.AbCustomDiscountCouponTip
import com.symerel.consumer.homepage.ab.repos.AbRepoDiscountCouponTip
import com.symerel.consumer.homepage.entity.HomeCouponRespEntity
import com.symerel.consumer.utils.HighLightUtil
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.component_discount_coupon_tip.view.*

class DiscountCouponTipComponent(context: Context?, attrs: AttributeSet?) : BaseLinearLayoutComponent(context, attrs) {

    private var couponEntity: HomeCouponRespEntity? = null
    private var listener: OnComponentClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.component_discount_coupon_tip
    }

    override fun initView() {
    }

    override fun initEvent() {
        rootView.setOnClickListener {
            listener?.onCouponTipListener(couponEntity)
        }
    }

    fun setData(couponEntity: HomeCouponRespEntity?) {
        this.couponEntity = couponEntity
        if (couponEntity != null) {
            val abCustomDiscountCouponTip = AbCustomDiscountCouponTip()
            abCustomDiscountCouponTip.hascoupon = true
            AbRepoDiscountCouponTip.custom = abCustomDiscountCouponTip
            AbRepoDiscountCouponTip.retriveFlagsAndSample(true).subscribe(Consumer { key ->

                visibility = if (TextUtils.equals("1", key)) {
                    if (!TextUtils.isEmpty(couponEntity.desc)) {
                        couponContentTv.text = HighLightUtil.highlight(couponEntity.desc.toString(), "")
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    View.GONE
                }
            }, Consumer {
                visibility = View.GONE
            })

        } else {
            couponCardView.visibility = View.GONE
        }
    }

    fun setOnComponentClickListener(onComponentClickListener: OnComponentClickListener) {
        listener = onComponentClickListener
    }

    interface OnComponentClickListener {
        fun onCouponTipListener(couponEntity: HomeCouponRespEntity?)
    }
}
