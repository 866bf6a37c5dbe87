/*
 * Wraps the list of ReactAppData records and turns the whole object into a string with
 * ConfigCopier.toJson.
 */
package com.lormevan.consumer.react.model;

import java.util.List;

import unnamed.ConfigCopier;

/**
 * Json serializable class containing list of all React apps
 */
public class ReactAppsData {

    /**
     * Null until set; toJson passes whatever is held.
     */
    private List<ReactAppData> reactAppsDataList;

    public List<ReactAppData> getReactAppsDataList() {
        return reactAppsDataList;
    }

    public void setReactAppsDataList(List<ReactAppData> reactAppsDataList) {
        this.reactAppsDataList = reactAppsDataList;
    }

    public String toJson() {
        return ConfigCopier.toJson(this);
    }
}
