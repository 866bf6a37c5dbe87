package com.symerel.consumer.api.model.booking;

import java.util.ArrayList;
import java.util.List;

/**
 * What cancelling a booking would cost, and the reasons the guest may give.
 */
public class CancellationChargeResponse {

    public double applicableCancellationCharge;
    public List<CancellationReason> cancellationReasonList = new ArrayList<>();

    /** The charge taken from the refund, in whole units. */
    public long amountDeducted() {
        return Math.round(applicableCancellationCharge);
    }

    /** A reason for cancelling, by id and its text. */
    public static class CancellationReason {
        public int id;
        public String name;
    }
}
