package com.symerel.consumer.hotel.ui.event.hoteldetail

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 酒店评论
 * */
class ClickHotelCommentEvent : UiEvent("酒店评价")
