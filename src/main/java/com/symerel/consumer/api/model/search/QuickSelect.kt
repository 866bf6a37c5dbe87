/*
 * A quick-filter option that pairs a type with a name.
 */
package com.symerel.consumer.api.model.search

/**
 * 快捷方式
 */
class QuickSelect {
    var type: String? = null
    var name: String? = null
}
