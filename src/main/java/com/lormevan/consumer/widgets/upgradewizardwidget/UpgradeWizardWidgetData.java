package com.lormevan.consumer.widgets.upgradewizardwidget;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.widgets.shared.configs.Properties;
import com.lormevan.consumer.widgets.shared.configs.SubtitleItem;
import com.lormevan.consumer.widgets.shared.configs.Tag;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

/**
 * Parcelable payload for the upgrade wizard widget; the JSON keys come from the SerializedName
 * annotations, and bodyColor prints as bgColor in toString.
 */
public final class UpgradeWizardWidgetData implements Parcelable {
    public static final Creator<UpgradeWizardWidgetData> CREATOR = new ParcelCreator();
    @SerializedName(value = "body_color")
    public final String bodyColor;
    @SerializedName(value = "content_list")
    public final List<SubtitleItem> contentList;
    @SerializedName(value = "cta")
    public final List<CTA> ctaList;
    @SerializedName(value = "properties")
    public final Properties properties;
    @SerializedName(value = "tag")
    public final Tag tag;
    @SerializedName(value = "title")
    public final String title;
    @SerializedName(value = "title_color")
    public final String titleColor;
    @SerializedName(value = "title_object")
    public final TextItemConfig titleObject;
    @SerializedName(value = "title_size")
    public final int titleSize;

    private static final class ParcelCreator implements Creator<UpgradeWizardWidgetData> {
        @Override
        public final UpgradeWizardWidgetData createFromParcel(Parcel parcel) {
            TextItemConfig textItemConfig = null;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            List arrayList;
            List arrayList2 = null;
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            int readInt = parcel.readInt();
            // Each nullable member is preceded by a presence flag
            textItemConfig = parcel.readInt() == 0 ? null : TextItemConfig.CREATOR.createFromParcel(parcel);
            Tag tag = parcel.readInt() == 0 ? null : Tag.CREATOR.createFromParcel(parcel);
            Properties properties = parcel.readInt() == 0 ? null : Properties.CREATOR.createFromParcel(parcel);
            // Lists are written as a presence flag, then a count, then each element, so a null
            // list and an empty list stay distinct.
            if (parcel.readInt() == 0) {
                arrayList = null;
            } else {
                int readInt2 = parcel.readInt();
                ArrayList arrayList3 = new ArrayList(readInt2);
                // The loop stops on equality with the count, so a negative count read from a
                // corrupt parcel never terminates normally.
                for (int i = 0; i != readInt2; i++) {
                    arrayList3.add(SubtitleItem.CREATOR.createFromParcel(parcel));
                }
                arrayList = arrayList3;
            }
            // The CTA list is last in the stream, so no further fields follow it.
            if (parcel.readInt() != 0) {
                int readInt3 = parcel.readInt();
                ArrayList arrayList4 = new ArrayList(readInt3);
                for (int i2 = 0; i2 != readInt3; i2++) {
                    arrayList4.add(CTA.CREATOR.createFromParcel(parcel));
                }
                arrayList2 = arrayList4;
            }
            return new UpgradeWizardWidgetData(readString, readString2, readString3, readInt, textItemConfig, tag, properties, arrayList, arrayList2);
        }

