/*
 * Request data for loading payment modes in the wizard flow. It passes true as the parent's first
 * flag, where the booking variant passes false, and reports "wizard" as its mode.
 */
package com.lormevan.consumer.payament.model;

public class WizardAvailablePaymentModesData extends OrderAvailablePaymentModesData {

    public WizardAvailablePaymentModesData(int roomId, int hotelId, String iFrameRedirectUrl) {
        super(roomId, hotelId, iFrameRedirectUrl, true, false);
    }

    @Override
    public String getMode() {
        return "wizard";
    }
}
