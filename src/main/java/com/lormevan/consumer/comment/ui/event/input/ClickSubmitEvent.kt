package com.lormevan.consumer.comment.ui.event.input

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on submitting the review.
 */
class ClickSubmitEvent : UiEvent("提交评价")
