package com.lormevan.consumer.comment.ui.event.input

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on back on the review page.
 */
class ClickInputBackEvent : UiEvent("返回")
