/*
 * Holds one OAuth login choice that Gson fills from the snake_case JSON keys, and carries it
 * between Android components as a Parcelable. writeToParcel writes the seven fields in declaration
 * order, and the private Parcel constructor reads them back in that same order, so any field
 * change must be made in both places. The nullable icon code is stored as a presence int followed
 * by the value, because Parcel has no nullable int.
 */
package com.lormevan.consumer.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.auth.model.LoginOption

data class OAuthLoginOption(
        @SerializedName("option_name") val name: String? = null,
        @SerializedName("label") val label: String? = null,
        @SerializedName("label_color") val labelColor: String? = null,
        @SerializedName("long_label") val longLabel: String? = null,
        @SerializedName("icon_code") val iconCode: Int? = null,
        @SerializedName("bg_color") val backgroundColor: String? = null,
        @SerializedName("link") var link: String? = null): LoginOption() {

    override fun getType(): Int {
        return 4
    }

    /**
     * A null name gives analytics an empty string rather than null.
     */
    override fun getLabelForAnalytics(): String = name ?: ""

    override fun describeContents(): Int {
        return 0
    }

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(this.name)
		out.writeString(this.label)
		out.writeString(this.labelColor)
		out.writeString(this.longLabel)
		// Presence flag precedes the optional icon code
		when(iconCode) {
			// A null code writes only the 0 flag. A code of 7 writes 1 and then 7, which is two
			// ints.
			null -> out.writeInt(0)
			else -> {
				out.writeInt(1)
				out.writeInt(iconCode)
			}
		}
		out.writeString(this.backgroundColor)
		out.writeString(this.link)
	}

	/**
	 * The companion is named CREATOR so that the Android Parcelable machinery can find it.
	 */
	companion object CREATOR : Parcelable.Creator<OAuthLoginOption> {
		override fun createFromParcel(parcel: Parcel): OAuthLoginOption {
			return OAuthLoginOption(parcel)
		}

		override fun newArray(size: Int): Array<OAuthLoginOption?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * A 0 flag yields null without reading another int, and any other flag reads the icon code
	 * next, which keeps the later strings aligned.
	 */
	private constructor(parcel: Parcel) : this(parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),when(parcel.readInt()) {
                                                                                                                                                    0 -> null
                                                                                                                                                    else -> parcel.readInt()
                                                                                                                                                   },parcel.readString(),parcel.readString()) {
	}
}
