/*
 * Callback interface with a single no-argument method, onRoomChanged.
 */
package com.symerel.consumer.calendar;

public interface IRoomObservable {
    void onRoomChanged();
}
