/*
 * Bundles a required list of clickable items with an optional list of CTA objects, mapped from
 * JSON by Gson and carried as a Parcelable. The item list is written as a bare count followed by
 * each item, because the constructor rejects a null list. The CTA list gets a 1/0 presence flag
 * before its count and items. CREATOR reads these pieces back in that order and passes both lists
 * to the constructor.
 */
package com.lormevan.consumer.widgets.expandablecontentwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableTextItemData implements Parcelable {

    /**
     * Never null after construction, which lets hashCode and writeToParcel use it without a check.
     */
    @SerializedName("content_list")
    public final List<ClickableTextItem> contentList;

    /**
     * May be null; the parcel's presence flag keeps null distinct from an empty list.
     */
    @SerializedName("ctas")
    public final List<CTA> ctas;

    public ClickableTextItemData(List<ClickableTextItem> contentList, List<CTA> ctas) {
        Intrinsics.checkNotNullParameter(contentList, "textExpandableList");
        this.contentList = contentList;
        this.ctas = ctas;
    }

    public final List<CTA> getCtas() {
        return this.ctas;
    }

    public final List<ClickableTextItem> getContentList() {
        return this.contentList;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClickableTextItemData)) {
            return false;
        }
        ClickableTextItemData clickableTextItemData = (ClickableTextItemData) other;
        if (!Intrinsics.areEqual(this.contentList, clickableTextItemData.contentList)) {
            return false;
        }
        return Intrinsics.areEqual(this.ctas, clickableTextItemData.ctas);
    }

    public int hashCode() {
        // Multiplies contentList's hash by 31 and adds the CTA list's hash, or 0 when ctas is
        // null.
        int hashCode = this.contentList.hashCode() * 31;
        List<CTA> ctaList = this.ctas;
        return hashCode + (ctaList != null ? ctaList.hashCode() : 0);
    }

    public String toString() {
        return "ClickableTextItemData(textExpandableList=" + this.contentList + ", ctaList=" + this.ctas + ")";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<ClickableTextItem> items = this.contentList;
        parcel.writeInt(items.size());
        for (ClickableTextItem clickableTextItem : items) {
            clickableTextItem.writeToParcel(parcel, flags);
        }
        List<CTA> ctaList = this.ctas;
        if (ctaList != null) {
            parcel.writeInt(1);
            parcel.writeInt(ctaList.size());
            for (CTA cta : ctaList) {
                cta.writeToParcel(parcel, flags);
            }
            // Returning here keeps the trailing 0 flag from also being written after a present CTA
            // list.
            return;
        }
        parcel.writeInt(0);
    }

    public static final Creator<ClickableTextItemData> CREATOR = new Creator<ClickableTextItemData>() {
        @Override
        public ClickableTextItemData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int itemCount = parcel.readInt();
            ArrayList<ClickableTextItem> items = new ArrayList<>(itemCount);
            // Declared before both loops but used only as the CTA loop counter, starting from 0.
            int ctaIndex = 0;
            for (int itemIndex = 0; itemIndex != itemCount; itemIndex++) {
                items.add(ClickableTextItem.CREATOR.createFromParcel(parcel));
            }
            ArrayList<CTA> ctaList;
            // The item loop above must finish first, because the CTA presence flag sits right
            // after the last item's data.
            if (parcel.readInt() == 0) {
                ctaList = null;
            } else {
                int ctaCount = parcel.readInt();
                ctaList = new ArrayList<>(ctaCount);
                for (; ctaIndex != ctaCount; ctaIndex++) {
                    ctaList.add(CTA.CREATOR.createFromParcel(parcel));
                }
            }
            return new ClickableTextItemData(items, ctaList);
        }

        @Override
        public ClickableTextItemData[] newArray(int size) {
            return new ClickableTextItemData[size];
        }
    };
}
