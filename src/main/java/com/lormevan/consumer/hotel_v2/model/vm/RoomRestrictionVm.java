/*
 * Occupancy message and child-selection flag for a room.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

public class RoomRestrictionVm implements Cloneable {
    public String occupancyMessage;
    public boolean canSelectChildren;

    /**
     * Copies both fields into a new instance. One is a String and the other a primitive, so the
     * copy shares nothing mutable.
     */
    public RoomRestrictionVm copyOf() {
        RoomRestrictionVm roomRestrictionVm = new RoomRestrictionVm();
        roomRestrictionVm.occupancyMessage = occupancyMessage;
        roomRestrictionVm.canSelectChildren = canSelectChildren;
        return roomRestrictionVm;
    }
}
