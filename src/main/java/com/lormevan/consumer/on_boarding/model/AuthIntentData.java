/*
 * Carries the inputs of an auth screen: guest-mode flag, message model, user, auth mode and
 * verification URI. One constructor reads them from a launching Intent's extras and data.
 * writeToParcel and the Parcel constructor carry them across process boundaries, and CREATOR lets
 * Android rebuild the object. The order of fields written must match the order read.
 */
package com.lormevan.consumer.on_boarding.model;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.auth.model.AuthMessageModel;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.api.model.User;

public class AuthIntentData extends BaseModel implements Parcelable {
    /**
     * Android uses this when unpacking an AuthIntentData from a Parcel or Bundle; both methods
     * only delegate.
     */
    public static final Parcelable.Creator<AuthIntentData> CREATOR = new Parcelable.Creator<AuthIntentData>() {
        @Override
        public AuthIntentData createFromParcel(Parcel parcel) {
            return new AuthIntentData(parcel);
        }

        @Override
        public AuthIntentData[] newArray(int i) {
            return new AuthIntentData[i];
        }
    };
    private final AuthMessageModel authMessageModel;
    private final int authMode;
    /**
     * Not final, unlike the message model, mode and guest flag, so setUser can replace it after
     * construction.
     */
    private User user;
    private Uri authVerificationUri = null;
    private final boolean isGuestModeAvailable;

    /**
     * Missing extras fall back to false for the guest flag, 0 for the mode and null for the
     * message model and user; the URI is null when the Intent carries no data.
     */
    public AuthIntentData(Intent intent) {
        this.isGuestModeAvailable = intent.getBooleanExtra("guest_mode_available", false);
        this.authMessageModel = (AuthMessageModel) intent.getParcelableExtra("auth_message_data");
        this.user = (User) intent.getParcelableExtra("AUTH_MODEL");
        this.authMode = intent.getIntExtra("auth_mode", 0);
        this.authVerificationUri = intent.getData();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AuthMessageModel getAuthMessageModel() {
        return this.authMessageModel;
    }

    public int getAuthMode() {
        return this.authMode;
    }

    public Uri getAuthVerificationUri() {
        return this.authVerificationUri;
    }

    public User getUser() {
        return this.user;
    }

    public boolean isGuestModeAvailable() {
        return this.isGuestModeAvailable;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flag is written as a byte, 1 or 0, and read back with any nonzero byte meaning true.
        // The order here (flag, message, mode, user, URI) is the order the Parcel constructor
        // reads, and changing one without the other shifts every later field.
        parcel.writeByte(this.isGuestModeAvailable ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.authMessageModel, i);
        parcel.writeInt(this.authMode);
        parcel.writeParcelable(this.user, i);
        parcel.writeParcelable(this.authVerificationUri, i);
    }

    public AuthIntentData(Parcel parcel) {
        this.isGuestModeAvailable = parcel.readByte() != 0;
        // Each Parcelable is read with its own class's loader, so the parcel can find that class
        // when unpacking.
        this.authMessageModel = (AuthMessageModel) parcel.readParcelable(AuthMessageModel.class.getClassLoader());
        this.authMode = parcel.readInt();
        this.user = (User) parcel.readParcelable(User.class.getClassLoader());
        this.authVerificationUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
    }
}
