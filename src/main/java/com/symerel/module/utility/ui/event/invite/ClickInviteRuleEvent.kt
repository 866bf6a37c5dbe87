/*
 * A click event with no fields, built only from a fixed label.
 */
package com.symerel.module.utility.ui.event.invite

import cn.symerel.android.core.ui.track.UiEvent

class ClickInviteRuleEvent : UiEvent("活动规则") {
}
