/*
 * Holds one predicted-sentence suggestion: the sentence text, an id, a type, a list of bold-index
 * ranges and an intent object. Three strings are parcelled directly. The list and the intent use
 * presence flags, and each list element carries its own flag, so null entries survive. Creator
 * decodes the exact stream writeToParcel produces, field by field in the same order.
 */
package com.lormevan.consumer.api.model;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SentenceSuggestionInfo extends BaseModel implements Parcelable {

    /**
     * Filled from the JSON key "value", not "predictedSentence".
     */
    @SerializedName("value")
    public final String predictedSentence;
    public final List<SentenceBoldIndicesModel> boldIndices;
    public final String id;
    /**
     * Filled from the JSON key "intents".
     */
    @SerializedName("intents")
    public final SentencePredictionIntent sentencePredictionIntents;
    public final String type;
    public static final Parcelable.Creator CREATOR = new Creator();

    public SentenceSuggestionInfo(String predictedSentence, String id, String type, List<SentenceBoldIndicesModel> boldIndices, SentencePredictionIntent sentencePredictionIntents) {
        this.predictedSentence = predictedSentence;
        this.id = id;
        this.type = type;
        this.boldIndices = boldIndices;
        this.sentencePredictionIntents = sentencePredictionIntents;
    }

    public final List<SentenceBoldIndicesModel> getBoldIndices() {
        return boldIndices;
    }

    public final String getId() {
        return id;
    }

    public final String getPredictedSentence() {
        return predictedSentence;
    }

    public final SentencePredictionIntent getSentencePredictionIntents() {
        return sentencePredictionIntents;
    }

    public final String getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Strings go first and need no flag of their own, because Parcel.writeString and
        // readString already carry null.
        parcel.writeString(predictedSentence);
        parcel.writeString(id);
        parcel.writeString(type);
        // List encoding is a flag, then the size, then per element a flag and its payload. For
        // example, [a, null] writes 1, 2, 1, a's fields, 0, while a null list writes only 0.
        List<SentenceBoldIndicesModel> list = boldIndices;
        if (list != null) {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            Iterator<SentenceBoldIndicesModel> iterator = list.iterator();
            while (iterator.hasNext()) {
                SentenceBoldIndicesModel sentenceBoldIndicesModel = iterator.next();
                if (sentenceBoldIndicesModel != null) {
                    parcel.writeInt(1);
                    // Each element writes its own layout inline, so that class's parcel format is
                    // part of this one.
                    sentenceBoldIndicesModel.writeToParcel(parcel, 0);
                } else {
                    parcel.writeInt(0);
                }
            }
        } else {
            parcel.writeInt(0);
        }
        SentencePredictionIntent sentencePredictionIntent = sentencePredictionIntents;
        if (sentencePredictionIntent != null) {
            parcel.writeInt(1);
            sentencePredictionIntent.writeToParcel(parcel, 0);
            // The return only avoids the null-branch write below; exactly one intent flag is
            // always written.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            ArrayList<SentenceBoldIndicesModel> arrayList;
            Intrinsics.checkNotNullParameter(parcel, "in");
            String predictedSentence = parcel.readString();
            String id = parcel.readString();
            String type = parcel.readString();
            if (parcel.readInt() != 0) {
                // The size read here drives the loop. A size of 0 yields an empty list, not null,
                // so a null list and an empty list stay distinct.
                int readInt = parcel.readInt();
                arrayList = new ArrayList<>(readInt);
                while (readInt != 0) {
                    if (parcel.readInt() != 0) {
                        arrayList.add(SentenceBoldIndicesModel.CREATOR.createFromParcel(parcel));
                    } else {
                        // Null entries are kept in place, so positions match the written list.
                        arrayList.add(null);
                    }
                    readInt--;
                }
            } else {
                arrayList = null;
            }
            SentencePredictionIntent sentencePredictionIntent;
            if (parcel.readInt() != 0) {
                sentencePredictionIntent = SentencePredictionIntent.CREATOR.createFromParcel(parcel);
            } else {
                sentencePredictionIntent = null;
            }
            // Arguments follow the constructor's order (sentence, id, type, list, intent), which
            // differs from the field declaration order.
            return new SentenceSuggestionInfo(predictedSentence, id, type, arrayList, sentencePredictionIntent);
        }

        @Override
        public final Object[] newArray(int i) {
            return new SentenceSuggestionInfo[i];
        }
    }
}
