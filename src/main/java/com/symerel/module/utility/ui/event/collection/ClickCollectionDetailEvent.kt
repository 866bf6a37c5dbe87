/*
 * Carries a hotel's nullable id and name, with a fixed label passed to UiEvent.
 */
package com.symerel.module.utility.ui.event.collection

import cn.symerel.android.core.ui.track.UiEvent

class ClickCollectionDetailEvent(val hotelId: Int?, val hotelName: String?) : UiEvent("酒店结果") {
}
