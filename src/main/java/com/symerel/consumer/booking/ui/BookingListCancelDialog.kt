/*
 * A dialog that lists cancellation options as radio rows and passes the user's choices to a
 * presenter. onCreate inflates the layout and binds the action button, progress bar and items
 * container. setUpItems then fills the container, reusing existing rows and inflating new ones
 * through timeItemView. A row click sends its position tag to the presenter, and the action button
 * sends the stored booking number. onStop disposes the observer and drops the presenter, so later
 * clicks do nothing until setPresenter is called again.
 */
package com.symerel.consumer.booking.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.symerel.booking.R
import com.symerel.consumer.booking.presenter.BookingsListPresenter
import com.symerel.consumer.booking.viewmodel.BookingCancelItemVM
import com.symerel.consumer.booking.viewmodel.BookingCancelVM
import com.lormevan.consumer.ui.view.OyoProgressBar
import com.lormevan.consumer.ui.view.OyoRadioButton
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.BaseDialog
import unnamed.CollectionUtil
import unnamed.DisposableDataObserver

@NBSInstrumented
class BookingListCancelDialog(context: Activity) : BaseDialog(context), View.OnClickListener {

    private var mPresenter: BookingsListPresenter? = null
    private var bookingsNo: String? = null
    private var itemsContainer: ViewGroup? = null
    private var action: TextView? = null
    private var progressBar: OyoProgressBar? = null
    private var mObserver: DisposableDataObserver<BookingCancelVM>? = null

    fun setBookingsNo(bookingsNo: String) {
        this.bookingsNo = bookingsNo
    }

    fun setPresenter(presenter: BookingsListPresenter) {
        this.mPresenter = presenter
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(activity).inflate(R.layout.booking_cancellation_dialog, null, false)
        progressBar = view.findViewById<View>(R.id.progress_bar) as OyoProgressBar
        action = view.findViewById<View>(R.id.action) as TextView
        itemsContainer = view.findViewById<View>(R.id.items_container) as ViewGroup
        progressBar?.visibility = View.GONE
        action?.setOnClickListener(this)
        setContentView(view)
    }

    override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
        if (mObserver != null) {
            mObserver!!.dispose()
            mObserver = null
        }
        mPresenter = null
    }

    /**
     * Rows are matched to items by index, so repeated calls rebind rows in place and inflate only
     * the missing ones. For example, with 3 existing rows and 5 items, rows 0 to 2 are rebound and
     * rows 3 and 4 are added. A selectedItemPosition outside the item range leaves every radio
     * unchecked.
     */
    internal fun setUpItems(items: ArrayList<BookingCancelItemVM>, selectedItemPosition: Int) {
        // An empty list clears every row and binds nothing.
        if (CollectionUtil.isEmpty(items)) {
            itemsContainer?.removeAllViews()
            return
        }
        val size = items.size
        for (i in 0 until size) {
            var itemView: View? = itemsContainer?.getChildAt(i)
            if (itemView == null) {
                itemView = timeItemView
                itemsContainer?.addView(itemView, i)
            }
            val item = items[i]
            setUpTimeItemView(itemView, item, i, i == selectedItemPosition)
        }
        // Drop views left over from a longer previous list
        if (itemsContainer != null && itemsContainer!!.childCount != items.size) {
            // The loop leaves at least items.size children, so the count removed is never
            // negative. For example, 5 children and 3 items removes 2 views, starting at index 3.
            itemsContainer!!.removeViews(items.size, itemsContainer!!.childCount - items.size)
        }
    }

    private fun setUpTimeItemView(itemView: View, item: BookingCancelItemVM, position: Int, isChecked: Boolean) {
        (itemView.findViewById<View>(R.id.text) as TextView).text = item.text
        (itemView.findViewById<View>(R.id.radio_button) as OyoRadioButton).isChecked = isChecked
        // onClick reads this index back and sends it to onCancellationItemSelected.
        itemView.setTag(position)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The handler body runs between these enter and exit calls, and the click is reported to
        // tracking before the exit call.
        NBSActionInstrumentation.onClickEventEnter(v, this)
        when (v.id) {
            // A row click is forwarded only when its tag is an Int, which setUpTimeItemView sets.
            R.id.cancel_item_view -> if (mPresenter != null && v.tag != null && v.tag is Int) {
                mPresenter!!.onCancellationItemSelected(v.tag as Int)
            }
            R.id.action -> if (mPresenter != null) {
                // bookingsNo is passed as it is, which is null if setBookingsNo was never called.
                mPresenter!!.onCancelBookingClick(bookingsNo)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        NBSActionInstrumentation.onClickEventExit()
    }

    /**
     * Each read of this getter inflates a new row. The row takes its layout params from
     * itemsContainer but is not attached to it, so setUpItems adds it. The radio style is set
     * here, and clicks on the row go to this dialog's onClick.
     */
    private val timeItemView: View
        get() {
            val view = LayoutInflater.from(context).inflate(R.layout.booking_cancel_item_view, itemsContainer, false) as ViewGroup
            val button = view.findViewById<View>(R.id.radio_button) as OyoRadioButton
            button.setRadioStyle(true)
            view.setOnClickListener(this)
            return view
        }
}
