/*
 * Status string plus resolved route data; SUCCESS holds the success status value.
 */
package com.lormevan.consumer.api.model;

public class RouteResolverResponse {

    public static final String SUCCESS = "success";
    public String status;

    public RouteResolverData data;
}
