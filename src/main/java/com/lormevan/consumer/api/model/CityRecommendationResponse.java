/*
 * Wraps a list of city recommendations parsed from JSON. newInstance returns null for null input
 * without calling the parser, and otherwise returns whatever ConfigCopier.parseJson gives.
 */
package com.lormevan.consumer.api.model;

import java.util.List;

import unnamed.ConfigCopier;

public class CityRecommendationResponse {

    public List<CityRecommendation> data;

    public static CityRecommendationResponse newInstance(String jsonData) {
        if(jsonData == null) return null;
        return ConfigCopier.parseJson(jsonData, CityRecommendationResponse.class);
    }
}
