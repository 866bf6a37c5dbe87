/*
 * Declares an empty singleton object that holds no members or state.
 */
package com.symerel.consumer.utils

object CharUtils {
}
