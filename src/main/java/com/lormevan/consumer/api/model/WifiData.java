/*
 * Gathers one snapshot of Wi-Fi, cell tower and location readings together with battery and device
 * metadata. Callers fill it through the setters, and the cell tower list is the only field with a
 * getter. The GPS-enabled flag and the permission level are taken from LocationHelper when the
 * object is constructed, so they show the state at creation time rather than at any later use.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.service.location.model.BatteryMetaData;
import com.lormevan.consumer.service.location.model.DeviceMetaData;

import java.util.List;

import unnamed.LocationHelper;

public class WifiData extends BaseModel {

    private long eventTimeStamp;
    private List<String> availableWifi;
    private LocationData gpsLocationData;
    private List<CellTowerInfo> ct;
    private String connectedWifi;
    /**
     * The battery and device metadata objects are created along with the instance, and no setter
     * replaces them.
     */
    private BatteryMetaData batteryMeta = new BatteryMetaData();
    private DeviceMetaData deviceMeta = new DeviceMetaData();
    private boolean isGpsEnabled = LocationHelper.isGpsEnabled();
    private LocationData locationMeta;
    private String locationPermission = LocationHelper.getPermissionLevel();

    public List<CellTowerInfo> getCt() {
        return ct;
    }

    public void setAvailableWifi(List<String> availableWifi) {
        this.availableWifi = availableWifi;
    }

    public void setConnectedWifi(String connectedWifi) {
        this.connectedWifi = connectedWifi;
    }

    public void setCt(List<CellTowerInfo> ct) {
        this.ct = ct;
    }

    public void setEventTimeStamp(long eventTimeStamp) {
        this.eventTimeStamp = eventTimeStamp;
    }

    public void setGpsLocationData(LocationData gpsLocationData) {
        this.gpsLocationData = gpsLocationData;
    }

    public void setLocationMeta(LocationData locationMeta) {
        this.locationMeta = locationMeta;
    }

}
