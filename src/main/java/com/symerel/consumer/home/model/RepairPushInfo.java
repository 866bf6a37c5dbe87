package com.symerel.consumer.home.model;

/**
 * The push id a device reports for its user: the push service's id, the kind of phone it came
 * from, and the device, user and app version.
 */
public class RepairPushInfo {

    public String pushId;
    public String mobileType;
    public String deviceToken;
    public String deviceType;
    public int userId;
    public String appVersion;
}
