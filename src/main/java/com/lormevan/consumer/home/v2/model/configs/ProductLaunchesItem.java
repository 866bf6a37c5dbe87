/*
 * Holds the data for one product-launch card: action and image URLs, a title, a description, title
 * and tag image URLs, an optional nested Tag with text and two colour strings, and an integer deal
 * id. Instances move between Android components as Parcelables. writeToParcel flattens the fields
 * in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order, recursing into Tag through writeParcelable and readParcelable. equals compares the
 * string fields and the tag by value, where null equals only null. Tag applies the same
 * field-by-field equality to its three strings.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProductLaunchesItem implements Parcelable {

    @SerializedName("action_url") public String actionUrl;
    @SerializedName("image_url") public String imageUrl;
    public String title;
    public String description;
    @SerializedName("title_image_url") public String titleUrl;
    @SerializedName("tag_image_url") public String tagImageUrl;
    public Tag tag;
    @SerializedName("deal_id") public int dealId;

    /**
     * No-arg constructor leaves every reference field null and dealId at 0. Values are filled in
     * afterwards through the public fields or the setters.
     */
    public ProductLaunchesItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, including titleUrl before
     * description. A Parcel carries no field names, so moving one read or write without the other
     * shifts every later value into the wrong field.
     */
    public ProductLaunchesItem(Parcel in) {
        this.actionUrl = in.readString();
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.titleUrl = in.readString();
        this.description = in.readString();
        this.tagImageUrl = in.readString();
        // Tag's class loader is passed so the nested Parcelable can be rebuilt. A tag that was
        // null when written comes back as null.
        this.tag = in.readParcelable(Tag.class.getClassLoader());
        this.dealId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<ProductLaunchesItem> CREATOR = new Parcelable.Creator<ProductLaunchesItem>() {
        @Override
        public ProductLaunchesItem createFromParcel(Parcel source) {
            return new ProductLaunchesItem(source);
        }

        @Override
        public ProductLaunchesItem[] newArray(int size) {
            return new ProductLaunchesItem[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing exact classes instead of using instanceof keeps equality symmetric when an
        // instance of a subclass is compared with this class.
        if (obj == null || ProductLaunchesItem.class != obj.getClass()) {
            return false;
        }

        ProductLaunchesItem complexMerchandisingItem = (ProductLaunchesItem) obj;

        // Each check follows one pattern: if this side is null the other must be null too,
        // otherwise String.equals decides. For example, titles "A" and null differ, while null and
        // null match and the check moves on to the next field.
        if (actionUrl != null ? !actionUrl.equals(complexMerchandisingItem.getActionUrl())
                : complexMerchandisingItem.getActionUrl() != null) {
            return false;
        }

        if (imageUrl != null ? !imageUrl.equals(complexMerchandisingItem.getImageUrl())
                : complexMerchandisingItem.getImageUrl() != null) {
            return false;
        }

        if (title != null ? !title.equals(complexMerchandisingItem.title)
                : complexMerchandisingItem.title != null) {
            return false;
        }

        if (titleUrl != null ? !titleUrl.equals(complexMerchandisingItem.titleUrl)
                : complexMerchandisingItem.titleUrl != null) {
            return false;
        }

        if (description != null ? !description.equals(complexMerchandisingItem.description)
                : complexMerchandisingItem.description != null) {
            return false;
        }

        if (tagImageUrl != null ? !tagImageUrl.equals(complexMerchandisingItem.tagImageUrl)
                : complexMerchandisingItem.tagImageUrl != null) {
            return false;
        }
        // The last comparison is decided by Tag.equals, so two items holding separately built tags
        // with the same text and colours still compare equal.
        return tag != null ? tag.equals(complexMerchandisingItem.tag)
                : complexMerchandisingItem.tag == null;
    }

    @Override
    public int hashCode() {
        int result = actionUrl != null ? actionUrl.hashCode() : 0;
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (titleUrl != null ? titleUrl.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (tagImageUrl != null ? tagImageUrl.hashCode() : 0);
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        return result;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public int getDealId() {
        return dealId;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Tag getTag() {
        return tag;
    }

    public String getTagImageUrl() {
        return tagImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    public void setTagImageUrl(String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    @Override
    public String toString() {
        // Builds a debug string by concatenation, so any null field, including a null tag, prints
        // as the text null.
        return "ProductLaunchesItem{"
                + "actionUrl='" + actionUrl + '\''
                + ", imageUrl='" + imageUrl + '\''
                + ", title='" + title + '\''
                + ", description='" + description + '\''
                + ", tagImageUrl='" + tagImageUrl + '\''
                + ", tag=" + tag
                + '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.actionUrl);
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.titleUrl);
        dest.writeString(this.description);
        dest.writeString(this.tagImageUrl);
        dest.writeParcelable(this.tag, flags);
        dest.writeInt(this.dealId);
    }

    /**
     * Label data for the card, kept as its own Parcelable so the outer item can nest it with
     * writeParcelable.
     */
    public static class Tag implements Parcelable {
        public String text;
        @SerializedName("bg_color") public String bgColor;
        @SerializedName("text_color") public String textColor;

        public Tag() {
        }

        /**
         * Reads text, bgColor and textColor in the same order writeToParcel writes them. Swapping
         * any two here alone would silently exchange their values.
         */
        public Tag(Parcel in) {
            this.text = in.readString();
            this.bgColor = in.readString();
            this.textColor = in.readString();
        }

        public static final Parcelable.Creator<Tag> CREATOR = new Parcelable.Creator<Tag>() {
            @Override
            public Tag createFromParcel(Parcel source) {
                return new Tag(source);
            }

            @Override
            public Tag[] newArray(int size) {
                return new Tag[size];
            }
        };

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }

            if (obj == null || Tag.class != obj.getClass()) {
                return false;
            }

            Tag tag = (Tag) obj;

            // The same null-or-equals rule applies to each field, so all three strings must match
            // for two tags to be equal.
            if (text != null ? !text.equals(tag.getText()) : tag.getText() != null) {
                return false;
            }

            if (bgColor != null ? !bgColor.equals(tag.getBgColor()) : tag.getBgColor() != null) {
                return false;
            }

            return textColor != null ? textColor.equals(tag.getTextColor())
                    : tag.getTextColor() == null;
        }

        @Override
        public int hashCode() {
            int result = text != null ? text.hashCode() : 0;
            result = 31 * result + (bgColor != null ? bgColor.hashCode() : 0);
            result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
            return result;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getText() {
            return text;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        @Override
        public String toString() {
            return "Tag{"
                    + "text='" + text + '\''
                    + ", bgColor='" + bgColor + '\''
                    + ", textColor='" + textColor + '\''
                    + '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.text);
            dest.writeString(this.bgColor);
            dest.writeString(this.textColor);
        }
    }
}
