/*
 * Holds a list of friends, filled from the JSON key "users".
 */
package com.lormevan.consumer.api.model;

import java.util.ArrayList;

import unnamed.JsonFieldName;

public class SocialInfo {
    @JsonFieldName("users")
    public ArrayList<Friend> friends;
}
