package unnamed

import android.app.AlertDialog
import android.content.Context

/** Shows a hotel's rating: the hotel's name as title, its rating and an optional note below. */
class HotelRatingDialog(context: Context) : AlertDialog(context) {

    fun setRatingInfo(rating: String?, hotelName: String?, hotelId: Int?, note: String?) {
        setTitle(hotelName)
        setMessage(listOfNotNull(rating, note).joinToString("\n"))
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }
}
