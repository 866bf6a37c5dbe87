/*
 * Enables the exchange button only when the typed code, with spaces removed, is longer than 11
 * characters; the other two watcher callbacks do nothing.
 */
package com.symerel.module.utility.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import com.lormevan.hotel.loginmodule.R

class CouponsExchangeTextWatcher(private val activity: CouponsExchangeActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Spaces are removed before counting, so "1234 5678 9012" becomes 12 characters and
        // enables the button, while 11 characters leave it disabled.
        activity.findViewById<Button>(R.id.couponsExchangeBtn).isEnabled = !TextUtils.isEmpty(activity.findViewById<EditText>(R.id.couponsExchangeCode).text.toString().replace(" ","")) && activity.findViewById<EditText>(R.id.couponsExchangeCode).text.toString().replace(" ","").length > 11
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
