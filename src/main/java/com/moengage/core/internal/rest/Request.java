/*
 * Carries everything needed to send one HTTP call: the target URI, method type, headers, JSON
 * body, content type and timeout, plus the key and flags that decide encryption and logging. All
 * fields are public and final, so a request is fixed in the constructor and read directly by
 * whatever sends it.
 */
package com.moengage.core.internal.rest;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

public class Request {

    public final Uri uri;
    public final RequestBuilder.RequestType requestType;
    public final Map<String, String> headersMap;
    public final JSONObject requestBody;
    public final String contentType;
    public final int timeOut;
    public final String encryptionKey;
    public final boolean shouldEncrypt;
    public final boolean shouldLogRequest;

    public Request(Uri uri, RequestBuilder.RequestType requestType, Map<String, String> headersMap,
                   JSONObject requestBody, String contentType, int timeOut, String encryptionKey,
                   boolean shouldEncrypt, boolean shouldLogRequest) {
        this.uri = uri;
        this.requestType = requestType;
        this.headersMap = headersMap;
        this.requestBody = requestBody;
        this.contentType = contentType;
        this.timeOut = timeOut;
        this.encryptionKey = encryptionKey;
        this.shouldEncrypt = shouldEncrypt;
        this.shouldLogRequest = shouldLogRequest;
    }
}
