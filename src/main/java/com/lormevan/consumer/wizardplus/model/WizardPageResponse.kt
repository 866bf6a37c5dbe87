/*
 * Page response model with an optional page config and two optional lists of widget configs,
 * mapped by Gson and carried across a Parcel. Each of the three fields is written as an int flag,
 * and each list is written as a count followed by every widget through writeParcelable. The
 * creator reads the fields back in the same order, using a helper that reads the count and then
 * that many widgets.
 */
package com.lormevan.consumer.wizardplus.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardPageConfig

data class WizardPageResponse(
   @SerializedName("page_config")
   var pageConfig: WizardPageConfig? = null,
   @SerializedName("header_widgets")
   val headerWidgetsList:List<OyoWidgetConfig>? = null,
   @SerializedName("content_widgets")
   val contentWidgetList: List<OyoWidgetConfig>? = null
):BaseModel(),Parcelable {
    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (pageConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The safe call is needed because pageConfig is a var, so Kotlin cannot smart-cast it
            // after the null check.
            pageConfig?.writeToParcel(out, flags)
        }

        if (headerWidgetsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(headerWidgetsList.size)
            headerWidgetsList.forEach {
                // writeParcelable records each widget's class name, so the reader can rebuild the
                // concrete subtype.
                out.writeParcelable(it,flags)
            }
        }

        if (contentWidgetList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(contentWidgetList.size)
            contentWidgetList.forEach {
                out.writeParcelable(it,flags)
            }
        }
    }

    private class WizardPageResponseCreator : Parcelable.Creator<WizardPageResponse> {
        override fun newArray(size: Int): Array<WizardPageResponse?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): WizardPageResponse {
            return WizardPageResponse(
                    pageConfig =  if (parcel.readInt() == 0) null else WizardPageConfig.CREATOR.createFromParcel(parcel),
                    headerWidgetsList = if (parcel.readInt() ==0) null else readWidgets(parcel),
                    contentWidgetList = if (parcel.readInt() == 0) null else readWidgets(parcel)
            )
        }

        // reads a size followed by that many widget configs
        private fun readWidgets(parcel: Parcel): List<OyoWidgetConfig> {
            val size = parcel.readInt()
            val widgets = ArrayList<OyoWidgetConfig>(size)
            for (index in 0 until size) {
                // Uses this class's loader to find the widget subclasses; a list written as flag 1
                // and size 2 reads back two widgets here.
                widgets.add(parcel.readParcelable(WizardPageResponse::class.java.classLoader))
            }
            return widgets
        }
    }

    companion object {
        @JvmField
        @Suppress("UNUSED")
        val CREATOR: Parcelable.Creator<WizardPageResponse> = WizardPageResponseCreator()
    }

}
