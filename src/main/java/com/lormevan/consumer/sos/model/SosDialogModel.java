/*
 * Content of the SOS dialog: a header, an icon id and the list of options that the presenter turns
 * into dialog items. It is parcelled as header, then icon, then the option list, which is written
 * with each SosOption's own writeToParcel.
 */
package com.lormevan.consumer.sos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class SosDialogModel extends BaseModel implements Parcelable {

    private String header;
    private int icon;
    private List<SosOption> options;

    public SosDialogModel(Parcel in) {
        header = in.readString();
        icon = in.readInt();
        options = in.createTypedArrayList(SosOption.CREATOR);
    }

    public static final Creator<SosDialogModel> CREATOR = new Creator<SosDialogModel>() {
        @Override
        public SosDialogModel createFromParcel(Parcel in) {
            return new SosDialogModel(in);
        }

        @Override
        public SosDialogModel[] newArray(int size) {
            return new SosDialogModel[size];
        }
    };

    public String getHeader() {
        return header;
    }

    public int getIcon() {
        return icon;
    }

    public List<SosOption> getOptions() {
        return options;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(header);
        dest.writeInt(icon);
        // A typed list is written without per-item class names, so it must be read back with
        // SosOption.CREATOR. A null list is written as a null marker, and createTypedArrayList
        // returns null for it.
        dest.writeTypedList(options);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
