/*
 * Pairs a property id with a string value and a date value.
 */
package com.lormevan.consumer.cn.model

data class PropertyModel(var propertyId: String?, var valueString: ValueModel?, var valueDate: ValueModel?)
