/*
 * Profile-update response that adds a Gson-filled User to the inherited response status. It
 * replaces the parent's parcel format with the User parcelable alone and has its own CREATOR to
 * read that back, so responseStatus is not carried through a parcel. The no-argument constructor
 * passes mask 1, leaving user null.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.User;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;

//update profile
public final class UpdateProfileResponse extends SocialLoginResponseModel {

    /**
     * This field hides the parent's CREATOR. Android looks up CREATOR on the object's concrete
     * class, so this creator builds UpdateProfileResponse objects.
     */
    public static final Creator<UpdateProfileResponse> CREATOR = new UpdateProfileResponseCreator();

    @SerializedName("user")
    public User user;

    public final User getUser() {
        return this.user;
    }

    // Default-arguments constructor: a set bit in the mask replaces the user with null.
    public UpdateProfileResponse(User user, int mask, DefaultConstructorMarker marker) {
        // With mask 1 the given user is ignored and null is stored; any mask with bit 1 clear
        // keeps the argument.
        this((mask & 1) != 0 ? null : user);
    }

    public UpdateProfileResponse(User user) {
        this.user = user;
    }

    public UpdateProfileResponse() {
        this(null, 1, null);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // super.writeToParcel is not called, so the parent's marker int is never written, and this
        // class's creator does not read one.
        out.writeParcelable(this.user, flags);
    }

    private static final class UpdateProfileResponseCreator implements Parcelable.Creator<UpdateProfileResponse> {

        @Override
        public UpdateProfileResponse createFromParcel(Parcel parcel) {
            // The class loader of UpdateProfileResponse resolves the User class; a user written as
            // null comes back as null.
            return new UpdateProfileResponse((User) parcel.readParcelable(UpdateProfileResponse.class.getClassLoader()));
        }

        @Override
        public UpdateProfileResponse[] newArray(int size) {
            return new UpdateProfileResponse[size];
        }
    }
}
