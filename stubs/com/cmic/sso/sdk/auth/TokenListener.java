/*
 * Stand-in for the China Mobile one-key login SDK's TokenListener (no registry serves the SDK): receives a
 * login's result as JSON, with its "resultCode".
 */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
