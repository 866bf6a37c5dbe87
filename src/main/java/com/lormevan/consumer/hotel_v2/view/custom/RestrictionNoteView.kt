/*
 * One restriction note of the hotel page: its text (as HTML when given so). A cancellation note tells
 * the listener its policies when tapped; a guest note asks it to open the guest terms.
 */
package com.lormevan.consumer.hotel_v2.view.custom

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevan.consumer.hotel_v2.model.RestrictionNotes
import unnamed.CancellationPolicyListener

class RestrictionNoteView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView = TextView(context)
    private var note: RestrictionNotes? = null
    private var listener: CancellationPolicyListener? = null

    init {
        orientation = VERTICAL
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener {
            val current = note ?: return@setOnClickListener
            when {
                current.cancellationInfo == true -> listener?.onPoliciesLoaded(current.text, current.policyInfoList)
                current.guestInfo == true -> listener?.onPoliciesError(current.text)
            }
        }
    }

    fun setData(data: RestrictionNotes?) {
        note = data
        textView.text = if (data?.textHtml != null) Html.fromHtml(data.textHtml) else data?.text
    }

    fun setClickListener(clickListener: CancellationPolicyListener?) {
        listener = clickListener
    }
}
