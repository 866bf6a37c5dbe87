/*
 * Builds route URLs by appending a service name to one shared scheme prefix.
 */
package com.symerel.consumer.openapi

object UrlCommon {
    val BASE_MODULE = "cnoyoconsumer://Service/"

    val URL_ShARE = BASE_MODULE + "share"

}
