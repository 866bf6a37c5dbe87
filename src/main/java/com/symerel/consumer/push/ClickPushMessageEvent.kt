/*
 * Event carrying a tapped push message's banner area, content and target URL.
 */
package com.symerel.consumer.push

import cn.symerel.android.core.ui.track.UiEvent

class ClickPushMessageEvent(
    var bannerArea: String?,
    var bannerContent: String?,
    var targetScreenUrl: String?
) : UiEvent()
