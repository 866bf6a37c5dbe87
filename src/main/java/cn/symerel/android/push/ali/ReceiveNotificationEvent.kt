/*
 * Tracking event recording a received notification's message id and title.
 */
package cn.symerel.android.push.ali

import cn.symerel.android.core.ui.track.UiEvent

class ReceiveNotificationEvent(
        var msgId:String?,
        var msgTitle:String?):


UiEvent("")
