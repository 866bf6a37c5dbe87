/*
 * Parcelable contract for hotel widget data that reports its widget type.
 */
package com.lormevan.consumer.hotel_v2.analytics;

import android.os.Parcelable;

public interface HotelWidgetAnalyticsInfo extends Parcelable {
    String getWidgetType();
}
