/*
 * Stand-in for the MoEngage SDK's DeliveryControl (outside code that the tree holds only in part): an
 * in-app campaign's priority among others, its frequency capping, and whether it stays after being shown.
 */
package com.moengage.inapp.internal.model.meta;

public class DeliveryControl {

    public final long priority;
    public final FrequencyCapping frequencyCapping;
    public final boolean persistent;

    public DeliveryControl(long priority, FrequencyCapping frequencyCapping, boolean persistent) {
        this.priority = priority;
        this.frequencyCapping = frequencyCapping;
        this.persistent = persistent;
    }
}
