/*
 * Holds a list of friends, filled from the JSON key "users".
 */
package com.lormevan.consumer.api.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class SocialInfo {
    @SerializedName("users")
    public ArrayList<Friend> friends;
}
