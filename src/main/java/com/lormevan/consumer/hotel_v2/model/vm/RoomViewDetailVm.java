/*
 * Guest limits for one room, a separate visible maximum, and its restriction state.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

public class RoomViewDetailVm {
    public int minGuestsPerRoom;
    public int maxGuestsPerRoom;
    public int visibleMaxGuestsPerRoom;
    public RoomRestrictionVm roomRestrictionVm;
}
