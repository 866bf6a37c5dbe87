/*
 * A view event carrying nothing but the fixed label given to UiViewEvent.
 */
package com.symerel.module.utility.ui.event.history

import cn.symerel.android.core.ui.track.UiViewEvent

class ViewHistoryListEvent : UiViewEvent("浏览历史列表c05v1901") {
}
