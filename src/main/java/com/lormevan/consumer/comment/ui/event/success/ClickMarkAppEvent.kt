package com.lormevan.consumer.comment.ui.event.success

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on rating the app after a review.
 */
class ClickMarkAppEvent : UiEvent("给应用评分")
