/*
 * Holds a title and a list of privilege strings, each with a getter and a setter. Both pass
 * through a Parcel, title first and then the string list.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class WizardPrivileges extends BaseModel implements Parcelable {
    public String title;
    public List<String>data;

    public WizardPrivileges(Parcel in) {
        this.title = in.readString();
        // A data list written as null by writeStringList comes back null, not empty. Callers of
        // getData should allow for both.
        this.data = in.createStringArrayList();
    }

    public static final Creator<WizardPrivileges> CREATOR = new Creator<WizardPrivileges>() {
        @Override
        public WizardPrivileges createFromParcel(Parcel in) {
            return new WizardPrivileges(in);
        }

        @Override
        public WizardPrivileges[] newArray(int size) {
            return new WizardPrivileges[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getData() {
        return data;
    }

    /**
     * Keeps the reference passed in without copying it. Edits the caller makes afterwards also
     * change this object.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(data);
    }
}
