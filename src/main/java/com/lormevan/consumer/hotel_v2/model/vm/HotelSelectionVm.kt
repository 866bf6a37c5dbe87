/*
 * Holds the label text and color for a hotel selection control; unless passed in, both come from
 * resource lookups made each time an instance is created.
 */
package com.lormevan.consumer.hotel_v2.model.vm

import androidx.annotation.ColorInt
import com.lormevan.consumer.R
import unnamed.ResourceUtils

data class HotelSelectionVm(
    val text: String = ResourceUtils.getString(R.string.select),
    @ColorInt val textColor: Int = ResourceUtils.getColor(R.color.red)
)
