package unnamed

import com.lormevan.consumer.hotel_v2.model.MrcItem

/**
 * Rules for the room category (MRC) list of the hotel page.
 */
object MrcHelper {

    /**
     * Rows show their rate plans expanded only when every room category has rate plans to show,
     * so the list keeps one layout.
     */
    fun checkEligibility(items: List<MrcItem>?): Boolean {
        if (items.isNullOrEmpty()) return false
        return items.all { !it.ratePlanList.isNullOrEmpty() }
    }
}
