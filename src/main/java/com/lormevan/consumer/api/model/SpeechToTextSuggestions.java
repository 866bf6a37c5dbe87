/*
 * Holds one speech-to-text suggestion (a sentence, an optional text size and an optional list of
 * VoiceSentenceBoldIndicesModel entries) and moves it across an Android Parcel. writeToParcel and
 * Creator.createFromParcel must agree on one layout. That layout is the sentence, then a 0/1
 * presence flag before the text size, then a 0/1 presence flag before the list, then the list size
 * and a 0/1 flag before each element. All fields are final, so an instance is fixed once either
 * constructor has built it.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 *
 * A data class for speech to text suggestions
 *
 * @property sentence String
 * @property textSize Integer value if required to change in size
 * @property boldIndices List<VoiceSentenceBoldIndicesModel>
 */
public final class SpeechToTextSuggestions extends BaseModel implements Parcelable {

    /**
     * The Creator is untyped, so createFromParcel returns Object. Android finds this static field
     * by its name CREATOR when it rebuilds instances.
     */
    public static final Parcelable.Creator CREATOR = new SpeechToTextSuggestions.Creator();

    public final String sentence;

    @SerializedName("text_size")
    public final Integer textSize;

    @SerializedName("bold_indices")
    public final List<VoiceSentenceBoldIndicesModel> boldIndices;

    // Falls back to a text size of 0 when bit 2 of the defaults mask is set
    public SpeechToTextSuggestions(String sentence, Integer textSize, List boldIndices, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: defaultsMask 2 with textSize 18 stores 0. defaultsMask 0 stores 18, and a null
        // textSize stays null.
        this(sentence, (defaultsMask & 2) != 0 ? Integer.valueOf(0) : textSize, boldIndices);
    }

    public final List<VoiceSentenceBoldIndicesModel> getBoldIndices() {
        return boldIndices;
    }

    public final String getSentence() {
        return sentence;
    }

    public final Integer getTextSize() {
        return textSize;
    }

    public SpeechToTextSuggestions(String sentence, Integer textSize, List<VoiceSentenceBoldIndicesModel> boldIndices) {
        this.sentence = sentence;
        this.textSize = textSize;
        this.boldIndices = boldIndices;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.sentence);
        // Null is kept apart from 0. A flag of 1 comes before the value and a lone 0 means absent,
        // so the reader can restore null.
        if (this.textSize != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.textSize);
        } else {
            parcel.writeInt(0);
        }

        // Example: a list [m, null] writes 1, 2, 1, m's fields, 0. A null list writes only 0,
        // which createFromParcel turns back into null rather than an empty list.
        if (this.boldIndices != null) {
            parcel.writeInt(1);
            parcel.writeInt(this.boldIndices.size());
            Iterator iterator = boldIndices.iterator();

            while (iterator.hasNext()) {
                VoiceSentenceBoldIndicesModel model = (VoiceSentenceBoldIndicesModel) iterator.next();
                if (model != null) {
                    parcel.writeInt(1);
                    model.writeToParcel(parcel, 0);
                } else {
                    parcel.writeInt(0);
                }
            }
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            String sentence = in.readString();
            int hasTextSize = in.readInt();
            Integer textSize = null;
            if (hasTextSize != 0) {
                textSize = in.readInt();
            }

            ArrayList boldIndices = null;
            if (in.readInt() != 0) {

                int i = in.readInt();

                boldIndices = new ArrayList(i);

                // Counts i down from the stored size, so a size of 0 gives an empty, non-null
                // list. Each element reads its own 0/1 flag before any data.
                while ((i) != 0) {
                    boldIndices.add(in.readInt() != 0 ? VoiceSentenceBoldIndicesModel.CREATOR.createFromParcel(in) : null);
                    --i;
                }
            }

            return new SpeechToTextSuggestions(sentence, textSize, boldIndices);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SpeechToTextSuggestions[size];
        }
    }
}
