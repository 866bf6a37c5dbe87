package com.symerel.consumer.network.retrofitstyle.error;

/**
 * The envelope of every Retrofit-style reply: a status code ("200" on success), the payload, and
 * the error text for developers and for the user.
 */
public class BaseResponse<T> {
    public String code;
    public T data;
    public String errorMessage;
    public String displayMessage;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
