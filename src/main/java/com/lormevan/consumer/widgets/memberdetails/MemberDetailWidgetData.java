/*
 * Carries the content of a member detail widget: title text, color and size, an optional icon code
 * and icon color, an optional tag list, a divider flag and an optional list of bottom detail
 * items. Gson annotations map each field to a JSON key. The class is Parcelable, so the whole
 * tree, including nested Tag and WizardMemberDetail entries, can be written out and rebuilt.
 * writeToParcel and CREATOR follow one fixed field order, with 0/1 markers for nullable values and
 * a count before each list. MemberDetailWidgetView reads the getters to fill its layout.
 */
package com.lormevan.consumer.widgets.memberdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.widgets.shared.configs.Tag;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class MemberDetailWidgetData implements Parcelable {
    public static final Parcelable.Creator<MemberDetailWidgetData> CREATOR = new Parcelable.Creator<MemberDetailWidgetData>() {
        @Override
        public MemberDetailWidgetData createFromParcel(Parcel parcel) {
            ArrayList tags;
            ArrayList bottomInfoList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String titleText = parcel.readString();
            String titleColor = parcel.readString();
            int titleSize = parcel.readInt();
            // iconCode is nullable, so a marker int comes first. A 0 marker leaves it null; any
            // other value means the code itself follows.
            Integer iconCode = null;
            if (parcel.readInt() != 0) {
                iconCode = Integer.valueOf(parcel.readInt());
            }
            String iconColor = parcel.readString();
            // A 0 marker restores a null list. Otherwise a count follows and exactly that many Tag
            // entries are read. An empty list, written as marker 1 and count 0, therefore comes
            // back as an empty ArrayList, not null.
            if (parcel.readInt() == 0) {
                tags = null;
            } else {
                int tagCount = parcel.readInt();
                ArrayList tagList = new ArrayList(tagCount);
                int i = 0;
                while (i != tagCount) {
                    i++;
                    // Each Tag consumes its own fields from the shared stream. It must read
                    // exactly what Tag.writeToParcel wrote, or every later field here is misread.
                    tagList.add(Tag.CREATOR.createFromParcel(parcel));
                }
                tags = tagList;
            }
            // The divider flag sits between the two lists, matching its position in writeToParcel.
            boolean divider = parcel.readInt() != 0;
            if (parcel.readInt() == 0) {
                bottomInfoList = null;
            } else {
                int detailCount = parcel.readInt();
                ArrayList detailList = new ArrayList(detailCount);
                int j = 0;
                while (j != detailCount) {
                    j++;
                    // Uses the same scheme as tags: a marker, a count, then one WizardMemberDetail
                    // per entry.
                    detailList.add(WizardMemberDetail.CREATOR.createFromParcel(parcel));
                }
                bottomInfoList = detailList;
            }
            return new MemberDetailWidgetData(titleText, titleColor, titleSize, iconCode, iconColor, tags, divider, bottomInfoList);
        }
        @Override
        public MemberDetailWidgetData[] newArray(int size) {
            return new MemberDetailWidgetData[size];
        }
    };
    @SerializedName("title_text")
    public final String titleText;
    @SerializedName("title_color")
    public final String titleColor;
    @SerializedName("title_size")
    public final int titleSize;
    @SerializedName("icon_code")
    public final Integer iconCode;
    @SerializedName("icon_color")
    public final String iconColor;
    @SerializedName("tag")
    public final List<Tag> tags;
    @SerializedName("divider")
    public final boolean divider;
    @SerializedName("bottom_info_list")
    public final List<WizardMemberDetail> bottomInfoList;

    public final Integer getIconCode() {
        return this.iconCode;
    }

    public final String getIconColor() {
        return this.iconColor;
    }

    public final List<WizardMemberDetail> getBottomInfoList() {
        return this.bottomInfoList;
    }

    public final List<Tag> getTags() {
        return this.tags;
    }

    public final String getTitleText() {
        return this.titleText;
    }

    public final String getTitleColor() {
        return this.titleColor;
    }

    public final int getTitleSize() {
        return this.titleSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public MemberDetailWidgetData(String titleText, String titleColor, int titleSize, Integer iconCode, String iconColor, List<Tag> tags, boolean divider, List<WizardMemberDetail> bottomInfoList) {
        this.titleText = titleText;
        this.titleColor = titleColor;
        this.titleSize = titleSize;
        this.iconCode = iconCode;
        this.iconColor = iconColor;
        this.tags = tags;
        this.divider = divider;
        this.bottomInfoList = bottomInfoList;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public MemberDetailWidgetData(String titleText, String titleColor, int titleSize, Integer iconCode, String iconColor, List tags, boolean divider, List bottomInfoList, int mask, DefaultConstructorMarker marker) {
        // Bits map in argument order, from 1 for titleText to 128 for bottomInfoList. titleSize
        // defaults to 24, divider defaults to false, and every other field defaults to null.
        this((mask & 1) != 0 ? null : titleText, (mask & 2) != 0 ? null : titleColor, (mask & 4) != 0 ? 24 : titleSize, (mask & 8) != 0 ? null : iconCode, (mask & 16) != 0 ? null : iconColor, (mask & 32) != 0 ? null : tags, (mask & 64) != 0 ? false : divider, (mask & 128) != 0 ? null : bottomInfoList);
    }

    public MemberDetailWidgetData() {
        // Mask 255 sets all eight bits. The no-arg instance therefore has titleSize 24, divider
        // false and null in every other field, whatever values are passed here.
        this(null, null, 0, null, null, null, false, null, 255, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberDetailWidgetData)) {
            return false;
        }
        MemberDetailWidgetData memberDetailWidgetData = (MemberDetailWidgetData) obj;
        return Intrinsics.areEqual(this.titleText, memberDetailWidgetData.titleText) && Intrinsics.areEqual(this.titleColor, memberDetailWidgetData.titleColor) && this.titleSize == memberDetailWidgetData.titleSize && Intrinsics.areEqual(this.iconCode, memberDetailWidgetData.iconCode) && Intrinsics.areEqual(this.iconColor, memberDetailWidgetData.iconColor) && Intrinsics.areEqual(this.tags, memberDetailWidgetData.tags) && this.divider == memberDetailWidgetData.divider && Intrinsics.areEqual(this.bottomInfoList, memberDetailWidgetData.bottomInfoList);
    }

    @Override
    public int hashCode() {
        String title = this.titleText;
        int infoListHash = 0;
        int titleHash = (title == null ? 0 : title.hashCode()) * 31;
        String color = this.titleColor;
        // Each field is folded in with a multiply by 31, in declaration order. Nulls count as 0
        // and divider counts as 1 or 0. The lists contribute their own hashCode, so both list
        // order and element hashes affect the result.
        int sizeHash = (((titleHash + (color == null ? 0 : color.hashCode())) * 31) + this.titleSize) * 31;
        Integer code = this.iconCode;
        int iconCodeHash = (sizeHash + (code == null ? 0 : code.hashCode())) * 31;
        String iconColorValue = this.iconColor;
        int iconColorHash = (iconCodeHash + (iconColorValue == null ? 0 : iconColorValue.hashCode())) * 31;
        List<Tag> tagList = this.tags;
        int tagsHash = (iconColorHash + (tagList == null ? 0 : tagList.hashCode())) * 31;
        int dividerHash = (tagsHash + (this.divider ? 1 : 0)) * 31;
        List<WizardMemberDetail> infoList = this.bottomInfoList;
        if (infoList != null) {
            infoListHash = infoList.hashCode();
        }
        return dividerHash + infoListHash;
    }

    @Override
    public String toString() {
        return "MemberDetailWidgetData(title=" + this.titleText + ", titleColor=" + this.titleColor + ", titleSize=" + this.titleSize + ", iconCode=" + this.iconCode + ", iconColor=" + this.iconColor + ", tag=" + this.tags + ", showDivider=" + this.divider + ", infoList=" + this.bottomInfoList + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.titleText);
        out.writeString(this.titleColor);
        out.writeInt(this.titleSize);
        // Fields go out in the order CREATOR reads them: two strings, titleSize, then a marker and
        // the value for iconCode.
        Integer code = this.iconCode;
        if (code == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(code.intValue());
        }
        out.writeString(this.iconColor);
        List<Tag> tagList = this.tags;
        // A null list is written as a lone 0. A non-null list is written as 1, then its size, then
        // each element, so an empty list still writes 1 and 0.
        if (tagList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(tagList.size());
            for (Tag tag : tagList) {
                tag.writeToParcel(out, flags);
            }
        }
        out.writeInt(this.divider ? 1 : 0);
        List<WizardMemberDetail> infoList = this.bottomInfoList;
        if (infoList == null) {
            out.writeInt(0);
            // Returning right after the 0 marker ends the data for a null bottom list; nothing
            // follows, which is what the reader expects.
            return;
        }
        out.writeInt(1);
        out.writeInt(infoList.size());
        for (WizardMemberDetail detail : infoList) {
            detail.writeToParcel(out, flags);
        }
    }
}
