/*
 * Holds a hotel's id and name for HidingScrollListener's visibility events.
 */
package com.symerel.consumer.util

class ScrollHotel(private var id: Int?, private var name: String?) {

    fun getId(): Int? {
        return id
    }

    fun getName(): String? {
        return name
    }
}
