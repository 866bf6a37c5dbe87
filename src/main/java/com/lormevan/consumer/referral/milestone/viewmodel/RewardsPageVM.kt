/*
 * Bundles a category id, a contest id and an optional list of RewardsFilter items into a
 * Parcelable page state. writeToParcel flattens the list with presence markers and lets each
 * filter write itself. CREATOR reads everything back in the same order and rebuilds each filter
 * through RewardsFilter.CREATOR. Two lists of filters count as equal when the filters in each
 * position have matching types.
 */
package com.lormevan.consumer.referral.milestone.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.lormevan.consumer.core.api.model.BaseModel
import com.lormevan.consumer.referral.milestone.model.RewardsFilter

data class RewardsPageVM(
  val categoryId: String? = null,
  val contestId: String? = null,
  var filters: List<RewardsFilter?>? = null
) : BaseModel(), Parcelable {

  override fun describeContents() = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RewardsPageVM) return false
    if (categoryId != other.categoryId) return false
    if (contestId != other.contestId) return false
    if (filters != other.filters) return false
    return true
  }

  override fun hashCode(): Int {
    var result = categoryId?.hashCode() ?: 0
    result = 31 * result + (contestId?.hashCode() ?: 0)
    // filters is a var, so assigning a new list changes the hash of a page already held in a
    // hash-based collection.
    result = 31 * result + (filters?.hashCode() ?: 0)
    return result
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(categoryId)
      writeString(contestId)
      // A null list writes 0. Otherwise the method writes 1 and the size, then for each element
      // either 0 for null or 1 followed by the filter's fields. For example, [A, null] writes 1,
      // 2, 1, A's fields, 0.
      if (filters == null) writeInt(0) else let {
        writeInt(1)
        writeInt(filters!!.size)
        filters!!.forEach { rewardsFilter ->
          if (rewardsFilter == null) writeInt(0) else let {
            writeInt(1)
            rewardsFilter.writeToParcel(parcel, flags)
          }
        }
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RewardsPageVM> {
      override fun createFromParcel(parcel: Parcel) = RewardsPageVM(
        parcel.readString(), parcel.readString(),
        if (parcel.readInt() == 0) null else let {
          val size = parcel.readInt()
          val filters = ArrayList<RewardsFilter?>(size)
          for (x in 0 until size) {
            filters.add(if (parcel.readInt() == 0) null else RewardsFilter.CREATOR.createFromParcel(parcel))
          }
          filters
        })

      override fun newArray(size: Int) = arrayOfNulls<RewardsPageVM>(size)
    }
  }
}
