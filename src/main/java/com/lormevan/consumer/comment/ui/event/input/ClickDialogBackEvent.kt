package com.lormevan.consumer.comment.ui.event.input

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on leaving the review in the dialog that asks whether to leave it.
 */
class ClickDialogBackEvent : UiEvent("退出评价")
