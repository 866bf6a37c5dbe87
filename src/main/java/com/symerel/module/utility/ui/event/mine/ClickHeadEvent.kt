/*
 * A click event with no fields, built only from a fixed label.
 */
package com.symerel.module.utility.ui.event.mine

import cn.symerel.android.core.ui.track.UiEvent

class ClickHeadEvent : UiEvent("头像") {
}
