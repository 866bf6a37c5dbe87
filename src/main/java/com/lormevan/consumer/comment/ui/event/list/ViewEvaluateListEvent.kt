package com.lormevan.consumer.comment.ui.event.list

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * The list of reviews.
 */
class ViewEvaluateListEvent : UiViewEvent("评价列表页")
