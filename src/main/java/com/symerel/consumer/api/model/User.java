package com.symerel.consumer.api.model;

/**
 * The signed-in user as the account service returns it, with how the user signed in. A user with
 * no id stands for nobody signed in.
 */
public class User {

    public enum LoginMode { phone, one_click, wechat }

    public int id;
    public String userId;
    public String phone;
    public String firstName;
    public boolean is_new_user;
    public String realUserName;
    public String credentialNumber;
    public boolean validIDCard;
    public boolean isAmbassador;
    public LoginMode loginMode;

    /** Whether this is a signed-in user. */
    public boolean isAuthed() {
        return id != 0;
    }
}
