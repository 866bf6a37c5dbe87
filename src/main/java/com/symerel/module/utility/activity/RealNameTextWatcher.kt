/*
 * Replaces every lowercase "x" with "X" in the ID card field of RealNameInfoActivity as text is
 * typed.
 */
package com.symerel.module.utility.activity

import android.text.Editable
import android.text.TextWatcher
import com.lormevan.hotel.loginmodule.R
import com.lormevan.hotel.loginmodule.widget.ClearEditText

class RealNameTextWatcher internal constructor(private val activity: RealNameInfoActivity) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        // Text with no lowercase "x" is left alone, so text that was already converted does not
        // trigger another rewrite.
        if (editable.toString().contains("x")) {
            val result = editable.toString().replace("x", "X")
            // The watcher is removed before setText and added back afterwards, so the rewrite does
            // not call afterTextChanged again. For example, "11010x" becomes "11010X" with the
            // cursor at the end.
            activity.findViewById<ClearEditText>(R.id.editIdCard).removeTextChangedListener(this)
            activity.findViewById<ClearEditText>(R.id.editIdCard).setText(result)
            activity.findViewById<ClearEditText>(R.id.editIdCard).setSelection(result.length)
            activity.findViewById<ClearEditText>(R.id.editIdCard).addTextChangedListener(this)

        }
    }
}
