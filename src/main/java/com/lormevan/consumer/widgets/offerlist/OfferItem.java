/*
 * Holds one offer card (title, coupon code, icon image, optional CTA list, subtitle and background
 * colour) as parsed from JSON through the SerializedName keys, and moves it between Android
 * components as a Parcel. writeToParcel and the CREATOR's createFromParcel must keep the same
 * field order: title, couponCode, icImage, a presence flag with count and CTA items, subtitle,
 * bgColor. The mask constructor fills in defaults for omitted arguments, and equals, hashCode and
 * toString cover all six fields in that same order.
 */
package com.lormevan.consumer.widgets.offerlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class OfferItem implements Parcelable {

    public static final Parcelable.Creator<OfferItem> CREATOR;

    /**
     * Never null once constructed, because the main constructor checks it; when defaulted it is
     * "#141414".
     */
    @SerializedName(value = "bg_color")
    public final String bgColor;
    @SerializedName(value = "coupon_code")
    public final String couponCode;
    @SerializedName(value = "ic_image")
    public final String icImage;
    @SerializedName(value = "cta")
    public final List<CTA> ctaList;
    @SerializedName(value = "subtitle")
    public final String subtitle;
    @SerializedName(value = "title")
    public final String title;

    static {
        // Reads fields in exactly the order writeToParcel writes them; any change to one side must
        // be made on the other.
        final class OfferItemCreator implements android.os.Parcelable.Creator<OfferItem> {

            public final OfferItem createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String title = parcel.readString();
                String couponCode = parcel.readString();
                String icImage = parcel.readString();
                List arraylist;
                int count;
                // A flag of 0 stands for a null list; any other value means a count and that many
                // CTA records follow.
                if(parcel.readInt() == 0)
                    arraylist = null;
                else {
                    count = parcel.readInt();
                    arraylist = new ArrayList(count);
                    for(int j = 0; j != count; j++)
                        arraylist.add(com.lormevan.consumer.hotel_v2.model.common.CTA.CREATOR.createFromParcel(parcel));
                }

                // Java evaluates arguments left to right, so subtitle is read before bgColor,
                // matching the write order; a null string in the bgColor slot makes the
                // constructor's check throw.
                return new OfferItem(title, couponCode, icImage, arraylist, parcel.readString(), parcel.readString());
            }

            public final OfferItem[] newArray(int size) {
                return new OfferItem[size];
            }

            OfferItemCreator() {
            }
        }

        CREATOR = new OfferItemCreator();
    }

    public OfferItem(String title,
                     String couponCode, String icImage,
                     List<CTA> ctaList, String subtitle,
                     String bgColor) {
        // bgColor is the only field rejected when null; every other field may be null.
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        this.title = title;
        this.couponCode = couponCode;
        this.icImage = icImage;
        this.ctaList = ctaList;
        this.subtitle = subtitle;
        this.bgColor = bgColor;
    }

    // Each set bit in the mask replaces the matching argument with its default value
    public OfferItem(String title,
                     String couponCode, String icImage,
                     List<CTA> ctaList, String subtitle,
                     String bgColor, int mask, DefaultConstructorMarker marker) {
        // Example: mask 0x21 (bits 1 and 0x20) gives a null title and bgColor "#141414" and keeps
        // the other arguments. The subtitle test is written inverted but has the same effect, and
        // the marker argument only keeps this signature distinct.
        this((mask & 1) != 0 ? null : title,
             (mask & 2) != 0 ? null : couponCode,
             (mask & 4) != 0 ? null : icImage,
             (mask & 8) != 0 ? null : ctaList,
             (mask & 0x10) == 0 ? subtitle : null,
             (mask & 0x20) != 0 ? "#141414" : bgColor);
    }

    public OfferItem() {
        // 63 is 0b111111, so every bit is set: all fields become null except bgColor, which
        // becomes "#141414".
        this(null, null, null, null, null, null, 63, null);
    }

    public final String getBgColor() {
        return bgColor;
    }

    public final String getCouponCode() {
        return couponCode;
    }

    public final List<CTA> getCtaList() {
        return ctaList;
    }

    public final String getIcImage() {
        return icImage;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Compares the six fields with null-aware equality; two null values count as equal, and
        // ctaList is compared through List.equals, element by element.
        if (this == o) {
            return true;
        }
        if (!(o instanceof OfferItem)) {
            return false;
        }
        OfferItem item = (OfferItem) o;
        if (!Intrinsics.areEqual(title, item.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(couponCode, item.couponCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(icImage, item.icImage)) {
            return false;
        }
        if (!Intrinsics.areEqual(ctaList, item.ctaList)) {
            return false;
        }
        if (!Intrinsics.areEqual(subtitle, item.subtitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(bgColor, item.bgColor)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual multiply-by-31 chain in the same order as equals, using
        // 0 for a null field; bgColor needs no null check because the constructor guarantees it.
        int i = (title == null ? 0 : title.hashCode()) * 31;
        int i1 = (i + (couponCode == null ? 0 : couponCode.hashCode())) * 31;
        int i2 = (i1 + (icImage == null ? 0 : icImage.hashCode())) * 31;
        int i3 = (i2 + (ctaList == null ? 0 : ctaList.hashCode())) * 31;
        return (i3 + (subtitle != null ? subtitle.hashCode() : 0)) * 31 + bgColor.hashCode();
    }

    @Override
    public String toString() {
        return "OfferItem(title=" + title + ", couponCode=" + couponCode + ", icImage=" + icImage + ", ctaList=" + ctaList
                + ", subtitle=" + subtitle + ", bgColor=" + bgColor + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(title);
        out.writeString(couponCode);
        out.writeString(icImage);
        // The flag written here is what createFromParcel reads to decide between a null list and a
        // counted list.
        if(ctaList == null)
            out.writeInt(0);
        else {
            out.writeInt(1);
            out.writeInt(ctaList.size());
            Iterator iterator = ctaList.iterator();
            while(iterator.hasNext())
                ((CTA)iterator.next()).writeToParcel(out, flags);
        }
        out.writeString(subtitle);
        out.writeString(bgColor);
    }

}
