package com.lormevan.consumer.comment.ui.event.input

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on going on with the review in the dialog that asks whether to leave it.
 */
class ClickDialogContinueEvent : UiEvent("继续评价")
