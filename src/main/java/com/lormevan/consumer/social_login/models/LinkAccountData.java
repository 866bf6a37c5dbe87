/*
 * Holds the list of user accounts returned when authentication ends in the account-linking case,
 * identified by type code 2. The parcel stores a presence flag and a count, then each entry
 * written through UserDetails. The creator reads the flag and count back and rebuilds an ArrayList
 * by calling UserDetails.CREATOR once per entry.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class LinkAccountData extends AuthenticateData {

    public static final Parcelable.Creator<LinkAccountData> CREATOR;

    @SerializedName("users")
    public List<UserDetails> users;

    public LinkAccountData(List<UserDetails> users) {
        this.users = users;
    }

    public final List<UserDetails> getUsers() {
        return this.users;
    }

    @Override // com.lormevan.consumer.social_login.models.AuthenticateData
    public int getType() {
        // Fixed code that tells this payload apart from other AuthenticateData subtypes.
        return 2;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkAccountData)) {
            return false;
        }
        // List equality compares the elements pairwise in order.
        if (!Intrinsics.areEqual(this.users, ((LinkAccountData) other).users)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<UserDetails> list = this.users;
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        return "LinkAccountData(users=" + this.users + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<UserDetails> list = this.users;
        // Null writes a single 0 and nothing more.
        if (list == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        // The count goes before the entries so the reader knows how many to read; two users write
        // 1, 2, then both entries. Entries carry no class name, so they must be read back through
        // UserDetails.CREATOR.
        out.writeInt(list.size());
        for (UserDetails userDetails : list) {
            userDetails.writeToParcel(out, flags);
        }
    }

    static {
        Parcelable.Creator<LinkAccountData> creator;
        creator = new Parcelable.Creator<LinkAccountData>() {
            @Override // android.os.Parcelable.Creator
            public final LinkAccountData createFromParcel(Parcel parcel) {
                ArrayList users;
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Flag 0 means null; an empty list writes 1 then 0 and comes back as an empty
                // ArrayList, not null.
                if (parcel.readInt() == 0) {
                    users = null;
                } else {
                    int size = parcel.readInt();
                    // Capacity is preset to the count just read.
                    ArrayList readUsers = new ArrayList(size);
                    for (int index = 0; index != size; index++) {
                        readUsers.add(UserDetails.CREATOR.createFromParcel(parcel));
                    }
                    users = readUsers;
                }
                return new LinkAccountData(users);
            }

            @Override // android.os.Parcelable.Creator
            public final LinkAccountData[] newArray(int size) {
                return new LinkAccountData[size];
            }
        };
        CREATOR = creator;
    }
}
