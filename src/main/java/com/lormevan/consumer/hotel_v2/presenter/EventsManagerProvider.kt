/*
 * A factory function that builds a fresh EventsManager on every call.
 */
package com.lormevan.consumer.hotel_v2.presenter

import unnamed.EventsManager

object EventsManagerProvider : () -> EventsManager {

    override fun invoke() = EventsManager()
}
