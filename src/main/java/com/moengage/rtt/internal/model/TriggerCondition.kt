/*
 * Pairs an event name with a JSONObject that holds the condition for that event.
 */
package com.moengage.rtt.internal.model

import org.json.JSONObject

internal data class TriggerCondition(val eventName: String, val condition: JSONObject)
