package com.lormevan.consumer.comment.ui.event.success

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on helping OYO after a review.
 */
class ClickHelpOyoEvent : UiEvent("帮助OYO")
