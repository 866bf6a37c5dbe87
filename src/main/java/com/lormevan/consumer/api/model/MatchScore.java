/*
 * A parcelable score with a name and a description. The Parcel constructor reads score, name and
 * description in the same order that writeToParcel writes them, and CREATOR rebuilds each instance
 * through that constructor.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class MatchScore extends BaseModel implements Parcelable{

    public int score;
    public String name;
    public String description;

    /**
     * The only constructor declared here reads from a Parcel; its read order must match
     * writeToParcel, or name and description would come back swapped.
     */
    public MatchScore(Parcel in) {
        score = in.readInt();
        name = in.readString();
        description = in.readString();
    }

    @Override
    public String toString() {
        return "MatchScore{" +
                "score=" + score +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(score);
        dest.writeString(name);
        dest.writeString(description);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatchScore> CREATOR = new Creator<MatchScore>() {
        @Override
        public MatchScore createFromParcel(Parcel in) {
            return new MatchScore(in);
        }

        @Override
        public MatchScore[] newArray(int size) {
            return new MatchScore[size];
        }
    };

}
