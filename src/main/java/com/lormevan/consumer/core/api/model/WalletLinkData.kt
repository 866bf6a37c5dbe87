/*
 * Carries a wallet-linking payload that Gson fills from JSON, and passes it between Android
 * components as a Parcelable. writeToParcel writes the four strings in field order and then the
 * JSON element through JsonNodeParcelHelper. createFromParcel reads them back in that same order,
 * so the two methods must change together.
 */
package com.lormevan.consumer.core.api.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.JsonNodeParcelHelper
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

data class WalletLinkData(
  @SerializedName("linking_type")
  val type: String?,
  @SerializedName("method")
  val method: String?,
  @SerializedName("redirect_uri")
  val redirectUri: String?,
  @SerializedName("callback_url")
  val endUrl: String?,
  @SerializedName("data")
  val data: JsonElement?
) : BaseModel(), Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.run {
      writeString(type)
      writeString(method)
      writeString(redirectUri)
      writeString(endUrl)
      // The data element goes last through JsonNodeParcelHelper, so its read must stay the final
      // read.
      JsonNodeParcelHelper.write(data, this, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<WalletLinkData> {
    /**
     * The reads are positional: the four readString calls fill type, method, redirectUri and
     * endUrl in constructor order, matching the writes.
     */
    override fun createFromParcel(parcel: Parcel): WalletLinkData {
      return parcel.run {
        WalletLinkData(
          readString(),
          readString(),
          readString(),
          readString(),
          JsonNodeParcelHelper.read(this)
        )
      }
    }

    override fun newArray(size: Int): Array<WalletLinkData?> {
        return arrayOfNulls(size)
    }
}
}
