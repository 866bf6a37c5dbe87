/*
 * Stand-in for the Alibaba Cloud push SDK's CommonCallback (no registry serves the SDK): a call's outcome.
 */
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
