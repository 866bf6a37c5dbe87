package com.symerel.consumer.api.model.booking;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What cancelling a booking would cost, and the reasons the guest may give.
 */
public class CancellationChargeResponse {

    @SerializedName("applicable_cancellation_charge")
    public double applicableCancellationCharge;
    @SerializedName("cancellation_reasons")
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
