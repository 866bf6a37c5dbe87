/*
 * A click event with no fields, built only from a fixed label.
 */
package com.symerel.module.utility.ui.event.invite

import cn.symerel.android.core.ui.track.UiEvent

class ClickWxShareEvent : UiEvent("分享给微信好友") {
}
