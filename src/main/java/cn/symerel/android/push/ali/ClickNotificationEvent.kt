/*
 * Tracking event carrying a clicked notification's message id, banner text and target URL.
 */
package cn.symerel.android.push.ali

import cn.symerel.android.core.ui.track.UiEvent

class ClickNotificationEvent(
        var msg_id: String?,
        var bannerContent: String?,
        var targetScreenUrl: String?) : UiEvent("")
