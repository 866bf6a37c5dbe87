package com.lormevan.consumer.comment.ui.event.input

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on closing the review dialog; dialogName is the dialog it was shown as.
 */
class ClickDialogCloseEvent(val dialogName: String) : UiEvent("关闭")
