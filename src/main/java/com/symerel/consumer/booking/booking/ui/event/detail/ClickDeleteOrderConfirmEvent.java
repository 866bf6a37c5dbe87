/*
 * Tracking event with only a fixed label, consumed by ClickDeleteOrderConfirmTracker.
 */
package com.symerel.consumer.booking.booking.ui.event.detail;

import cn.symerel.android.core.ui.track.UiEvent;

public class ClickDeleteOrderConfirmEvent extends UiEvent {

    public ClickDeleteOrderConfirmEvent() {
        super("点击删除订单弹窗【确定】按钮");
    }


}
