/*
 * A/B stat holding a key, value, creation time in whole seconds and experiment ids; the
 * constructor seeds the list with one id.
 */
package com.symerel.consumer.api.model.ab

import android.text.TextUtils

open class AbStat(key: String?, value: Int, experiment_id: String) {
    var key: String = ""
    var value: Int = 1
    var timestamp: Long = System.currentTimeMillis() / 1000
    var experiment_ids: MutableList<String> = ArrayList()

    init {
        // A null key leaves the default empty string.
        if (key != null) this.key = key
        this.value = value
        experiment_ids.add(experiment_id)
    }

    /**
     * Fails on an empty list or any empty id, e.g. an id of "".
     */
    fun validate(): Boolean {
        if (experiment_ids.size == 0) return false
        for (id in experiment_ids) {
            if (TextUtils.isEmpty(id)) return false
        }
        return true
    }
}
