/*
 * Models one section of a feedback questionnaire: its text, the rating labels a user can pick, its
 * questions and optional display metadata, with a nested Metadata type. Both classes are
 * Parcelable, and each constructor reads fields in exactly the order writeToParcel writes them.
 * The getters fall back to empty text when metadata is absent.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class QuestionSection extends BaseModel implements Parcelable {

    public String id;
    public String title;
    public String description;
    /**
     * Filled from the JSON key possibleLabels.
     */
    @SerializedName("possibleLabels")
    public ArrayList<String> ratings;
    public Metadata metaData;
    public ArrayList<Question> questions;
    public String selectedLabel;

    public QuestionSection() {
    }

    /**
     * Parcel order is id, title, description, metaData, ratings, questions, which differs from the
     * declaration order; keep it in step with writeToParcel.
     */
    protected QuestionSection(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        metaData =  in.readParcelable(Metadata.class.getClassLoader());
        // readList appends into an existing list, so an empty one is created first.
        ratings = new ArrayList<>();
        in.readList(ratings, String.class.getClassLoader());
        questions = in.createTypedArrayList(Question.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeParcelable(metaData, flags);
        dest.writeList(ratings);
        dest.writeTypedList(questions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QuestionSection> CREATOR = new Creator<QuestionSection>() {
        @Override
        public QuestionSection createFromParcel(Parcel in) {
            return new QuestionSection(in);
        }

        @Override
        public QuestionSection[] newArray(int size) {
            return new QuestionSection[size];
        }
    };

    /**
     * Returns the metadata's description, not this section's own description field, and empty text
     * when there is no metadata.
     */
    public String getDescription() {
        return metaData == null ? "" : metaData.description;
    }

    public String getSubtitle() {
        return metaData == null ? "" : metaData.subTitle;
    }

    /**
     * Parcels its three strings in declared order: subTitle, description, sectionType.
     */
    public static class Metadata extends BaseModel implements Parcelable {
        public String subTitle;
        public String description;
        /** "1" for a positive answer, "-1" for a negative one; the buttons are coloured by it. */
        public String sectionType;

        protected Metadata(Parcel in) {
            subTitle = in.readString();
            description = in.readString();
            sectionType = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subTitle);
            dest.writeString(description);
            dest.writeString(sectionType);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Metadata> CREATOR = new Creator<Metadata>() {
            @Override
            public Metadata createFromParcel(Parcel in) {
                return new Metadata(in);
            }

            @Override
            public Metadata[] newArray(int size) {
                return new Metadata[size];
            }
        };
    }
}
