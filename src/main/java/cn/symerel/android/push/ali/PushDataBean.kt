/*
 * Mutable push message payload: the Int fields default to 0, the other fields to null.
 */
package cn.symerel.android.push.ali

class PushDataBean {
    var open: Int = 0
    var msg_id: String? = null
    var type: Int = 0
    var title: String? = null
    var content: String? = null
    var ext: ExtBean? = null
    var notification_channel: String? = null
    var remind: Int = 0


}
