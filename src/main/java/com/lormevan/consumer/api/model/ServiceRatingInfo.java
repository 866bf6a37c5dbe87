/*
 * Holds one named rating entry whose value is kept as a String.
 */
package com.lormevan.consumer.api.model;

public class ServiceRatingInfo {

    public String value;

    public String name;
}
