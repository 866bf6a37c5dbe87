/*
 * Configures the autocomplete search widget. Gson fills it from the "data", "data_source" and
 * "title" keys, and it identifies itself by a type string and the number 268. It crosses
 * components as a Parcel. writeToParcel writes a 0/1 presence flag, then any nested data, then
 * dataSource and title, and createFromParcel reads them back in the same order.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import unnamed.BooleanUtils
import com.google.gson.annotations.SerializedName

data class SearchPage1AutocompleteSearchConfig(
        @SerializedName("data")
        val data: SearchPage1AutocompleteSearchData?,
        @SerializedName("data_source")
        val dataSource: String?,
        @SerializedName("title")
        val title: String?
) : OyoWidgetConfig() {
    /**
     * This is declared outside the constructor, so data-class equals, hashCode and copy ignore it,
     * and the Parcel methods never write it. It stays null until setDealFlow is called, and the
     * getter reads it through BooleanUtils.orFalse.
     */
    private var isDealFlow: Boolean? = null

    fun isDealFlow(): Boolean = BooleanUtils.orFalse(isDealFlow)
    fun setDealFlow(isDealFlow: Boolean) {
        this.isDealFlow = isDealFlow
    }


    companion object CREATOR : Parcelable.Creator<SearchPage1AutocompleteSearchConfig> {
        override fun createFromParcel(parcel: Parcel): SearchPage1AutocompleteSearchConfig {
            return SearchPage1AutocompleteSearchConfig(
                    data = if (parcel.readInt() == 0) null else SearchPage1AutocompleteSearchData.CREATOR.createFromParcel(parcel),
                    dataSource = parcel.readString(),
                    title = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SearchPage1AutocompleteSearchConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun getType(): String = "autocomplete_search_widget"

    override fun getTypeInt(): Int = 268

    /**
     * The write order must mirror createFromParcel exactly. A field added to one side without the
     * other shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        data.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeString(dataSource)
        dest.writeString(title)
    }

}
