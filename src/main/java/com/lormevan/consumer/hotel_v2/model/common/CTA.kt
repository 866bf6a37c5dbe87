/*
 * Models a call-to-action that Gson fills from JSON and that Android passes between components as
 * a Parcelable. The button text can arrive under either "text" or "title", and the transient
 * selected flag never comes from JSON. writeToParcel and CREATOR.createFromParcel must handle the
 * same fields in the same order. Each nullable number, boolean or nested object is preceded by a
 * 0/1 presence int. Selection is changed through the SelectionCta methods and survives parceling.
 * The hand-written equals and hashCode compare only part of the fields, while toString prints them
 * all.
 */
package com.lormevan.consumer.hotel_v2.model.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.home.v2.model.configs.CancelDialogModel
import com.lormevan.consumer.hotel_v2.model.bottomsheet.SelectionCta

/*
* model to easy control all ctas
* */

data class CTA(@SerializedName(value = "text", alternate = ["title"])
               var title: String? = null,
               val shortlisted: Boolean? = false,
               var category: String? = null,
               @CtaType
               val type: String? = null,
               @SerializedName("data")
               val ctaData: CTAData? = null,
               @SerializedName("sub_title")
               val subtitle: String? = null,
               @SerializedName("title_color")
               val titleColor: String? = null,
               @SerializedName("sub_title_color")
               val subtitleColor: String? = null,
               @SerializedName("icon_text")
               val iconText: String? = null,
               @SerializedName("icon_code")
               var iconCode: Int? = null,
               @SerializedName("icon_color")
               val iconColor: String? = null,
               @SerializedName("ic_link")
               val icLink: String? = null,
               @SerializedName("active_ic_link")
               val activeIcLink: String? = null,
               @SerializedName("active_icon_code")
               val activeIconCode: Int? = null,
               @SerializedName("is_enabled")
               val isEnabled: Boolean? = null,

               @SerializedName("swipe_title")
               val swipeText: String? = null,

               @Transient
               var selected: Boolean = false,

               @SerializedName("click_type")
               val clickType: String? = null,

               @SerializedName("bg_color")
               val bgColor: String? = null,

               @SerializedName("subtitle_allignment")
               val alignment: String? = null,

               @SerializedName("prepaid_payment_type")
               val prepaidPaymentCTAType:String? = null,

               @SerializedName("design_type")
               val designType: DesignType? = null,

        @SerializedName("cancel_dialog")
               val cancelDialog: CancelDialogModel? = null
) : Parcelable, SelectionCta {

    // Naming the companion CREATOR makes Kotlin emit the static CREATOR field on CTA that the
    // Parcelable mechanism looks up.
    companion object CREATOR : Parcelable.Creator<CTA> {
        override fun createFromParcel(parcel: Parcel): CTA {
            // Arguments are positional in constructor order, and that order must match the write
            // order in writeToParcel; one added, dropped or moved read shifts every later value. A
            // leading 0 yields null without reading further, and any other value reads the
            // payload. For example, shortlisted=true is stored as 1 then 1 and read back as true.
            return CTA(
                parcel.readString(),
                parcel.readInt().takeIf {it != 0}?.let {  parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { CTAData.CREATOR.createFromParcel(parcel)},
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf{it != 0}?.let{parcel.readInt()},
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
                parcel.readInt().takeIf { it != 0 }?.let {parcel.readInt() != 0},
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { DesignType.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { CancelDialogModel.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<CTA?> {
            return arrayOfNulls(size)
        }
    }

    // Ignores iconColor, icLink, activeIcLink, bgColor, designType and cancelDialog, so two CTAs
    // that differ only in those are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null class and fails here, so the cast below only ever sees CTA
        // instances.
        if (CTA::class.java != other?.javaClass) return false

        other as CTA

        if (title != other.title) return false
        if (shortlisted != other.shortlisted) return false
        if (category != other.category) return false
        if (type != other.type) return false
        if (ctaData != other.ctaData) return false
        if (subtitle != other.subtitle) return false
        if (titleColor != other.titleColor) return false
        if (subtitleColor != other.subtitleColor) return false
        if (iconText != other.iconText) return false
        if (iconCode != other.iconCode) return false
        if (activeIconCode != other.activeIconCode) return false
        if (isEnabled != other.isEnabled) return false
        if (swipeText != other.swipeText) return false
        // Selection takes part in equality, so calling setSelect on one of two otherwise equal
        // CTAs makes them unequal.
        if (selected != other.selected) return false
        if (alignment != other.alignment) return false
        if (prepaidPaymentCTAType != other.prepaidPaymentCTAType) return false
        if (clickType != other.clickType) return false

        return true
    }

    // Folds the same fields that equals compares as 31 * result + hash, using 0 for null, so equal
    // CTAs hash equally. With every nullable field null and selected false, the value stays 0
    // until selected adds false's hash of 1237. The last three steps then turn it into 1237 * 31^3
    // = 36851467.
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (shortlisted?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (ctaData?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (titleColor?.hashCode() ?: 0)
        result = 31 * result + (subtitleColor?.hashCode() ?: 0)
        result = 31 * result + (iconText?.hashCode() ?: 0)
        result = 31 * result + (iconCode ?: 0)
        result = 31 * result + (activeIconCode ?: 0)
        result = 31 * result + (isEnabled?.hashCode() ?: 0)
        result = 31 * result + (swipeText?.hashCode() ?: 0)
        // selected, title, category and iconCode are vars that feed this hash, so changing them on
        // a CTA already used as a set element or map key changes its hash.
        result = 31 * result + (selected.hashCode())
        result = 31 * result + (alignment?.hashCode() ?: 0)
        result = 31 * result + (prepaidPaymentCTAType?.hashCode() ?: 0)
        result = 31 * result + (clickType?.hashCode() ?: 0)
        return result
    }

    // Prints every constructor field, including the ones that equals and hashCode skip.
    override fun toString(): String {
        return "CTA(title=$title, shortlisted=$shortlisted, category=$category, type=$type" +
                ", ctaData=$ctaData, subtitle=$subtitle, titleColor=$titleColor, subtitleColor" +
                "=$subtitleColor, iconText=$iconText, iconCode=$iconCode, iconColor=$iconColor" +
                ", icLink=$icLink, activeIcLink=$activeIcLink, activeIconCode=$activeIconCode" +
                ", isEnabled=$isEnabled, swipeText=$swipeText, selected=$selected, clickType" +
                "=$clickType, bgColor=$bgColor, alignment=$alignment, prepaidPaymentCTAType" +
                "=$prepaidPaymentCTAType, designType=$designType, cancelDialog=$cancelDialog)"
    }

    // Backed by the transient selected field, so selection is lost on a Gson round trip but kept
    // across parceling.
    override fun isSelect(): Boolean {
        return selected
    }

    override fun setSelect(selected: Boolean) {
        this.selected = selected
    }

    // 0 declares no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Strings go through writeString, which accepts null itself. Nullable Booleans, Ints and
    // nested Parcelables get a presence int first, 0 for null and 1 otherwise, and then their
    // value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (shortlisted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((if (shortlisted) 1 else 0))
        }
        parcel.writeString(category)
        parcel.writeString(type)
        if (ctaData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // CTAData writes its fields inline into this same parcel, so its reader must consume
            // exactly those values before subtitle is read.
            ctaData.writeToParcel(parcel, flags)
        }
        parcel.writeString(subtitle)
        parcel.writeString(titleColor)
        parcel.writeString(subtitleColor)
        parcel.writeString(iconText)
        // iconCode is a var, so Kotlin cannot smart-cast it after the null check and needs !!,
        // while the val activeIconCode below is cast automatically.
        if (iconCode == null) { parcel.writeInt(0) }  else { parcel.writeInt(1); parcel.writeInt(iconCode!!) }
        parcel.writeString(iconColor)
        parcel.writeString(icLink)
        parcel.writeString(activeIcLink)
        if (activeIconCode == null) { parcel.writeInt(0) }  else { parcel.writeInt(1); parcel.writeInt(activeIconCode) }
        if (isEnabled == null) { parcel.writeInt(0) }  else { parcel.writeInt(1); parcel.writeInt(if (isEnabled) 1 else 0) }
        parcel.writeString(swipeText)
        // selected is a non-null Boolean, so it has no presence flag and takes exactly one int.
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeString(clickType)
        parcel.writeString(bgColor)
        parcel.writeString(alignment)
        parcel.writeString(prepaidPaymentCTAType)
        if (designType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            designType.writeToParcel(parcel, flags)
        }
        if (cancelDialog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // designType is written before cancelDialog, matching the order of the last two reads
            // in createFromParcel.
            cancelDialog.writeToParcel(parcel, flags)
        }
    }

}
