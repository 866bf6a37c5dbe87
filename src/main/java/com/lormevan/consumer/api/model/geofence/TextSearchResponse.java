/*
 * Top-level text search reply, holding a status string and a list of results.
 */
package com.lormevan.consumer.api.model.geofence;

import java.util.List;

public class TextSearchResponse {
    public String status;

    public List<TextSearchResults> results;

    public List<TextSearchResults> getResults() {
        return results;
    }
}
