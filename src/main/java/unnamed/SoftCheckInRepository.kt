package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTARequest
import com.lormevan.consumer.softcheckin.model.SoftCheckInBody
import com.lormevan.consumer.softcheckin.model.SoftCheckInScreenResponse
import com.lormevan.consumer.softcheckin.model.WinnersResponse

/**
 * Soft check-in data: the screen and winners requests, and the widget sections of the current
 * screen (header, side, content, sticky) kept between them.
 */
interface SoftCheckInRepository {
    suspend fun fetchCtaScreenData(request: CTARequest): Resource<SoftCheckInScreenResponse>?

    suspend fun fetchScreenData(screenUrl: String, requestBody: SoftCheckInBody): Resource<SoftCheckInScreenResponse>?

    suspend fun fetchWinnersData(screenUrl: String, requestBody: SoftCheckInBody): Resource<WinnersResponse>?

    fun getHeaderWidgets(): ArrayList<OyoWidgetConfig>

    fun getSideWidgets(): ArrayList<OyoWidgetConfig>

    fun getContentWidgets(): ArrayList<OyoWidgetConfig>

    fun getStickyWidgets(): ArrayList<OyoWidgetConfig>

    fun getWinnersWidgets(): ArrayList<OyoWidgetConfig>

    fun setExtraParams(extraParams: List<Pair<String, *>>)

    fun setHeaderWidgets(headerWidgets: List<OyoWidgetConfig>)

    fun setSideWidgets(contentWidgets: List<OyoWidgetConfig>)

    fun setContentWidgets(contentWidgets: List<OyoWidgetConfig>)

    fun setStickyWidgets(stickyRawWidget: List<OyoWidgetConfig>)

    fun setWinnersWidgets(winnersWidgets: List<OyoWidgetConfig>)

    fun clearHeaderWidgets()

    fun clearSideWidgets()

    fun clearContentWidgets()

    fun clearStickyWidgets()
}
