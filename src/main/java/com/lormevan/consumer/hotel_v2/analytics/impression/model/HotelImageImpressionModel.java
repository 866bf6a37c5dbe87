/*
 * Immutable value holding an image id, the image's int index and a long duration. Each value is
 * set once in the constructor and read back through its getter.
 */
package com.lormevan.consumer.hotel_v2.analytics.impression.model;

import com.lormevan.consumer.core.api.model.BaseModel;

public class HotelImageImpressionModel extends BaseModel {
    private final String imageId;
    private final int imageIndex;
    private final long spentTimeInMillis;

    public HotelImageImpressionModel(String imageId, int imageIndex, long spentTimeInMillis) {
        this.imageId = imageId;
        this.imageIndex = imageIndex;
        this.spentTimeInMillis = spentTimeInMillis;
    }

    public String getImageId() {
        return this.imageId;
    }

    public int getImageIndex() {
        return this.imageIndex;
    }

    public long getSpentTimeInMillis() {
        return this.spentTimeInMillis;
    }
}
