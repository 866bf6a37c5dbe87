/*
 * Shared constants: URL scheme names and JSON as the default content type.
 */
package com.moengage.core.rest;

public interface RestConstants {
    String SCHEME_HTTPS = "https";
    String SCHEME_HTTP = "http";
    String DEFAULT_CONTENT_TYPE = "application/json";
}
