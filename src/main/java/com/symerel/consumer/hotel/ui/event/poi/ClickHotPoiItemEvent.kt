/*
 * Open click event for a hot POI item, carrying the dialog name and button name.
 */
package com.symerel.consumer.hotel.ui.event.poi

import cn.symerel.android.core.ui.track.UiEvent

open class ClickHotPoiItemEvent(
    val dialog_name: String,
    val buttonName: String
) : UiEvent()
