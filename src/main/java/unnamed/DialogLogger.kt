/*
 * Sends an analytics event for a CTA click on the given coroutine scope, adding the CTA's title
 * and category as custom dimensions.
 */
package unnamed

import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DialogLogger(private val ioScope: CoroutineScope) : EcommerceAnalytics() {
    fun logCtaClick(cta: CTA?, screenName: String, getcategory: String? = null, getaction: String? = null) {
        // Returns at once, while the dimension map is built and the event is sent inside ioScope.
        ioScope.launch {
            val gaDimensionMap = GaDimensionMap()
            // Custom dimension slots for the CTA title and category
            gaDimensionMap.putNonNullValue(182, cta?.title)
            gaDimensionMap.putNonNullValue(190, cta?.category)
            sendEvent(screenName, getcategory, getaction, gaDimensionMap)
        }
    }
}
