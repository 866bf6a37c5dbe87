/*
 * A singleton Runnable that, each time it runs, sends a "property_viewed" Intent through the
 * BroadcastSender built from the AppController instance.
 */
package com.lormevan.consumer.hotel_v2.presenter

import android.content.Intent

import com.lormevan.consumer.AppController

import unnamed.BroadcastSender

object PropertyViewedBroadcaster : Runnable {

    override fun run() {
        val broadcastSender = BroadcastSender.getInstance(AppController.getInstance())

        broadcastSender.sendBroadcast(Intent("property_viewed"))
    }
}
