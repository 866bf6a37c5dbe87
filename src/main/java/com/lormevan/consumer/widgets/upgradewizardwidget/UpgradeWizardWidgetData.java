/*
 * Holds the content of an upgrade wizard widget, mapped from JSON keys through Gson's
 * SerializedName and passed between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must handle the fields in the same order: three strings, the
 * title size, three optional nested objects each behind a presence flag, then two optional lists
 * each behind a presence flag and a count. equals, hashCode and toString cover all nine fields.
 * The default-argument constructor fills unset fields with null, or with 18 for the title size.
 */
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

public final class UpgradeWizardWidgetData implements Parcelable {
    /**
     * Used by the Android framework to rebuild instances from a Parcel, so it must stay in step
     * with writeToParcel.
     */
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
    /**
     * Written and read as a plain int with no presence flag, unlike the object and list fields.
     */
    @SerializedName(value = "title_size")
    public final int titleSize;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Any mismatch would
     * shift every later read.
     */
    private static final class ParcelCreator implements Creator<UpgradeWizardWidgetData> {
        @Override
        public final UpgradeWizardWidgetData createFromParcel(Parcel parcel) {
            TextItemConfig textItemConfig = null;
            // Throws with the name parcel if the framework hands in null.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            List contentList;
            List ctaList = null;
            String bodyColor = parcel.readString();
            String title = parcel.readString();
            String titleColor = parcel.readString();
            int titleSize = parcel.readInt();
            // Each nullable member is preceded by a presence flag
            textItemConfig = parcel.readInt() == 0 ? null : TextItemConfig.CREATOR.createFromParcel(parcel);
            Tag tag = parcel.readInt() == 0 ? null : Tag.CREATOR.createFromParcel(parcel);
            Properties properties = parcel.readInt() == 0 ? null : Properties.CREATOR.createFromParcel(parcel);
            // Content list layout: a flag of 0 means null. Otherwise a count n follows, then n
            // SubtitleItem records. A flag of 1 with a count of 0 gives an empty list, which stays
            // distinct from null.
            if (parcel.readInt() == 0) {
                contentList = null;
            } else {
                int contentCount = parcel.readInt();
                ArrayList contentItems = new ArrayList(contentCount);
                // The != test assumes a non-negative count; ArrayList's constructor already throws
                // on a negative one.
                for (int i = 0; i != contentCount; i++) {
                    contentItems.add(SubtitleItem.CREATOR.createFromParcel(parcel));
                }
                contentList = contentItems;
            }
            // The CTA list uses the same flag, count and records layout; ctaList keeps its null
            // initializer when the flag is 0.
            if (parcel.readInt() != 0) {
                int ctaCount = parcel.readInt();
                ArrayList ctaItems = new ArrayList(ctaCount);
                for (int i = 0; i != ctaCount; i++) {
                    ctaItems.add(CTA.CREATOR.createFromParcel(parcel));
                }
                ctaList = ctaItems;
            }
            return new UpgradeWizardWidgetData(bodyColor, title, titleColor, titleSize, textItemConfig, tag, properties, contentList, ctaList);
        }

