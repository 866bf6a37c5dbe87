/*
 * Wraps a whole tab set: a count, the id of the selected tab, a list of TabHeader entries and a
 * list of TabData entries, as Gson maps them from JSON and as a Parcelable carries them.
 * writeToParcel writes the two ints first. It then writes each list as a presence flag, a size and
 * a per-element flag followed by that element's own parcel data, handing each element to TabHeader
 * or TabData. The creator reads everything back in the same order. Nothing here ties the two lists
 * to each other or to count and selectedTabId; they are stored exactly as given.
 */
package com.lormevan.consumer.widgets.wizardPlans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class TabListData implements Parcelable {
    /**
     * Android looks up the public static CREATOR field by name, so the nested class name itself
     * does not matter.
     */
    public static final Parcelable.Creator<TabListData> CREATOR = new TabListDataCreator();
    @SerializedName("count")
    public final int count;
    @SerializedName("selected_tab_id")
    public final int selectedTabId;
    @SerializedName("tab_details")
    public final List<TabData> tabsData;
    @SerializedName("tabs")
    public final List<TabHeader> tabsHeader;

    private static final class TabListDataCreator implements Creator<TabListData> {

        @Override
        public TabListData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int count = parcel.readInt();
            int selectedTabId = parcel.readInt();
            ArrayList<TabHeader> tabsHeader = null;
            // A zero flag leaves tabsHeader null, while a present but empty list comes back as an
            // empty ArrayList.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                tabsHeader = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    // Each element reads its own flag, so nulls inside the list survive the round
                    // trip at the same index.
                    tabsHeader.add(parcel.readInt() == 0 ? null : TabHeader.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList<TabData> tabsData = null;
            // The data list is read only after every header element, because writeToParcel writes
            // all the headers first.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                tabsData = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    tabsData.add(parcel.readInt() == 0 ? null : TabData.CREATOR.createFromParcel(parcel));
                }
            }
            return new TabListData(count, selectedTabId, tabsHeader, tabsData);
        }

        @Override
        public TabListData[] newArray(int size) {
            return new TabListData[size];
        }
    }

    public TabListData() {
        // Mask 15 sets all four bits, but bit 1 defaults count to 3, not 0, so new TabListData()
        // has count 3, selectedTabId 0 and both lists null.
        this(0, 0, null, null, 15, null);
    }

    public TabListData(int count, int selectedTabId, List<TabHeader> tabsHeader, List<TabData> tabsData) {
        this.count = count;
        this.selectedTabId = selectedTabId;
        this.tabsHeader = tabsHeader;
        this.tabsData = tabsData;
    }

    public final int getCount() {
        return this.count;
    }

    public final int getSelectedTabId() {
        return this.selectedTabId;
    }

    public final List<TabHeader> getTabsHeader() {
        return this.tabsHeader;
    }

    public final List<TabData> getTabsData() {
        return this.tabsData;
    }

    @Override
    public String toString() {
        return "TabListData(count=" + this.count + ", selectedTabID=" + this.selectedTabId + ", tabsHeader=" + this.tabsHeader + ", tabsData=" + this.tabsData + ")";
    }

    @Override
    public int hashCode() {
        // Both ints fold first: count 3 and selectedTabId 0 give (3*31+0)*31=2883. The null header
        // list then adds 0 and multiplies by 31, giving 89373, and the null data list adds 0, so
        // the result is 89373.
        int result = ((this.count * 31) + this.selectedTabId) * 31;
        List list = this.tabsHeader;
        int hashCode = ((list != null ? list.hashCode() : 0) + result) * 31;
        List list2 = this.tabsData;
        return hashCode + (list2 != null ? list2.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof com.lormevan.consumer.widgets.wizardPlans.TabListData)) {
            return false;
        }
        com.lormevan.consumer.widgets.wizardPlans.TabListData tabListData = (com.lormevan.consumer.widgets.wizardPlans.TabListData) other;
        if (this.count != tabListData.count) {
            return false;
        }
        if (this.selectedTabId != tabListData.selectedTabId) {
            return false;
        }
        // The lists compare element by element in order through List.equals, which calls
        // TabHeader.equals, and that ignores selected.
        if (!Intrinsics.areEqual(this.tabsHeader, tabListData.tabsHeader)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tabsData, tabListData.tabsData)) {
            return false;
        }
        return true;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public TabListData(int count, int selectedTabId, List tabsHeader, List tabsData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 3 : count, (mask & 2) != 0 ? 0 : selectedTabId, (mask & 4) != 0 ? null : tabsHeader,
                (mask & 8) != 0 ? null : tabsData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.count);
        parcel.writeInt(this.selectedTabId);
        List<TabHeader> list = this.tabsHeader;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            for (TabHeader it : list) {
                if (it == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    it.writeToParcel(parcel, flags);
                }
            }
        }
        List<TabData> list2 = this.tabsData;
        if (list2 == null) {
            parcel.writeInt(0);
            // Returns early once the null data list has written its 0 flag, since nothing else
            // follows it.
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list2.size());
        for (TabData it2 : list2) {
            if (it2 == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                it2.writeToParcel(parcel, flags);
            }
        }
    }
}
