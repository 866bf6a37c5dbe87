/*
 * Wraps a list of LocationData under the field name data.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.api.model.LocationData;

import java.util.List;

public class LocationApiData extends BaseModel {
    public List<LocationData> data;
}
