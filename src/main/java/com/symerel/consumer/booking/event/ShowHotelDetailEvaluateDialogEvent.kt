/*
 * UI tracking event for showing the detail-page evaluation dialog, naming it.
 */
package com.symerel.consumer.booking.event

import cn.symerel.android.core.ui.track.UiEvent

class ShowHotelDetailEvaluateDialogEvent(var dialog_name: String = "详情页评价弹窗") : UiEvent()
