package com.symerel.consumer.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the account service returns it, with how the user signed in. A user with
 * no id stands for nobody signed in.
 */
public class User {

    public enum LoginMode { phone, one_click, wechat }

    public int id;
    @SerializedName("user_id")
    public String userId;
    public String phone;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("is_new_user")
    public boolean is_new_user;
    @SerializedName("real_user_name")
    public String realUserName;
    @SerializedName("credential_number")
    public String credentialNumber;
    @SerializedName("valid_id_card")
    public boolean validIDCard;
    @SerializedName("is_ambassador")
    public boolean isAmbassador;
    public LoginMode loginMode;

    /** Whether this is a signed-in user. */
    public boolean isAuthed() {
        return id != 0;
    }
}
