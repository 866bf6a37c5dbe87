/*
 * Sends the checkout page-open analytics event. The three optional strings go into a dimension map
 * under fixed keys, and the required label travels with the "Hotel Checkout Page" / "Page Open"
 * event.
 */
package com.lormevan.consumer.hotel_v2.model.datasource;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import unnamed.EcommerceAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class CheckoutLogger extends EcommerceAnalytics {
    public final void logPageOpen(String label, String customLabel, String extraData, String extraData2) {
        Intrinsics.checkNotNullParameter(label, "label");
        GaDimensionMap data = new GaDimensionMap();
        data.putNonNullValue(49, customLabel);
        data.putNonNullValue(107, extraData);
        data.putNonNullValue(152, extraData2);

        sendEvent("Hotel Checkout Page", "Page Open", label, data);
    }

}
