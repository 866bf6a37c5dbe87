/*
 * Holds the status code and text returned by an HTTP call, putting the text in responseBody on
 * success or in errorMessage otherwise, so the other field is always null.
 */
package com.moengage.core.internal.rest;

public class Response {

    /**
     * Unlike the other fields this one is not final and can be changed after construction.
     */
    public int responseCode;
    public final String responseBody;
    public final String errorMessage;

    public Response(int responseCode, String responseBody) {
        this.responseCode = responseCode;
        // Only HTTP 200 is treated as success; any other body is kept as the error message.
        if (responseCode == 200) {
            this.responseBody = responseBody;
            this.errorMessage = null;
        } else {
            this.errorMessage = responseBody;
            this.responseBody = null;
        }
    }

    @Override
    public String toString() {
        return "Response{" + "responseCode=" + responseCode + ", responseBody='" + responseBody + '\'' + ", errorMessage='" + errorMessage + '\'' + '}';
    }
}
