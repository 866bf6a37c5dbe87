package com.lormevan.consumer.comment.ui.event.list

import cn.symerel.android.core.ui.track.UiEvent

/**
 * A click on the tab of the reviews by room.
 */
class ClickHouseTabEvent : UiEvent("房型")
