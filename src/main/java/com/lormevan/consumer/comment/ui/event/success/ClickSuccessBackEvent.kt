package com.lormevan.consumer.comment.ui.event.success

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on back on the review sent page.
 */
class ClickSuccessBackEvent : UiEvent("返回")
