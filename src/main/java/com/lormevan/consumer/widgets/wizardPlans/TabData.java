/*
 * Describes the body of one tab: an id, an optional Properties block (JSON key "dimensions"), an
 * optional list of SubtitleItem entries and an optional CTA, read from JSON by Gson and passed on
 * as a Parcelable. Each nullable object travels through the Parcel behind an int flag, 0 for null
 * and 1 for present. The list also carries its size, followed by a flag for each element. CREATOR
 * must read flags, sizes and nested objects in exactly the order writeToParcel writes them, or
 * every later field is read from the wrong position.
 */
package com.lormevan.consumer.widgets.wizardPlans;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TabData implements Parcelable {
    public static final Parcelable.Creator<TabData> CREATOR = new CREATOR();
    @SerializedName("cta")
    public final CTA cta;
    @SerializedName("content_list")
    public final List<SubtitleItem> contentList;
    @SerializedName("dimensions")
    public final Properties properties;
    @SerializedName("tab_id")
    public final int tabId;

    private static final class CREATOR implements Creator<TabData> {

        @Override
        public TabData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int tabId = parcel.readInt();
            // Flag 0 means properties was null when written; otherwise the nested Properties data
            // follows directly.
            Properties properties = parcel.readInt() == 0 ? null : Properties.CREATOR.createFromParcel(parcel);
            ArrayList<SubtitleItem> contentList;
            if (parcel.readInt() == 0) {
                contentList = null;
            } else {
                // The size is read only after a nonzero list flag, so a null list and an empty
                // list stay distinct, because an empty list writes flag 1 and then size 0.
                int size = parcel.readInt();
                contentList = new ArrayList<>(size);
                // Loops until index equals size; each element has its own null flag, so null
                // entries come back as nulls at the same positions.
                for (int index = 0; index != size; index++) {
                    contentList.add(parcel.readInt() == 0 ? null : SubtitleItem.CREATOR.createFromParcel(parcel));
                }
            }
            // The CTA is read last, matching its place after the list in writeToParcel.
            CTA cta = parcel.readInt() == 0 ? null : CTA.CREATOR.createFromParcel(parcel);
            return new TabData(tabId, properties, contentList, cta);
        }

        @Override
        public TabData[] newArray(int size) {
            return new TabData[size];
        }
    }

    public TabData() {
        // Mask 15 (binary 1111) sets all four default bits, giving tabId 0 and a null properties,
        // list and cta.
        this(0, null, null, null, 15, null);
    }

    public TabData(int tabId, Properties properties, List<SubtitleItem> contentList, CTA cta) {
        this.tabId = tabId;
        this.properties = properties;
        this.contentList = contentList;
        this.cta = cta;
    }

    public final int getTabId() {
        return this.tabId;
    }

    public final Properties getProperties() {
        return this.properties;
    }

    public final List<SubtitleItem> getContentList() {
        return this.contentList;
    }

    public final CTA getCta() {
        return this.cta;
    }

    @Override
    public String toString() {
        return "TabData(tabID=" + this.tabId + ", properties=" + this.properties + ", planData=" + this.contentList + ", cta=" + this.cta + ")";
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as the other models, with null fields adding 0; the
        // list part comes from List.hashCode, so it depends on element order and on each element's
        // hashCode.
        int result = this.tabId * 31;
        Properties properties = this.properties;
        int hashCode = ((properties != null ? properties.hashCode() : 0) + result) * 31;
        List list = this.contentList;
        hashCode = ((list != null ? list.hashCode() : 0) + hashCode) * 31;
        CTA cta = this.cta;
        return hashCode + (cta != null ? cta.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof com.lormevan.consumer.widgets.wizardPlans.TabData)) {
            return false;
        }
        com.lormevan.consumer.widgets.wizardPlans.TabData tabData = (com.lormevan.consumer.widgets.wizardPlans.TabData) other;
        if (this.tabId != tabData.tabId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.properties, tabData.properties)) {
            return false;
        }
        // The lists compare through List.equals, so both order and each element's equals matter.
        if (!Intrinsics.areEqual(this.contentList, tabData.contentList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cta, tabData.cta)) {
            return false;
        }
        return true;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public TabData(int tabId, Properties properties, List contentList, CTA cta, int mask, DefaultConstructorMarker marker) {
        // contentList arrives as a raw List here and is passed unchecked to the typed constructor.
        this((mask & 1) != 0 ? 0 : tabId, (mask & 2) != 0 ? null : properties, (mask & 4) != 0 ? null : contentList,
                (mask & 8) != 0 ? null : cta);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.tabId);
        Properties properties = this.properties;
        if (properties == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            properties.writeToParcel(parcel, flags);
        }
        List<SubtitleItem> list = this.contentList;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The size goes before the elements so the reader can presize its ArrayList and know
            // when to stop.
            parcel.writeInt(list.size());
            for (SubtitleItem it : list) {
                if (it == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    it.writeToParcel(parcel, flags);
                }
            }
        }
        CTA cta = this.cta;
        if (cta == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            cta.writeToParcel(parcel, flags);
        }
    }
}
