package com.symerel.consumer.api.model.payment;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways a booking may be paid now, and the seconds left to pay it.
 */
public class PaymentChannelResponse {

    private List<ListBean> list = new ArrayList<>();
    private long remainTimes;

    public List<ListBean> getList() {
        return list;
    }

    /** Seconds left before the booking lapses unpaid. */
    public long getRemainTimes() {
        return remainTimes;
    }

    /** One payment channel, by its code (such as the WeChat or Alipay code). */
    public static class ListBean {
        private String channelCode;

        public String getChannelCode() {
            return channelCode;
        }
    }
}
