/*
 * Route request for the room-night booking screen, built with a fixed route URI and carrying the
 * given RoomNightData.
 */
package com.symerel.consumer.booking.route;

import com.symerel.consumer.hotel.data.RoomNightData;

import unnamed.BaseRouteRequest;

public class RoomNightRequest extends BaseRouteRequest<RoomNightData> {
    public RoomNightRequest(RoomNightData data) {
        super("cnoyoconsumer://booking/roomNight");
        setData(data);
    }
}
