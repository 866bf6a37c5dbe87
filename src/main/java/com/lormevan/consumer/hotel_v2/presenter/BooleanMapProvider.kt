/*
 * A factory function that returns a new, empty String-to-Boolean HashMap on every call.
 */
package com.lormevan.consumer.hotel_v2.presenter

object BooleanMapProvider : () -> HashMap<String, Boolean> {

    override fun invoke() = HashMap<String, Boolean>()
}
