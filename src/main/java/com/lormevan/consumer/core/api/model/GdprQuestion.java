/*
 * GDPR question with a code, content text, a type and a list of linked descriptions (JSON key
 * links). It is immutable after construction and passes between components as a Parcelable. The
 * no-argument constructor sets every field to null, so each getter returns null unless the fields
 * are filled afterwards.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GdprQuestion extends BaseModel implements Parcelable{

    private final String code ;

    private final String content ;

    private final String type ;

    @SerializedName("links")
    public final List<ConsentQuestionDescription> questionDescription ;

    public GdprQuestion() {
        code = null;
        content = null;
        type = null;
        questionDescription = null;
    }
    /**
     * Reads the three strings and then the list, the order writeToParcel() uses.
     * createTypedArrayList rebuilds each entry with ConsentQuestionDescription.CREATOR.
     */
    public GdprQuestion(Parcel in) {
        code = in.readString();
        content = in.readString();
        type = in.readString();
        questionDescription = in.createTypedArrayList(ConsentQuestionDescription.CREATOR);
    }

    public String getCode() {
        return code;
    }
    public String getContent() {
        return content;
    }
    public List<ConsentQuestionDescription> getQuestionDescription() {
        return questionDescription;
    }
    public String getType() {
        return type;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(content);
        dest.writeString(type);
        // Each description is written through its own writeToParcel(). A null list is written as
        // null and read back as null.
        dest.writeTypedList(questionDescription);
    }

    public static final Creator<GdprQuestion> CREATOR = new Creator<GdprQuestion>() {
        @Override
        public GdprQuestion createFromParcel(Parcel in) {
            return new GdprQuestion(in);
        }

        @Override
        public GdprQuestion[] newArray(int size) {
            return new GdprQuestion[size];
        }
    };
}
