package com.symerel.consumer.homepage.base;

/**
 * The result of a home page request: its data, or the error code, message and title the server
 * or the network gave.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg, String errorTitle);
}
