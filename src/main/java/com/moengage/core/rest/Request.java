/*
 * Holds everything needed to send one HTTP request: the Uri, the RequestBuilder method type,
 * headers, JSON body, content type, timeout and encryption settings. Every field is final and is
 * set once in the constructor. The map and JSONObject are stored by reference, not copied.
 */
package com.moengage.core.rest;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

/**
 * Encapsulation of the various requests used by the library.
 */
public class Request {
    public final Uri uri;
    public final RequestBuilder.RequestType requestType;
    public final Map<String, String> headersMap;
    public final JSONObject requestBody;
    public final int timeOut;
    public final String contentType;
    public final String encryptionKey;
    public final boolean shouldEncrypt;

    /**
     * The argument order differs from the field order: contentType comes before timeOut.
     */
    public Request(Uri uri, RequestBuilder.RequestType requestType,
                   Map<String, String> headersMap, JSONObject requestBody,
                   String contentType, int timeOut, String encryptionKey, boolean shouldEncrypt) {
        this.uri = uri;
        this.requestType = requestType;
        this.headersMap = headersMap;
        this.requestBody = requestBody;
        this.contentType = contentType;
        this.timeOut = timeOut;
        this.encryptionKey = encryptionKey;
        this.shouldEncrypt = shouldEncrypt;
    }


}
