/*
 * Open click event for choosing a city on the POI page, using the base defaults.
 */
package com.symerel.consumer.hotel.ui.event.poi

import cn.symerel.android.core.ui.track.UiEvent

open class ClickPoiSelectCityEvent : UiEvent()
