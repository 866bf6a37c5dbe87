/*
 * Immutable pair of a text and a url that passes between components as a Parcelable and inherits
 * toJson() from BaseModel. The fields are final, and the only constructor shown reads them from a
 * Parcel.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsentQuestionDescription extends BaseModel implements Parcelable{

;
    private final String text ;

    private final String url;

    /**
     * Reads text and then url, the order writeToParcel() writes them. Swapping either side swaps
     * the two values.
     */
    public ConsentQuestionDescription(Parcel in) {
        text = in.readString();
        url = in.readString();
    }

    public String getText() {
        return text;
    }
    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(url);
    }

    public static final Creator<ConsentQuestionDescription> CREATOR = new Creator<ConsentQuestionDescription>() {
        @Override
        public ConsentQuestionDescription createFromParcel(Parcel in) {
            return new ConsentQuestionDescription(in);
        }

        @Override
        public ConsentQuestionDescription[] newArray(int size) {
            return new ConsentQuestionDescription[size];
        }
    };

}
