/*
 * Holds the data for a whole offers list widget: title text, colour and size, optional Properties,
 * the list of OfferItem cards and a list of widget-level CTAs. It is filled from JSON through the
 * SerializedName keys and travels as a Parcel, where writeToParcel and the Factory's
 * createFromParcel share one layout: titleText, titleColor, titleSize, then Properties,
 * contentList and ctaList, each preceded by a presence flag, and each list also by its size.
 * Nested OfferItem and CTA records are written and read by their own parcel code, inline at their
 * place in this stream. The mask constructor supplies defaults of "#FFFFFF" for titleColor and 18
 * for titleSize.
 */
package com.lormevan.consumer.widgets.offerlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.shared.configs.Properties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class OfferListData implements Parcelable {

    public static final Parcelable.Creator<OfferListData> CREATOR;

    @SerializedName(value = "content_list")
    public final List<OfferItem> contentList;
    @SerializedName(value = "cta_list")
    public final List<CTA> ctaList;
    @SerializedName(value = "properties")
    public final Properties properties;
    @SerializedName(value = "title_color")
    public final String titleColor;
    @SerializedName(value = "title_size")
    public final int titleSize;
    @SerializedName(value = "title_text")
    public final String titleText;

    static {
        // Reads in the exact order writeToParcel writes; a mismatch would shift every later read
        // and corrupt the object.
        final class Factory implements android.os.Parcelable.Creator<OfferListData> {

            public final OfferListData createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String titleText = parcel.readString();
                String titleColor = parcel.readString();
                int titleSize = parcel.readInt();
                Properties properties;
                List contentList;
                List ctaList;
                int contentCount;
                int ctaCount;
                // A flag of 0 means no Properties; any other value means a Properties record
                // follows, read by its own CREATOR.
                if(parcel.readInt() == 0)
                    properties = null;
                else
                    properties = Properties.CREATOR.createFromParcel(parcel);
                // Flag, then count, then that many OfferItem records, each consuming its own
                // fields from the same parcel.
                if(parcel.readInt() == 0)
                    contentList = null;
                else {
                    contentCount = parcel.readInt();
                    contentList = new ArrayList(contentCount);
                    for(int i = 0; i != contentCount; i++)
                        contentList.add(OfferItem.CREATOR.createFromParcel(parcel));
                }

                // Same flag and count scheme as contentList, for CTA records.
                if(parcel.readInt() == 0)
                    ctaList = null;
                else {
                    ctaCount = parcel.readInt();
                    ctaList = new ArrayList(ctaCount);
                    for(int i = 0; i != ctaCount; i++)
                        ctaList.add(CTA.CREATOR.createFromParcel(parcel));
                }

                return new OfferListData(titleText, titleColor, titleSize, properties, contentList, ctaList);
            }

            public final OfferListData[] newArray(int size) {
                return new OfferListData[size];
            }

            Factory() {
            }
        }

        CREATOR = new Factory();
    }


    public OfferListData(String titleText,
                         String titleColor,
                         int titleSize,
                         Properties properties,
                         List<OfferItem> contentList,
                         List<CTA> ctaList) {
        // titleColor is the only field rejected when null; text, properties and both lists may be
        // null.
        Intrinsics.checkNotNullParameter(titleColor, "titleColor");
        this.titleText = titleText;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
        this.properties = properties;
        this.contentList = contentList;
        this.ctaList = ctaList;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public OfferListData(String titleText,
                         String titleColor,
                         int titleSize,
                         Properties properties,
                         List<OfferItem> contentList,
                         List<CTA> ctaList,
                         int mask,
                         DefaultConstructorMarker marker) {
        // Example: mask 0x06 sets titleColor to "#FFFFFF" and titleSize to 18 and keeps the other
        // arguments; unlike the object fields, titleSize defaults to 18, not to zero or null.
        this((mask & 1) != 0 ? null : titleText,
             (mask & 2) != 0 ? "#FFFFFF" : titleColor,
             (mask & 4) != 0 ? 18 : titleSize,
             (mask & 8) != 0 ? null : properties,
             (mask & 0x10) != 0 ? null : contentList,
             (mask & 0x20) != 0 ? null : ctaList);
    }

    public OfferListData() {
        // Mask 63 sets all six bits, so the 0 passed for titleSize is replaced by 18 and
        // titleColor becomes "#FFFFFF"; everything else is null.
        this(null, null, 0, null, null, null, 63, null);
    }

    public final List<OfferItem> getContentList() {
        return contentList;
    }

    public final List<CTA> getCtaList() {
        return ctaList;
    }

    public final Properties getProperties() {
        return properties;
    }

    public final String getTitleColor() {
        return titleColor;
    }

    public final int getTitleSize() {
        return titleSize;
    }

    public final String getTitleText() {
        return titleText;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Checks the fields in declaration-independent order titleText, titleColor, titleSize,
        // properties, contentList, ctaList; lists compare element by element through List.equals.
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfferListData)) {
            return false;
        }
        OfferListData data = (OfferListData) o;
        if (!Intrinsics.areEqual(titleText, data.titleText)) {
            return false;
        }
        if (!Intrinsics.areEqual(titleColor, data.titleColor)) {
            return false;
        }
        if (titleSize != data.titleSize) {
            return false;
        }
        if (!Intrinsics.areEqual(properties, data.properties)) {
            return false;
        }
        if (!Intrinsics.areEqual(contentList, data.contentList)) {
            return false;
        }
        if (!Intrinsics.areEqual(ctaList, data.ctaList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // titleSize is added as its own int value, and titleColor is not null-checked because the
        // constructor guarantees it; nullable fields contribute 0 when null.
        int hashWithTitle = (((titleText == null ? 0 : titleText.hashCode()) * 31 + titleColor.hashCode()) * 31 + titleSize) * 31;
        int hashWithProperties = (hashWithTitle + (properties == null ? 0 : properties.hashCode())) * 31;
        int hashWithContent = (hashWithProperties + (contentList == null ? 0 : contentList.hashCode())) * 31;
        return hashWithContent + (ctaList != null ? ctaList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OfferListData(titleText=" + titleText + ", titleColor=" + titleColor + ", titleSize=" + titleSize
                + ", properties=" + properties + ", contentList=" + contentList + ", ctaList=" + ctaList + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(titleText);
        out.writeString(titleColor);
        out.writeInt(titleSize);
        // Writes 0 for a missing Properties, otherwise 1 followed by the Properties record itself.
        if(properties == null)
            out.writeInt(0);
        else {
            out.writeInt(1);
            properties.writeToParcel(out, flags);
        }
        // A null list writes only the 0 flag; an empty list writes 1 and a size of 0, so the two
        // survive the round trip as different values.
        if(contentList == null)
            out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(contentList.size());
            for(Iterator iterator = contentList.iterator(); iterator.hasNext(); ((OfferItem) iterator.next()).writeToParcel(out, flags));
        }
        if(ctaList == null)
            out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(ctaList.size());
            Iterator iterator = ctaList.iterator();
            while(iterator.hasNext())
                ((CTA)iterator.next()).writeToParcel(out, flags);
        }
    }

}
