/*
 * Holds the content of the header widget: optional left and right lists of call-to-action items,
 * an optional page title and an optional tag, which Gson fills from the JSON keys below.
 * writeToParcel and the CREATOR handle the four parts in the same order, and each part starts with
 * an int presence flag. Each list also carries its size before its items. A change to one side
 * must be mirrored on the other.
 */
package com.lormevan.consumer.widgets.wizardplusheader;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.shared.configs.Tag;
import com.lormevan.consumer.wizardplus.model.TitleObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderLeftRightCtaWidgetData extends BaseModel implements Parcelable {

    public static final Parcelable.Creator<HeaderLeftRightCtaWidgetData> CREATOR = new Parcelable.Creator<HeaderLeftRightCtaWidgetData>() {
        @Override
        public HeaderLeftRightCtaWidgetData createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            List leftCtas;
            List rightCtas;
            // Each list is read as flag, size, then that many CTAs; a left list of two items
            // arrives as 1, 2, CTA, CTA. An empty list comes back as an empty list, not null,
            // since its flag is 1 and its size 0.
            if (source.readInt() == 0) {
                leftCtas = null;
            } else {
                int outerSize = source.readInt();
                // A negative size from a corrupt parcel makes the ArrayList constructor throw
                // before the loop runs.
                ArrayList ctas = new ArrayList(outerSize);
                for (int i = 0; i != outerSize; i++) {
                    ctas.add(CTA.CREATOR.createFromParcel(source));
                }
                leftCtas = ctas;
            }
            if (source.readInt() == 0) {
                rightCtas = null;
            } else {
                int outerSize = source.readInt();
                ArrayList ctas = new ArrayList(outerSize);
                for (int i = 0; i != outerSize; i++) {
                    ctas.add(CTA.CREATOR.createFromParcel(source));
                }
                rightCtas = ctas;
            }
            // The title is read before the tag because arguments are evaluated left to right,
            // matching the write order.
            return new HeaderLeftRightCtaWidgetData(leftCtas, rightCtas,
                    source.readInt() == 0 ? null : TitleObject.CREATOR.createFromParcel(source),
                    source.readInt() == 0 ? null : Tag.CREATOR.createFromParcel(source));
        }

        @Override
        public HeaderLeftRightCtaWidgetData[] newArray(int size) {
            return new HeaderLeftRightCtaWidgetData[size];
        }
    };

    @SerializedName("left_cta")
    private final List<CTA> leftCtas;

    @SerializedName("right_cta")
    private final List<CTA> rightCtas;

    @SerializedName("page_title")
    private final TitleObject pageTitle;

    @SerializedName("tag")
    private final Tag tag;

    /**
     * The lists are stored as given, not copied, and any of the four parts may be null.
     */
    public HeaderLeftRightCtaWidgetData(List<CTA> leftCtas,
                                        List<CTA> rightCtas,
                                        TitleObject pageTitle,
                                        Tag tag) {
        this.leftCtas = leftCtas;
        this.rightCtas = rightCtas;
        this.pageTitle = pageTitle;
        this.tag = tag;
    }

    public final List<CTA> getLeftCtas() {
        return this.leftCtas;
    }

    public final TitleObject getPageTitle() {
        return this.pageTitle;
    }

    public final List<CTA> getRightCtas() {
        return this.rightCtas;
    }

    public final Tag getTag() {
        return this.tag;
    }

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<CTA> leftCtas = this.leftCtas;
        // Null is written as a lone 0; a present list, even an empty one, is written as 1, its
        // size and each item, which the reader uses to rebuild it.
        if (leftCtas == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(leftCtas.size());
            Iterator<CTA> it = leftCtas.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(out, flags);
            }
        }
        List<CTA> rightCtas = this.rightCtas;
        if (rightCtas == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(rightCtas.size());
            Iterator<CTA> it = rightCtas.iterator();
            while (it.hasNext()) {
                it.next().writeToParcel(out, flags);
            }
        }
        // Title and tag follow the same flag-then-body pattern, in that order, after both lists.
        TitleObject titleObject = this.pageTitle;
        if (titleObject == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            titleObject.writeToParcel(out, flags);
        }
        Tag tag = this.tag;
        if (tag == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            tag.writeToParcel(out, flags);
        }
    }

}
