/*
 * Attaches a nullable hotel id and name to a click event with a fixed label.
 */
package com.symerel.module.utility.ui.event.history

import cn.symerel.android.core.ui.track.UiEvent

class ClickHistoryListItemEvent(val hotelId: Int?,
                                val hotelName: String?) : UiEvent("酒店结果") {
}
