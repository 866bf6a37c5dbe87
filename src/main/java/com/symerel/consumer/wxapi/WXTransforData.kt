/*
 * Holds a mutable, nullable integer pair named type and code.
 */
package com.symerel.consumer.wxapi

data class WXTransforData(var type: Int?, var code: Int?)
