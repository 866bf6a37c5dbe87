/*
 * Holds one configurable network endpoint that Gson fills from JSON, with the JSON field
 * "base_url" mapped to baseUrl. It also gives the endpoint's full address as the base URL followed
 * by the path. Equality and hashing use key, baseUrl and path but ignore metadata, so two
 * endpoints that differ only in team compare equal. clone builds a new instance that shares the
 * immutable strings and takes its own copy of the metadata.
 */
package com.lormevan.consumer.developer_options.model;

import com.google.gson.annotations.SerializedName;

public class Endpoint implements Cloneable {

    private String key;
    @SerializedName("base_url")
    private String baseUrl;
    private String path;
    private EndpointMetadata metadata;

    /**
     * Private, so in the shown code only clone calls it.
     */
    private Endpoint(String key, String baseUrl, String path, EndpointMetadata endpointMetadata) {
        this.key = key;
        this.baseUrl = baseUrl;
        this.path = path;
        this.metadata = endpointMetadata;
    }

    @Override
    public boolean equals(Object obj) {
        // A null field on this side matches only a null field on the other.
        if (obj == null || !(obj instanceof Endpoint)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        final Endpoint endpointObj = (Endpoint) obj;
        if (getKey() == null ? endpointObj.getKey() != null : !getKey().equals(endpointObj.getKey())) {
            return false;
        }
        if (getBaseUrl() == null ? endpointObj.getBaseUrl() != null : !getBaseUrl().equals(endpointObj.getBaseUrl())) {
            return false;
        }
        if (getPath() == null ? endpointObj.getPath() != null : !getPath().equals(endpointObj.getPath())) {
            return false;
        }

        return true;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public String getResolvedEndpoint() {
        final String baseUrl = (getBaseUrl() == null) ? "" : getBaseUrl();
        final String path = (getPath() == null) ? "" : getPath();
        return baseUrl + path;
    }

    public String getTeam() {
        // With no metadata the team is null rather than a default.
        return metadata == null ? null : metadata.team;
    }

    @Override
    public int hashCode() {
        // Nulls are hashed as "" so that two endpoints equal under equals (null matching null) get
        // the same hash.
        String keyStr = (getKey() != null) ? getKey() : "";
        String baseUrlStr = (getBaseUrl() != null) ? getBaseUrl() : "";
        String pathStr = (getPath() != null) ? getPath() : "";

        // The sum does not depend on field order, so swapping values between fields gives the same
        // hash. This only costs collisions, not correctness.
        return keyStr.hashCode() + baseUrlStr.hashCode() + pathStr.hashCode();
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public Endpoint clone() {
        // The metadata is cloned so that changing team on the copy leaves the original untouched.
        // A null metadata stays null.
        return new Endpoint(key, baseUrl, path,
                metadata != null ? metadata.clone() : null
        );
    }

}
