/*
 * The body that links an Amazon Pay wallet: the user's contact, the authorisation code with its PKCE
 * verifier, client and redirect, the provider, the extra fields asked for, the ad id and app version.
 * Field names are the wire keys.
 */
package com.lormevan.consumer.api.model;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;

public class AmazonPayMethod extends BaseModel {

    public String email;
    public String phone;
    public String code;
    @SerializedName("client_id")
    public String clientId;
    @SerializedName("redirect_uri")
    public String redirectUri;
    public String code_verifier;
    public String provider;
    public String additional_fields;
    public String idfa;
    public String version;

    public AmazonPayMethod() {
    }
}
