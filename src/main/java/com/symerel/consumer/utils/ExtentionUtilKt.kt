@file:JvmName("ExtentionUtilKt")

package com.symerel.consumer.utils

import com.google.gson.reflect.TypeToken

// 获取带泛型参数的 Type，供 Gson 使用
inline fun <reified T> genericType() = object : TypeToken<T>() {}.type
