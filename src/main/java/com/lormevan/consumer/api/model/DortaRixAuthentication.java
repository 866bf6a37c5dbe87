/*
 * Plain holder for a url, a method string and untyped params.
 */
package com.lormevan.consumer.api.model;

public class DortaRixAuthentication {
    public String url;

    public String method;

    public Object params;
}
