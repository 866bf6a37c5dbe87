package com.symerel.consumer.network.retrofitstyle.error;

/**
 * The error body of the content service: a status code and a message for the user.
 */
public class CmsErrorResponse {

    private String status;

    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
