/*
 * Mutable hotel record whose phone visibility comes from a string flag.
 */
package com.symerel.consumer.api.model.hotel

data class HooVoBean(
    var phone: String? = null,
    var imgPath: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var isSatisfiedForShowPhoneNoFlag: String? = null
) {

    val isShowPhone:Boolean
        get() {
            // Only the exact string "1" yields true; null or any other value yields false.
            return "1" == isSatisfiedForShowPhoneNoFlag
        }
}
