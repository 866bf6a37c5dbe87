package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig

/**
 * The booking page's cancel flow as a fragment, so it survives with the page's fragment manager:
 * its dialog is the cancel sheet (BookingCancelDialog) for the booking's cancel data, reporting
 * to the page's cancel navigator. The sheet lists no hotel restrictions, so the config handed in
 * is not shown.
 */
class BookingCancelFlowDialog : DialogFragment() {

    private var cancelData: BookingCancelData? = null
    private var navigator: BookingCancelNavigator? = null

    fun setCancelData(data: BookingCancelData) {
        cancelData = data
    }

    fun setRestrictionsConfig(config: HotelRestrictionsConfig?) {
    }

    fun setNavigator(navigator: BookingCancelNavigator?) {
        this.navigator = navigator
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BookingCancelDialog(requireActivity() as BaseActivity).also {
            it.setListener(navigator)
            it.setCancelData(cancelData)
        }
    }
}
