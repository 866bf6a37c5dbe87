package com.symerel.account.ui.event.invite

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The full-size invitation image page.
 */
class ViewWxBigImageEvent : UiViewEvent("邀请大图页")
