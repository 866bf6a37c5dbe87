/*
 * Shows a room-count picker pinned to the bottom of the screen at full width, with radio buttons
 * for 1, 2 and 3. The button for selectedRoom starts checked. Tapping a button passes its number
 * to callback and then closes the dialog.
 */
package com.symerel.consumer.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import unnamed.BaseDialog
import com.symerel.hotel.R
import io.reactivex.functions.Consumer

class RoomSelectDialog(
    context: Context,
    private var selectedRoom: Int,
    val callback: Consumer<Int>?
) : BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_room_select)
        val wlp = window!!.attributes
        wlp.gravity = Gravity.BOTTOM//设置dialog显示在屏幕底部
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT//设置dialog的宽度为当前手机屏幕的宽度
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT

        window!!.attributes = wlp
        // Any value other than 2 or 3, such as 0 or 5, checks the first button, so one button is
        // always checked.
        when(selectedRoom){
            2 -> findViewById<RadioButton>(R.id.radio2)!!
            3 -> findViewById<RadioButton>(R.id.radio3)!!
            else -> findViewById<RadioButton>(R.id.radio1)!!
        }!!.isChecked = true

        findViewById<RadioButton>(R.id.radio1)!!
            .setOnClickListener {
                // With a null callback, a tap only closes the dialog; the callback runs before
                // dismiss.
                callback?.accept(1)
                dismiss()
            }

        findViewById<RadioButton>(R.id.radio2)!!
            .setOnClickListener {
                callback?.accept(2)
                dismiss()
            }
        findViewById<RadioButton>(R.id.radio3)!!
            .setOnClickListener {
                callback?.accept(3)
                dismiss()
            }

        // Closing here never calls callback, so the caller's value stays as it was.
        findViewById<ImageView>(R.id.imvClose)!!
            .setOnClickListener { dismiss() }
    }
}
