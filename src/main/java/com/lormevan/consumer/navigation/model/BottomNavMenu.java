/*
 * Models one bottom navigation entry: its id, label, cta, type, two icon codes, optional image
 * URL, badge flag and selected state. The model can be passed through a Parcel. getIconId picks
 * the active or inactive icon code from the selected flag and maps it through IconUtils. An
 * entry whose icon is not a drawable yields 0. equals and hashCode cover every field.
 */
package com.lormevan.consumer.navigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.IconUtils;
import unnamed.ResourceUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils;

public class BottomNavMenu extends BaseModel implements Parcelable {
    /**
     * Returned by getIconId when the mapped OyoIcon has isIcon set, so there is no drawable id.
     */
    public static final int INVALID_DRAWABLE_ID = 0;

    // ---------------------------------------------------------------------------------------------
    // Model
    // ---------------------------------------------------------------------------------------------

    public int id;
    public String text;
    public String cta;

    @Type
    public String type;

    @SerializedName("icon_code")
    public int iconCode;

    @SerializedName("active_icon_code")
    public int activeIconCode;

    @SerializedName("image_url")
    @Nullable
    public String imageUrl;

    @SerializedName("show_badge")
    public boolean showBadge;

    /**
     * Chooses whether getIconId uses activeIconCode or iconCode.
     */
    public boolean selected;

    // ---------------------------------------------------------------------------------------------
    // Getters
    // ---------------------------------------------------------------------------------------------

    public BottomNavMenu(Parcel in) {
        // The read order must match writeToParcel exactly: id, text, cta, type, iconCode,
        // activeIconCode, selected, showBadge, imageUrl. Reordering either side corrupts every
        // field after the change.
        id = in.readInt();
        text = in.readString();
        cta = in.readString();
        type = in.readString();
        iconCode = in.readInt();
        activeIconCode = in.readInt();
        // Booleans travel as bytes, and any nonzero byte reads as true.
        selected = in.readByte() != 0;
        showBadge = in.readByte() != 0;
        imageUrl = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public String getCta() {
        return cta;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIconId() {
        // For example, a selected entry with activeIconCode 7 resolves through
        // IconUtils.getIcon(7).
        return isSelected() ? getActiveIconId() : getInActiveIconId();
    }

    /** True when the menu's current icon is a font glyph rather than a drawable. */
    public boolean isIcon() {
        return IconUtils.getIcon(isSelected() ? activeIconCode : iconCode).isIcon;
    }

    /** The glyph of the menu's current font icon. */
    public String getIconText() {
        return ResourceUtils.getString(IconUtils.getIcon(isSelected() ? activeIconCode : iconCode).iconId);
    }

    private int getActiveIconId() {
        return getDrawableId(IconUtils.getIcon(activeIconCode));
    }

    private int getInActiveIconId() {
        return getDrawableId(IconUtils.getIcon(iconCode));
    }

    private int getDrawableId(OyoIcon oyoIcon) {
        // When isIcon is set, the iconId is ignored and 0 is returned in its place.
        if (oyoIcon.isIcon) {
            return INVALID_DRAWABLE_ID;
        } else {
            return oyoIcon.iconId;
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean hasImageUrl() {
        // False for both a null URL and an empty one.
        return !StringUtils.isNullOrEmpty(imageUrl);
    }

    public boolean hasBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeString(cta);
        dest.writeString(type);
        dest.writeInt(iconCode);
        dest.writeInt(activeIconCode);
        // Writes 1 or 0 so that the constructor's nonzero check reads the flag back.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (showBadge ? 1 : 0));
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BottomNavMenu> CREATOR = new Creator<BottomNavMenu>() {
        @Override
        public BottomNavMenu createFromParcel(Parcel in) {
            return new BottomNavMenu(in);
        }

        @Override
        public BottomNavMenu[] newArray(int size) {
            return new BottomNavMenu[size];
        }
    };

    //--------------------------------------------------------------------------------------------
    // Object methods : hashCode, equals, toString
    //--------------------------------------------------------------------------------------------

    @Override
    public String toString() {
        return "BottomNavMenu { " +
                "id = " + id +
                ", text = '" + text + '\'' +
                ", cta = '" + cta + '\'' +
                ", type = '" + type + '\'' +
                ", iconCode = " + iconCode +
                ", activeIconCode = " + activeIconCode +
                ", selected = " + selected +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so subclasses never compare equal.
        if (o == null || BottomNavMenu.class != o.getClass()) return false;

        BottomNavMenu that = (BottomNavMenu) o;

        if (id != that.id) return false;
        if (iconCode != that.iconCode) return false;
        if (activeIconCode != that.activeIconCode) return false;
        if (selected != that.selected) return false;
        if (showBadge != that.showBadge) return false;
        // String fields are compared null-safely, so two nulls count as equal.
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (cta != null ? !cta.equals(that.cta) : that.cta != null) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        return imageUrl != null ? imageUrl.equals(that.imageUrl) : that.imageUrl == null;

    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals compares, in the same 31-multiplier pattern.
        // Entries that are equal therefore get equal hashes.
        int result = id;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (cta != null ? cta.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + iconCode;
        result = 31 * result + activeIconCode;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (showBadge ? 1 : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }

    @StringDef ({
                        Type.HOME,
                        Type.MY_BOOKINGS,
                        Type.OFFER_ZONE,
                        Type.SAVED_HOTELS,
                        Type.REFERRALS,
                        Type.WIZARD,
                        Type.MY_ACCOUNT,
                        Type.CTA,
                })


    public @interface Type {

        // These literals are the values held in the type field.
        String HOME = "home";
        String MY_BOOKINGS = "my_booking";
        String OFFER_ZONE = "offer_zone";
        String SAVED_HOTELS = "saved_hotel";
        String REFERRALS = "referral";
        String WIZARD = "wizard";
        String MY_ACCOUNT = "my_account";
        String CTA = "cta";
    }
}
