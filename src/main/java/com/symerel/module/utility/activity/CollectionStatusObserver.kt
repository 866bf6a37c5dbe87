/*
 * Keeps a collect icon in step with the collection status of one CollectionRespList after a
 * request ends.
 */
package com.symerel.module.utility.activity

import android.widget.ImageView
import com.symerel.consumer.api.model.utility.CollectionRespList
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver

class CollectionStatusObserver internal constructor(private val list: CollectionRespList, private val view: ImageView) : BaseObserver<Any>() {

    override fun onFailure(s: String?, s1: String?, s2: String?) {
        // The status is unchanged on failure, so the icon is reset to match it: selected exactly
        // when the status is not "1".
        view.isSelected = !("1" == list.COLLECTSTATUS)
        super.onFailure(s, s1, s2)
    }

    override fun onSuccess(`object`: Any?) {
        var isSelect = false
        // Example: a status of "1" becomes "2" and the icon is selected. Any other value, null
        // included, becomes "1" and the icon is deselected.
        if ("1" == list.COLLECTSTATUS) {
            list.COLLECTSTATUS = "2"
            isSelect = true
        } else {
            list.COLLECTSTATUS = "1"
            isSelect = false
        }
        view.isSelected = isSelect
    }
}
