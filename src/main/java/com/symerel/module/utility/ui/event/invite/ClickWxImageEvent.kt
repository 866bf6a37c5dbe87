/*
 * A field-free click event whose label is a fixed string passed to UiEvent.
 */
package com.symerel.module.utility.ui.event.invite

import cn.symerel.android.core.ui.track.UiEvent

class ClickWxImageEvent : UiEvent("生成朋友圈海报") {
}
