package cn.symerel.android.core.modules

/**
 * One push message as the push receivers hand it to the push route: its text, the channel it came
 * through, whether it was tapped (1) or only arrived (2), and the key-value pairs it carried (a
 * "url" among them is where a tap leads).
 */
class PushMessageBean {
    var messageId: String? = null
    var title: String? = null
    var content: String? = null
    var pushChannel: String? = null
    var messageType: Int = 0
    var extra: Map<String, String>? = null
}
