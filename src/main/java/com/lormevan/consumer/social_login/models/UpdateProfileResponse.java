package com.lormevan.consumer.social_login.models;

import com.lormevan.consumer.core.api.model.User;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

//update profile
public final class UpdateProfileResponse extends SocialLoginResponseModel {

    @SerializedName("user")
    public User user;

    public final User getUser() {
        return this.user;
    }

    // Default-arguments constructor: a set bit in the mask replaces the user with null.
    public UpdateProfileResponse(User user, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : user);
    }

    public UpdateProfileResponse(User user) {
        this.user = user;
    }

    public UpdateProfileResponse() {
        // Mask 1 nulls the user, so this builds a response with no user.
        this(null, 1, null);
    }
}
