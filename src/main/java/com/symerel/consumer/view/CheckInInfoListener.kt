/*
 * Callback contract for notifying that check-in information has changed.
 */
package com.symerel.consumer.view

interface CheckInInfoListener {
    fun onCheckInInfoChanged()
}
