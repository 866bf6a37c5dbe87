/*
 * Shows the welfare long-click menu and returns false, so the long press is not marked as
 * consumed.
 */
package com.symerel.module.utility.activity

import android.view.View

internal class WelfareLongClickListener(private val activity: WelfareActivity) : View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        activity.showLongClickMenu()
        return false
    }
}