        @Override
        public final UpgradeWizardWidgetData[] newArray(int i) {
            return new UpgradeWizardWidgetData[i];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getBodyColor() {
        return this.bodyColor;
    }

    public final List<SubtitleItem> getContentList() {
        return this.contentList;
    }

    public final List<CTA> getCtaList() {
        return this.ctaList;
    }

    public final Properties getProperties() {
        return this.properties;
    }

    public final Tag getTag() {
        return this.tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getTitleColor() {
        return this.titleColor;
    }

    public final TextItemConfig getTitleObject() {
        return this.titleObject;
    }

    public final int getTitleSize() {
        return this.titleSize;
    }

    public UpgradeWizardWidgetData(String str, String str2, String str3, int i, TextItemConfig textItemConfig, Tag tag, Properties properties, List<SubtitleItem> list, List<CTA> list2) {
        this.bodyColor = str;
        this.title = str2;
        this.titleColor = str3;
        this.titleSize = i;
        this.titleObject = textItemConfig;
        this.tag = tag;
        this.properties = properties;
        this.contentList = list;
        this.ctaList = list2;
    }

    // Default-argument bridge: each set bit in i2 replaces the matching argument with its default
    public UpgradeWizardWidgetData(String str, String str2, String str3, int i, TextItemConfig textItemConfig, Tag tag, Properties properties, List list, List list2, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 8 defaults titleSize to 18; every other default is null.
        this((i2 & 1) != 0 ? null : str, (i2 & 2) != 0 ? null : str2, (i2 & 4) != 0 ? null : str3, (i2 & 8) != 0 ? 18 : i, (i2 & 16) != 0 ? null : textItemConfig, (i2 & 32) != 0 ? null : tag, (i2 & 64) != 0 ? null : properties, (i2 & 128) != 0 ? null : list, (i2 & 256) != 0 ? null : list2);
    }

    public UpgradeWizardWidgetData() {
        // Mask 511 sets all nine bits, so every argument takes its default: all nulls and
        // titleSize 18, not the 0 passed here.
        this(null, null, null, 0, null, null, null, null, null, 511, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpgradeWizardWidgetData)) {
            return false;
        }
        UpgradeWizardWidgetData upgradeWizardWidgetData = (UpgradeWizardWidgetData) obj;
        // Compares all nine fields, null-safely, matching the fields used in hashCode.
        if (!Intrinsics.areEqual(this.bodyColor, upgradeWizardWidgetData.bodyColor) || !Intrinsics.areEqual(this.title, upgradeWizardWidgetData.title) || !Intrinsics.areEqual(this.titleColor, upgradeWizardWidgetData.titleColor) || this.titleSize != upgradeWizardWidgetData.titleSize || !Intrinsics.areEqual(this.titleObject, upgradeWizardWidgetData.titleObject) || !Intrinsics.areEqual(this.tag, upgradeWizardWidgetData.tag) || !Intrinsics.areEqual(this.properties, upgradeWizardWidgetData.properties) || !Intrinsics.areEqual(this.contentList, upgradeWizardWidgetData.contentList) || !Intrinsics.areEqual(this.ctaList, upgradeWizardWidgetData.ctaList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.bodyColor;
        int i = 0;
        // Standard 31-multiplier combination; null fields contribute 0. For example, with only
        // titleSize 18 set, the result is 18 multiplied by 31 five times, one for each of the five
        // fields that follow it.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        str = this.title;
        int hashCode2;
        if (str == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str.hashCode();
        }
        hashCode = (hashCode + hashCode2) * 31;
        String str2 = this.titleColor;
        if (str2 == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = str2.hashCode();
        }
        hashCode = (((hashCode + hashCode2) * 31) + this.titleSize) * 31;
        TextItemConfig textItemConfig = this.titleObject;
        if (textItemConfig == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = textItemConfig.hashCode();
        }
        hashCode = (hashCode + hashCode2) * 31;
        Tag tag = this.tag;
        if (tag == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = tag.hashCode();
        }
        hashCode = (hashCode + hashCode2) * 31;
        Properties properties = this.properties;
        if (properties == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = properties.hashCode();
        }
        hashCode = (hashCode + hashCode2) * 31;
        List list = this.contentList;
        if (list == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = list.hashCode();
        }
        hashCode = (hashCode + hashCode2) * 31;
        list = this.ctaList;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "UpgradeWizardWidgetData(bgColor=" + this.bodyColor + ", title=" + this.title + ", titleColor=" + this.titleColor + ", titleSize=" + this.titleSize + ", titleObject=" + this.titleObject + ", tag=" + this.tag + ", properties=" + this.properties + ", contentList=" + this.contentList + ", ctaList=" + this.ctaList + ')';
    }

    /**
     * Each nullable object is preceded by 1 when present and 0 when null; strings and titleSize
     * are written directly.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.bodyColor);
        parcel.writeString(this.title);
        parcel.writeString(this.titleColor);
        parcel.writeInt(this.titleSize);
        TextItemConfig textItemConfig = this.titleObject;
        if (textItemConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            textItemConfig.writeToParcel(parcel, i);
        }
        Tag tag = this.tag;
        if (tag == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            tag.writeToParcel(parcel, i);
        }
        Properties properties = this.properties;
        if (properties == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            properties.writeToParcel(parcel, i);
        }
        List<SubtitleItem> list = this.contentList;
        if (list == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(list.size());
            // Elements must be non-null, because each is written by calling writeToParcel on it.
            for (SubtitleItem subtitleItem : list) {
                subtitleItem.writeToParcel(parcel, i);
            }
        }
        List<CTA> list2 = this.ctaList;
        if (list2 == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(list2.size());
        for (CTA cta : list2) {
            cta.writeToParcel(parcel, i);
        }
    }
}
