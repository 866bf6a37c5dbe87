/*
 * A view event carrying nothing but the fixed label given to UiViewEvent.
 */
package com.symerel.module.utility.ui.event.mine

import cn.symerel.android.core.ui.track.UiViewEvent

class ViewMineEvent : UiViewEvent("我的c06v1901") {
}
