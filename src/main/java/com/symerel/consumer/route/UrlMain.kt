/*
 * Holds the app-scheme route for the main tab screen, shared by MainHandler and MainRequest.
 */
package com.symerel.consumer.route

object UrlMain {
    val tabBarUrl: String = "cnoyoconsumer://home/mainEntrance/tabBarIdentifier"
}
