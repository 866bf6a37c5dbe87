package com.lormevan.consumer.comment.ui.event.success

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on reviewing another stay.
 */
class ClickContinueEvalEvent : UiEvent("继续评价")
