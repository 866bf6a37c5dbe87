/*
 * Holds process-wide inbox UI settings in a lazily created singleton: the adapter that renders
 * inbox messages and an optional message click listener, both plain mutable properties.
 */
package com.moengage.inbox.ui

import com.moengage.inbox.ui.adapter.InboxAdapter
import com.moengage.inbox.ui.adapter.sdkdefault.DefaultInboxAdapter
import com.moengage.inbox.ui.listener.OnMessageClickListener

class MoEInboxUiHelper private constructor() {

    private var inboxAdapterField: InboxAdapter? = null

    companion object {

        @Volatile
        private var instance: MoEInboxUiHelper? = null

        @JvmStatic
        fun getInstance(): MoEInboxUiHelper = instance ?: synchronized(MoEInboxUiHelper::class.java) {
            instance ?: MoEInboxUiHelper().also { instance = it }
        }
    }

    // Falls back to a new default adapter whenever no custom adapter has been set.
    var inboxAdapter: InboxAdapter?
        get() = inboxAdapterField ?: DefaultInboxAdapter()
        set(value) {
            inboxAdapterField = value
        }

    var onMessageClickListener: OnMessageClickListener? = null

}
