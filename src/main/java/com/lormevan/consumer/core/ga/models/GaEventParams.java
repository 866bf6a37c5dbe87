package com.lormevan.consumer.core.ga.models;

/**
 * The custom dimensions of one analytics event, filled by chained calls.
 */
public class GaEventParams extends GaDimensionMap {

    @Override
    public GaEventParams putNonNullValue(int key, Object value) {
        super.putNonNullValue(key, value);
        return this;
    }
}
