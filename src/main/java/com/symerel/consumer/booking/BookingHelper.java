/*
 * Wraps an expected check-in time in a one-field JSON object string under the key
 * "expected_checkin_time".
 */
package com.symerel.consumer.booking;

import com.google.gson.JsonObject;

public class BookingHelper {

    public static String getSelectedExpectedCheckInJson(String time) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("expected_checkin_time", time);
        return jsonObject.toString();
    }
}
