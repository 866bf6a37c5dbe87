/*
 * Event carrying a received push message's title and message ID.
 */
package com.symerel.consumer.push

import cn.symerel.android.core.ui.track.UiEvent

class ReceivePushMessageEvent(
    var msgTitle: String?,
    var msgId: String?
) : UiEvent()
