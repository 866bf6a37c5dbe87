package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * Click on the home page's coupon tip; content is the tip shown (expiring soon or best coupon).
 */
public class ClickDiscountCouponViewEvent extends UiEvent {

    private final String content;

    public ClickDiscountCouponViewEvent(String content) {
        super("优惠券提示");
        this.content = content;
    }

    public String content() {
        return content;
    }
}
