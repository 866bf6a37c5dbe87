/*
 * When a coupon is applied from the dialog, builds a price update from the offers widget's first
 * APPLY_COUPON call-to-action and dispatches it on the presenter's event bus.
 */
package com.lormevan.consumer.hotel_v2.presenter

import com.lormevan.consumer.hotel_v2.model.OffersWidgetData
import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateEventData
import unnamed.BooleanUtils
import unnamed.CouponDialogFragment

class ApplyCouponCallback(val data: OffersWidgetData?,private val  presenter: HotelPagePresenter): CouponDialogFragment.CouponSelectionCallback {
    override fun onCouponApplied(code: String?) {
        // Any missing link from data down to ctaData ends the call without dispatching anything.
        val ctaData = data?.ctaList?.firstOrNull {
            BooleanUtils.isTrue(it?.category?.equals("APPLY_COUPON"))
        }?.ctaData ?: return

        val request = ctaData.request ?: return

        val params = HashMap<String,String>()

        val typeBody = request.body ?: return
        val key = typeBody.key
        // A null key or code leaves params empty, but the update is still dispatched if the other
        // request fields are present.
        if (key != null && code != null) {
            params[key] = code
        }

        val pricingState = typeBody.pricingState
        val type = request.type
        val url = request.url
        val body = typeBody.body

        if (pricingState != null && !type.isNullOrEmpty() && !url.isNullOrEmpty() && body != null) {
            val data = PriceUpdateEventData(
                pricingState,
                params,
                type,
                url,
                body
            )
            // Uses the same event id 1 as MoreCouponsCallback.
            HotelPagePresenter.getEvents(presenter).dispatch(1, data)
        }
    }
}