        @Override
        public final UpgradeWizardWidgetData[] newArray(int size) {
            // Lets the framework allocate typed arrays of this class.
            return new UpgradeWizardWidgetData[size];
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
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

    /**
     * Stores the arguments as given. The lists are kept by reference, so later changes to a passed
     * list show through this object.
     */
    public UpgradeWizardWidgetData(String bodyColor, String title, String titleColor, int titleSize, TextItemConfig titleObject, Tag tag, Properties properties, List<SubtitleItem> contentList, List<CTA> ctaList) {
        this.bodyColor = bodyColor;
        this.title = title;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
        this.titleObject = titleObject;
        this.tag = tag;
        this.properties = properties;
        this.contentList = contentList;
        this.ctaList = ctaList;
    }

    // Default-argument bridge: each set bit in mask replaces the matching argument with its default
    public UpgradeWizardWidgetData(String bodyColor, String title, String titleColor, int titleSize, TextItemConfig titleObject, Tag tag, Properties properties, List contentList, List ctaList, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 8 keeps every given argument except titleSize, which becomes 18; mask
        // 0 keeps all arguments.
        this((mask & 1) != 0 ? null : bodyColor, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : titleColor, (mask & 8) != 0 ? 18 : titleSize, (mask & 16) != 0 ? null : titleObject, (mask & 32) != 0 ? null : tag, (mask & 64) != 0 ? null : properties, (mask & 128) != 0 ? null : contentList, (mask & 256) != 0 ? null : ctaList);
    }

    public UpgradeWizardWidgetData() {
        // 511 sets all nine mask bits (1 through 256), so every field takes its default. The
        // result is eight nulls and a title size of 18, not the 0 passed here.
        this(null, null, null, 0, null, null, null, null, null, 511, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpgradeWizardWidgetData)) {
            return false;
        }
        UpgradeWizardWidgetData upgradeWizardWidgetData = (UpgradeWizardWidgetData) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the lists
        // compare element by element.
        if (!Intrinsics.areEqual(this.bodyColor, upgradeWizardWidgetData.bodyColor) || !Intrinsics.areEqual(this.title, upgradeWizardWidgetData.title) || !Intrinsics.areEqual(this.titleColor, upgradeWizardWidgetData.titleColor) || this.titleSize != upgradeWizardWidgetData.titleSize || !Intrinsics.areEqual(this.titleObject, upgradeWizardWidgetData.titleObject) || !Intrinsics.areEqual(this.tag, upgradeWizardWidgetData.tag) || !Intrinsics.areEqual(this.properties, upgradeWizardWidgetData.properties) || !Intrinsics.areEqual(this.contentList, upgradeWizardWidgetData.contentList) || !Intrinsics.areEqual(this.ctaList, upgradeWizardWidgetData.ctaList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order with a multiplier of 31, counting a null as 0.
        // For the no-argument instance only titleSize is set. The first three steps give 0, then
        // (0 + 18) * 31 = 558, and four more multiplications by 31 give 17298, 536238, 16623378
        // and 515324718.
        String str = this.bodyColor;
        int i = 0;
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
        // The body color appears under the label bgColor in this text.
        return "UpgradeWizardWidgetData(bgColor=" + this.bodyColor + ", title=" + this.title + ", titleColor=" + this.titleColor + ", titleSize=" + this.titleSize + ", titleObject=" + this.titleObject + ", tag=" + this.tag + ", properties=" + this.properties + ", contentList=" + this.contentList + ", ctaList=" + this.ctaList + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The null check reports the parameter under the name out.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.bodyColor);
        parcel.writeString(this.title);
        parcel.writeString(this.titleColor);
        parcel.writeInt(this.titleSize);
        // Each optional nested object is written as a lone flag 0, or as flag 1 followed by its
        // own parcel data.
        TextItemConfig textItemConfig = this.titleObject;
        if (textItemConfig == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            textItemConfig.writeToParcel(parcel, flags);
        }
        Tag tag = this.tag;
        if (tag == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            tag.writeToParcel(parcel, flags);
        }
        Properties properties = this.properties;
        if (properties == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            properties.writeToParcel(parcel, flags);
        }
        // A list of two SubtitleItems is written as 1, 2, then the two records; a null list is
        // written as a single 0.
        List<SubtitleItem> contentList = this.contentList;
        if (contentList == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(contentList.size());
            for (SubtitleItem subtitleItem : contentList) {
                subtitleItem.writeToParcel(parcel, flags);
            }
        }
        List<CTA> ctaList = this.ctaList;
        // Returning right after the flag keeps the null case from writing a count.
        if (ctaList == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        parcel.writeInt(ctaList.size());
        for (CTA cta : ctaList) {
            cta.writeToParcel(parcel, flags);
        }
    }
}
