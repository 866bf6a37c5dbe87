/*
 * A view event with no fields, built from one fixed label string.
 */
package com.symerel.module.utility.ui.event.coupon

import cn.symerel.android.core.ui.track.UiViewEvent

class ViewCouponExchangeEvent : UiViewEvent("兑换优惠券") {
}
