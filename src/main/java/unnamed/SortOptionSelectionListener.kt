/*
 * Forwards a picked sort option to the dialog's listener, if any, then dismisses the dialog.
 */
package unnamed

import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption

class SortOptionSelectionListener(private val dialog: SortOptionDialog) : SortOptionItemListener {
    override fun onSortOptionSelected(sortOption: SortOption) {
        dialog.listener?.onSortOptionApplied(sortOption)
        dialog.dismiss()
    }

}
