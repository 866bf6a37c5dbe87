package unnamed

import androidx.annotation.ColorRes

/**
 * One row of a developer options list (a call, a log line or an analytics event): what the row
 * shows, and the raw text that is opened or shared from it.
 */
data class DevOptionsItemVM(
    val listTitle: String,
    val listSubTitle: String?,
    val status: String?,
    @ColorRes val statusColor: Int,
    val rawData: String
) {
    fun getShareText(): String = rawData
}
