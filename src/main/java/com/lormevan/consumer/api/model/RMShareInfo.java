/*
 * The texts the relationship-mode screen shares.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;

public class RMShareInfo {

    @SerializedName("share_info")
    public ReferralMessages shareInfo;

    public RMShareInfo() {
    }
}
