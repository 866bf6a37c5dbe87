package com.lormevan.consumer.comment.ui.event.success

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The page shown once a review is sent.
 */
class ViewEvaluateSuccessEvent : UiViewEvent("评价成功页")
