package com.lormevan.consumer.comment.ui.event.input

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The page where a review is written.
 */
class ViewInputEvaluateEvent : UiViewEvent("填写评价页")
