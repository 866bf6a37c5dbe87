/*
 * Gson model holding an auth token and a user id, mapped from the JSON keys oyo_auth_token and
 * user_id.
 */
package com.lormevan.consumer.core.api.model;

import com.google.gson.annotations.SerializedName;

public class AnonymousUser {
    @SerializedName("oyo_auth_token")
    public String oyoAuthToken;
    @SerializedName("user_id")
    public String userId;
}
