/*
 * Holds a whole questionnaire: its id, title, free-text comment, a list of sections plus one
 * separate section, and metadata. It is Parcelable and writes its fields in the order id, title,
 * sections, section, comment, metaData, which the Parcel constructor mirrors.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuestionSections extends BaseModel implements Parcelable {

    public String id;
    public String title;
    public String comment;
    public ArrayList<QuestionSection> sections;
    public QuestionSection section;
    public MetaData metaData;

    public QuestionSections() {
    }

    protected QuestionSections(Parcel in) {
        id = in.readString();
        title = in.readString();
        // The typed list comes first, then the single section as a nested Parcelable loaded with
        // its own class loader.
        sections = in.createTypedArrayList(QuestionSection.CREATOR);
        section = in.readParcelable(QuestionSection.class.getClassLoader());
        comment = in.readString();
        // MetaData is Serializable rather than Parcelable, so it travels through Java
        // serialization inside the parcel; its class must stay Serializable for this read and the
        // matching write to work.
        metaData = (MetaData) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeTypedList(sections);
        dest.writeParcelable(section, flags);
        dest.writeString(comment);
        dest.writeSerializable(metaData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** A questionnaire type of "1" marks a rating-based questionnaire. */
    public static class MetaData implements java.io.Serializable {
        public String questionnaireType;
        public String questionnaireCategory;
        public String icon;
    }

    public static final Creator<QuestionSections> CREATOR = new Creator<QuestionSections>() {
        @Override
        public QuestionSections createFromParcel(Parcel in) {
            return new QuestionSections(in);
        }

        @Override
        public QuestionSections[] newArray(int size) {
            return new QuestionSections[size];
        }
    };
}
