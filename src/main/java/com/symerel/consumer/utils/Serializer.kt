/*
 * Wraps one shared Gson instance; the Type argument lets generic values such as List<String>
 * round-trip.
 */
package com.symerel.consumer.utils

import com.google.gson.Gson
import java.lang.reflect.Type

object Serializer {

    private val gson = Gson()

    fun toJson(any: Any, type: Type): String {
        return gson.toJson(any, type)
    }
    fun <T> fromJson(json: String, type: Type): T {
        return  gson.fromJson(json, type)
    }
}
