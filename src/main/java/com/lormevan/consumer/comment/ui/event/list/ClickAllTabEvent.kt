package com.lormevan.consumer.comment.ui.event.list

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on the tab of all reviews.
 */
class ClickAllTabEvent : UiEvent("全部")
