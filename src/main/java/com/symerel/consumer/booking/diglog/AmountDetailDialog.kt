/*
 * Shows a centred dialog with a total amount above a per-date breakdown of RateGroupByDate rows.
 * All setup happens in onCreate. There the window is sized, the close icon and outside taps are
 * made to dismiss, tvAmount gets the total, and an AmountDetailAdapter over list fills the
 * RecyclerView. totalAmount and list are read only there, so changing them after the dialog is
 * created does not refresh what it shows.
 */
package com.symerel.consumer.booking.diglog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.symerel.booking.R
import com.symerel.consumer.api.model.hotel.RateGroupByDate
import com.symerel.consumer.decoration.SpaceDecoration
import unnamed.BaseDialog
import com.symerel.consumer.utils.ScreenUtils

class AmountDetailDialog(context: Context, var totalAmount: String?, var list: List<RateGroupByDate>) : BaseDialog(context) {


    /**
     * Null until onCreate runs; after that it holds the adapter built from list.
     */
    var adapter: AmountDetailAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_amount_detail)

        // window is dereferenced with !!, so this throws if the dialog has no window. The
        // attributes are read, edited and assigned back so the new gravity and size apply.
        var windowAttributes = window!!.attributes
        windowAttributes.gravity = Gravity.CENTER
        // Full screen width minus 16 dp on each side: if dpToPx returns 48 for 16, a 1080-pixel
        // screen gives 1080 - 96 = 984.
        windowAttributes.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPx(context, 16f) * 2
        windowAttributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = windowAttributes
        setCanceledOnTouchOutside(true)

        findViewById<ImageView>(R.id.imvClose)?.setOnClickListener { view ->
            dismiss()
        }

        // A null totalAmount is rendered by the string template as the text null after the
        // currency sign.
        findViewById<TextView>(R.id.tvAmount)?.text = "¥$totalAmount"

        adapter = AmountDetailAdapter(context, list)
        // Each lookup uses !!, so a layout without recycleView throws a NullPointerException here.
        findViewById<RecyclerView>(R.id.recycleView)!!.layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycleView)!!.addItemDecoration(SpaceDecoration(16f))
        findViewById<RecyclerView>(R.id.recycleView)!!.adapter = adapter
    }

}
