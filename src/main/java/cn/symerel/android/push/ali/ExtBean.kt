/*
 * Holds a push message's extra data, which is only a nullable url.
 */
package cn.symerel.android.push.ali

class ExtBean {
    var url: String? = null
}
