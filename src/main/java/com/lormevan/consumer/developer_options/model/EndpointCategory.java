/*
 * Pairs a category name with the keys of the endpoints in it, and getTeamName returns that
 * category name. The list is stored as passed, so later changes by the caller show through.
 */
package com.lormevan.consumer.developer_options.model;

import java.util.List;

public class EndpointCategory {

    private String categoryName;
    private List<String> endpointKeys;

    public EndpointCategory(String categoryName, List<String> endpointKeys) {
        this.categoryName = categoryName;
        this.endpointKeys = endpointKeys;
    }

    public List<String> getEndpointKeys() {
        return endpointKeys;
    }

    public String getTeamName() {
        return categoryName;
    }
}
