/*
 * Inflates a row with a left label, a right EditText, a bottom line and an arrow icon, and styles
 * them once from XML attributes during construction. Setup reads each attribute into a field and
 * applies it to the child views; the setters and getters afterwards act on the EditText directly,
 * without updating those fields.
 */
package com.symerel.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevan.hotel.loginmodule.R
import kotlinx.android.synthetic.main.view_indicate_input.view.*

class IndicateInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    // Read from attributes in init(); null when the attribute is absent.
    private var mLeftTipText: String? = null
    private var mRightEditHintText: String? = null
    // Sizes in pixels; the default is 14sp converted for the current display.
    private var mLeftTipTextSize: Int = 0
    private var mRightEditTextSize: Int = 0
    private var mLeftTipTextColor: Int = 0
    private var mRightEditTextColor: Int = 0
    private var mRightEditHintTextColor: Int = 0
    // Defaults to false, so the right field is disabled unless the XML enables it.
    private var isEditEnable: Boolean = false
    // Defaults to true in init(), unlike the arrow, which defaults to false.
    private var isShowBottomLine: Boolean = false
    private var isShowArrow: Boolean = false


    init {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(context).inflate(R.layout.view_indicate_input, this)

        // Must be recycled after reading; every value below is copied out before recycle().
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicateInputView, defStyleAttr, 0)

        // 14sp becomes pixels via the display's scale; for example a scale of 2.5 gives 35f, and
        // toInt() truncates any fraction.
        val defaultTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, context.resources.displayMetrics).toInt()
        mLeftTipTextSize = typedArray.getDimensionPixelSize(R.styleable.IndicateInputView_left_tip_text_size, defaultTextSize)
        mRightEditTextSize = typedArray.getDimensionPixelSize(R.styleable.IndicateInputView_right_edit_text_size, defaultTextSize)

        mLeftTipTextColor = typedArray.getColor(R.styleable.IndicateInputView_left_tip_text_color, context.resources.getColor(R.color.color_666666))
        mRightEditTextColor = typedArray.getColor(R.styleable.IndicateInputView_right_edit_text_color, context.resources.getColor(R.color.color_333333))
        mRightEditHintTextColor = typedArray.getColor(R.styleable.IndicateInputView_right_edit_hint_text_color, context.resources.getColor(R.color.color_c0c0c0))

        isEditEnable = typedArray.getBoolean(R.styleable.IndicateInputView_right_edit_enable, false)

        isShowBottomLine = typedArray.getBoolean(R.styleable.IndicateInputView_bottom_line_show, true)
        isShowArrow = typedArray.getBoolean(R.styleable.IndicateInputView_arrow_show, false)

        mLeftTipText = typedArray.getString(R.styleable.IndicateInputView_left_tip_text)
        mRightEditHintText = typedArray.getString(R.styleable.IndicateInputView_right_edit_hint_text)

        // Released before the views are touched, which works because all values are now held in
        // fields.
        typedArray.recycle()

        leftTitle.text = mLeftTipText
        leftTitle.setTextColor(mLeftTipTextColor)
        // PX unit because the size is already in pixels; using SP here would scale it a second
        // time.
        leftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLeftTipTextSize.toFloat())

        editRight.setTextColor(mRightEditTextColor)
        editRight.setHintTextColor(mRightEditHintTextColor)
        editRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRightEditTextSize.toFloat())

        editRight.isEnabled = isEditEnable
        editRight.hint = mRightEditHintText

        // GONE also removes the line's space from the layout rather than just hiding it.
        line.visibility = if (isShowBottomLine) View.VISIBLE else View.GONE

        imgArrow.visibility = if (isShowArrow) View.VISIBLE else View.GONE
    }

    // Only changes the EditText; isEditEnable keeps its XML value.
    fun setEditEnable(enable: Boolean) {
        editRight.isEnabled = enable
    }

    fun setRightText(text: String?) {
        editRight.setText(text)
    }

    fun setRightHintText(text: String?) {
        editRight.hint = text
    }

    fun getRightEditText(): EditText {
        return editRight
    }

    // Copies the current text; an empty field gives an empty string.
    fun getRightText(): String {
        return editRight.text.toString()
    }

}
