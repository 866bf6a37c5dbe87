/*
 * Shows a booking's price breakdown in a dialog anchored to the bottom of the screen: a list of
 * amounts grouped by date, the original and payable totals, and discount rows. The caller must
 * call setData before show. show calls super.show() first, which runs onCreate on the first
 * display so the layout exists before any views are looked up. onCreate sizes the window and wires
 * the close actions. If there is no data, or its rateGroupByDateList is null, the dialog opens
 * with the layout's default contents.
 */
package com.symerel.consumer.booking.diglog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.symerel.consumer.booking.data.BookingData
import com.symerel.consumer.utils.ScreenUtils
import com.symerel.hotel.R
import com.scwang.smartrefresh.layout.util.DensityUtil

// 订单明细弹出框
class BookingOrderDetailDialog(context: Context) : Dialog(context, R.style.Hotel_Order_Dialog_Theme) {
    private var roomsAdapter: AmountDetailAdapter? = null
    private var mContext: Context? = null
    private var bookingData: BookingData? = null

    init {
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_booking_order_detail)
        // 弹框距顶部的高度
        val topStatusHeight: Int
        // Leaves a gap above the dialog. For example, on a device with density 3, 62dp is 186px,
        // so on a 2340px-tall screen the dialog is 2154px high.
        topStatusHeight = DensityUtil.dp2px(62f)
        // Places the window within the entire screen area, so the height computed below is
        // measured against the full screen.
        window?.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        val wl = window?.attributes
        wl?.gravity = Gravity.BOTTOM
        wl?.width = ScreenUtils.getScreenWidth(mContext)
        val screenHeight = ScreenUtils.getScreenHeight(mContext)
        wl?.height = screenHeight - topStatusHeight

        wl?.x = 0
        wl?.y = 0
        window?.attributes = wl
        setCanceledOnTouchOutside(true)
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        // Tapping the background view closes the dialog, matching the outside-touch cancel set
        // above.
        findViewById<View>(R.id.viewBg).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only stores the data. The views are filled on the next show(), so calling this while the
     * dialog is visible changes nothing on screen.
     */
    fun setData(bookingData: BookingData?) {
        this.bookingData = bookingData
    }

    override fun show() {
        super.show()
        val bookingData = bookingData ?: return
        if (bookingData.rateGroupByDateList == null){
            return
        }
        // The adapter is rebuilt on each show, so the list always reflects the most recently set
        // data.
        roomsAdapter = AmountDetailAdapter(context, bookingData.rateGroupByDateList)
        findViewById<RecyclerView>(R.id.lvBookingRoomAmount).apply {
            layoutManager = LinearLayoutManager(this@BookingOrderDetailDialog.context)
            adapter = roomsAdapter
        }
        findViewById<TextView>(R.id.tvBookingTotalRoomsAmount)?.text = "¥" + bookingData.originalPrice
        findViewById<TextView>(R.id.tvBookingPayAmount)?.text = "¥" + bookingData.totalPrice
        // Booking type "2" never shows the VIP discount row. For this type, the coupon amount
        // alone decides whether the discount section appears. Here memberCouponAmount must be
        // non-null and numeric.
        if ("2" == bookingData.bookingType) {
            // 隐藏VIP 折扣
            findViewById<LinearLayout>(R.id.llBookingVipDiscountAmount)?.visibility = View.GONE
            // 立减的价格
            val memberCouponAmount = bookingData.memberCouponAmount!!.toFloat()
            // For example, "5.00" parses to 5.0 and shows the discount and coupon rows, while "0"
            // hides them.
            if (memberCouponAmount > 0) {
                findViewById<LinearLayout>(R.id.layout_discount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvBookingTotalDiscountAmount)?.text = "-¥" + bookingData.totalDiscountMoney
                findViewById<LinearLayout>(R.id.llBookingCouponAmount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvBookingCouponAmount)?.text = "-¥" + bookingData.memberCouponAmount
                findViewById<View>(R.id.line_coupon_discount).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.layout_discount).visibility = View.GONE
                // Hidden rows are also cleared so values from an earlier show do not linger.
                findViewById<TextView>(R.id.tvBookingTotalDiscountAmount)?.text = ""
                findViewById<TextView>(R.id.tvBookingCouponAmount)?.text = ""
                findViewById<LinearLayout>(R.id.llBookingCouponAmount).visibility = View.GONE
                findViewById<View>(R.id.line_coupon_discount).visibility = View.GONE
            }
        } else {
            // For all other booking types, the discount section and the VIP row are always shown.
            // Only the coupon and oyoDiscount rows depend on the data.
            findViewById<LinearLayout>(R.id.layout_discount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBookingTotalDiscountAmount)?.text = "-¥" + bookingData.totalDiscountMoney
            findViewById<View>(R.id.line_coupon_discount).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.llBookingVipDiscountAmount)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvBookingVipDiscountAmount)?.text = "-¥" + bookingData.memberDiscountAmount
            // 立减的价格
            val memberCouponAmounts = bookingData.memberCouponAmount!!.toFloat()
            if (memberCouponAmounts > 0) {
                findViewById<LinearLayout>(R.id.llBookingCouponAmount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvBookingCouponAmount)?.text = "-¥" + bookingData.memberCouponAmount
            } else {
                findViewById<LinearLayout>(R.id.llBookingCouponAmount).visibility = View.GONE
                findViewById<TextView>(R.id.tvBookingCouponAmount)?.text = ""
            }
            // The row is hidden when oyoDiscount is null or an empty string, and shown with its
            // value otherwise.
            if (TextUtils.isEmpty(bookingData.oyoDiscount)) {
                findViewById<LinearLayout>(R.id.llBookingOYOCouponAmount).visibility = View.GONE
                findViewById<TextView>(R.id.tvBookingOYOCouponAmount)?.text = ""
            } else {
                findViewById<LinearLayout>(R.id.llBookingOYOCouponAmount).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvBookingOYOCouponAmount)?.text = "-¥" + bookingData.oyoDiscount
            }
        }
    }
}
