/*
 * Passes a caller-given button name to UiEvent and keeps the nullable hotel id and name.
 */
package com.symerel.module.utility.ui.event.collection

import cn.symerel.android.core.ui.track.UiEvent

class ClickCollectionEvent(private val buttonName: String?, val hotelId: Int?, val hotelName: String?)
    : UiEvent(buttonName){
}
