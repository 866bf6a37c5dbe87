package com.lormevan.consumer.comment.ui.event.input

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A review the server took.
 */
class PublishCommentEvent : UiEvent("发布评价")
