/*
 * Handles a coupon chosen from the more-coupons dialog. It builds a price update from the save
 * item's first APPLY_COUPON call-to-action and dispatches it as event 1 on the presenter's event
 * bus, as ApplyCouponCallback does. The request fields are gathered into locals inside nested let
 * blocks, and the update is dispatched only when every field was found.
 */
package com.lormevan.consumer.hotel_v2.presenter

import com.lormevan.consumer.hotel_v2.model.common.PriceUpdateEventData
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.MoreCouponsEventData
import unnamed.BooleanUtils
import unnamed.CouponDialogFragment
import com.google.gson.JsonObject

class MoreCouponsCallback(private val presenter: HotelPagePresenter, val data: MoreCouponsEventData?) :CouponDialogFragment.CouponSelectionCallback {
    override fun onCouponApplied(code: String?) {
        // These vars are captured by the lambdas below, so the compiler cannot smart-cast them,
        // and the final check needs !!.
        var pricingStates: Map<String,Boolean>? = null
        var priceUpdateData : Map<String,String>? = null
        var requestUrl : String? = null
        var requestType : String? = null
        var body:JsonObject?= null

        // A null code skips the gathering, so nothing is dispatched.
        if (code != null) {
            data?.priceSaveItem?.ctas?.firstOrNull {
                BooleanUtils.isTrue(it?.category?.equals("APPLY_COUPON"))
            }?.ctaData?.request?.let {
                requestUrl = it.url
                requestType = it.type

                // plus returns a new map with the first entry overwritten, so {a=false, b=false}
                // gives {a=true, b=false}; pricingState must hold at least one entry, since
                // first() throws on an empty map.
                it.body?.let { requestBody ->
                    // Marks the first pricing state entry as active
                    pricingStates = requestBody.pricingState?.let { states ->
                        states.plus(
                            states.entries.first().key to true
                        )
                    }
                    body = requestBody.body
                    // Unlike ApplyCouponCallback, a null key leaves priceUpdateData null, so
                    // nothing is dispatched.
                    priceUpdateData = requestBody.key?.let { key ->
                        val params = HashMap<String,String>()
                        params[key] = code
                        params
                    }
                }
            }

        }

        if (
            pricingStates != null && priceUpdateData!=null
            && requestType!= null && requestType!!.isNotEmpty()
            && requestUrl!=null && requestUrl!!.isNotEmpty()
            && body!=null
        ) {
            val eventData = PriceUpdateEventData(
                pricingStates!!,
                priceUpdateData!!,
                requestType!!,
                requestUrl!!,
                body!!
            )
            HotelPagePresenter.getEvents(presenter).dispatch(1, eventData)
        }
    }

}
