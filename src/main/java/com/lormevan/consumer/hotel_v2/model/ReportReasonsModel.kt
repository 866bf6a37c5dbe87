/*
 * One reason the report sheet offers; the "others" reason opens a text box when picked.
 */
package com.lormevan.consumer.hotel_v2.model

data class ReportReasonsModel(val reason: String?, val isOthers: Boolean = false)
