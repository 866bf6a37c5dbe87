/*
 * Holds an HTTP status code and a text. The constructor sends the text to responseBody for 200 and
 * to errorMessage for any other code.
 */
package com.moengage.core.rest;

public class Response {
    public int responseCode;
    public String responseBody;
    public String errorMessage;

    public Response(int responseCode, String response) {
        this.responseCode = responseCode;
        // For example, a 201 with a body leaves responseBody null and puts the text in
        // errorMessage.
        if (responseCode == 200) {
            this.responseBody = response;
        } else {
            this.errorMessage = response;
        }
    }

    @Override
    public String toString() {
        return "Response{" +
                "responseCode=" + responseCode +
                ", responseBody='" + responseBody + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
