/*
 * A screen-view event whose only data is a fixed label handed to UiViewEvent.
 */
package com.symerel.module.utility.ui.event.collection

import cn.symerel.android.core.ui.track.UiViewEvent

class ViewMyCollectionEvent : UiViewEvent("收藏列表c05v1901") {
}
