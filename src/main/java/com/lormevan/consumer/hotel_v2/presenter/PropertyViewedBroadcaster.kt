/*
 * A singleton Runnable that, each time it runs, sends a "property_viewed" Intent through the
 * LocalBroadcastManager built from the AppController instance.
 */
package com.lormevan.consumer.hotel_v2.presenter

import android.content.Intent

import com.lormevan.consumer.AppController

import androidx.localbroadcastmanager.content.LocalBroadcastManager

object PropertyViewedBroadcaster : Runnable {

    override fun run() {
        val broadcastSender = LocalBroadcastManager.getInstance(AppController.getInstance())

        broadcastSender.sendBroadcast(Intent("property_viewed"))
    }
}
