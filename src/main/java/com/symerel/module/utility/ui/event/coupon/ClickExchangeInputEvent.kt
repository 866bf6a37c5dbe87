/*
 * A field-free click event whose label is a fixed string passed to UiEvent.
 */
package com.symerel.module.utility.ui.event.coupon

import cn.symerel.android.core.ui.track.UiEvent

class ClickExchangeInputEvent : UiEvent("请输入兑换码") {
}
