/*
 * Carries a referral summary made of an optional banner image, a list of milestone highlight
 * widgets and a list of share-app configs, filled by Gson from the JSON keys named in the
 * annotations, and flattens it into an Android Parcel. writeToParcel and CREATOR.createFromParcel
 * must handle the three fields in the same order and the same layout. Each field starts with a 0/1
 * presence flag. Each list then has its size, followed by its elements written with
 * writeParcelable.
 */
package com.lormevan.consumer.rewards.offers.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.milestone.model.FullImageDataModel

data class ReferralSummaryDataModel(
        @SerializedName("banner")
        val bannerImage: FullImageDataModel? = null,

        @SerializedName("ref_milestone_highlights")
        val referralMilestoneHighlights: List<OyoWidgetConfig>? = null,

        @SerializedName("share_app")
        val shareAppConfigs: List<ShareAppsWidgetsConfig>? = null

) : BaseModel(), Parcelable {
    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            // A null banner writes only the flag 0, so the reader creates nothing and goes
            // straight to the next flag.
            if (bannerImage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bannerImage.writeToParcel(this, i)
            }

            // For two highlights the stream is 1, 2, then two parcelables. An empty list writes 1,
            // 0 and reads back as an empty list rather than null, so null and empty stay distinct.
            if (referralMilestoneHighlights == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(referralMilestoneHighlights.size)
                for (t in referralMilestoneHighlights) {
                    // writeParcelable records each element's class name before its data, which is
                    // why the reader has to pass a class loader to readParcelable.
                    writeParcelable(t, i)
                }
            }

            if (shareAppConfigs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(shareAppConfigs.size)
                for (t in shareAppConfigs) {
                    writeParcelable(t, i)
                }
            }
        }
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralSummaryDataModel> = object : Parcelable.Creator<ReferralSummaryDataModel> {
            override fun newArray(i: Int): Array<ReferralSummaryDataModel?> {
                return arrayOfNulls(i)
            }

            override fun createFromParcel(parcel: Parcel): ReferralSummaryDataModel {
                val bannerImage: FullImageDataModel?
                var referralMilestoneHighlights: MutableList<OyoWidgetConfig>? = null
                var shareAppConfigs: MutableList<ShareAppsWidgetsConfig>? = null

                // Every readInt here must consume the ints in exactly the order writeToParcel
                // wrote them. Reading out of order would treat a size or flag as the wrong value
                // and misread everything after it.
                if (parcel.readInt() == 0) {
                    bannerImage = null
                } else {
                    bannerImage = parcelableCreator<FullImageDataModel>().createFromParcel(parcel)
                }

                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    // The size written ahead of the elements pre-sizes the list and bounds the
                    // loop.
                    referralMilestoneHighlights = ArrayList(size)
                    for (i in 0 until size) {
                        // This class's class loader resolves the element class name that
                        // writeParcelable recorded.
                        referralMilestoneHighlights.add(parcel.readParcelable(ReferralSummaryDataModel::class.java.classLoader))
                    }
                }

                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    shareAppConfigs = ArrayList(size)
                    for (i in 0 until size) {
                        shareAppConfigs.add(parcel.readParcelable(ReferralSummaryDataModel::class.java.classLoader))
                    }
                }
                return ReferralSummaryDataModel(
                        bannerImage,
                        referralMilestoneHighlights,
                        shareAppConfigs
                )
            }
        }
    }
}
