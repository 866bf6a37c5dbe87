/*
 * Wraps a single nullable, mutable string value.
 */
package com.lormevan.consumer.cn.model

data class ValueModel(
        var value: String?
)
