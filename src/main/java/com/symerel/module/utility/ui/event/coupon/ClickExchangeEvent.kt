/*
 * A click event with no fields, built only from a fixed label.
 */
package com.symerel.module.utility.ui.event.coupon

import cn.symerel.android.core.ui.track.UiEvent

class ClickExchangeEvent : UiEvent("兑换") {
}
