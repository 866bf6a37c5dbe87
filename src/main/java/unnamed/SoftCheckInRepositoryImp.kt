package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTARequest
import com.lormevan.consumer.softcheckin.model.SoftCheckInBody
import com.lormevan.consumer.softcheckin.model.SoftCheckInScreenResponse
import com.lormevan.consumer.softcheckin.model.WinnersResponse

class SoftCheckInRepositoryImp : SoftCheckInRepository {
    private val headerWidgets = ArrayList<OyoWidgetConfig>()
    private val sideWidgets = ArrayList<OyoWidgetConfig>()
    private val stickyWidgets = ArrayList<OyoWidgetConfig>()
    private val contentWidgets = ArrayList<OyoWidgetConfig>()
    private val winnersWidgets = ArrayList<OyoWidgetConfig>()

    /**
     * Null until setExtraParams is called; whatever is stored here is passed on every later
     * fetchScreenData call.
     */
    private var extraParams: List<Pair<String, *>>? = null

    /**
     * Any exception from the data source is reported and turned into a null result, so callers
     * must treat null as failure rather than expect a throw.
     */
    override suspend fun fetchCtaScreenData(request: CTARequest): Resource<SoftCheckInScreenResponse>? {
        return try {
            SoftCheckInDataSource.fetchSoftCheckInScreenData(request)
        } catch (e: Exception) {
            DebugLogger2.reportThrowable(e)
            null
        }
    }

    override suspend fun fetchScreenData(screenUrl: String, requestBody: SoftCheckInBody): Resource<SoftCheckInScreenResponse>? {
        return try {
            SoftCheckInDataSource.submitSoftCheckIn(screenUrl, requestBody, extraParams)
        } catch (e: Exception) {
            DebugLogger2.reportThrowable(e)
            null
        }
    }

    override suspend fun fetchWinnersData(screenUrl: String, requestBody: SoftCheckInBody): Resource<WinnersResponse>? {
        return try {
            SoftCheckInDataSource.fetchWinners(screenUrl, requestBody)
        } catch (e: Exception) {
            DebugLogger2.reportThrowable(e)
            null
        }
    }

    /**
     * The getters return the backing lists themselves, not copies, so a caller that edits the
     * returned list changes repository state.
     */
    override fun getHeaderWidgets(): ArrayList<OyoWidgetConfig> {
        return headerWidgets
    }

    override fun getSideWidgets(): ArrayList<OyoWidgetConfig> {
        return sideWidgets
    }

    override fun getContentWidgets(): ArrayList<OyoWidgetConfig> {
        return contentWidgets
    }

    override fun getStickyWidgets(): ArrayList<OyoWidgetConfig> {
        return stickyWidgets
    }

    override fun getWinnersWidgets(): ArrayList<OyoWidgetConfig> {
        return winnersWidgets
    }

    override fun setExtraParams(extraParams : List<Pair<String, *>>) {
        this.extraParams = extraParams
    }

    /**
     * Clearing first makes each setter a replace, not an append; passing an empty list leaves the
     * section empty.
     */
    override fun setHeaderWidgets(headerWidgets: List<OyoWidgetConfig>) {
        clearHeaderWidgets()
        // Elements are copied into the owned list, so later changes to the caller's list are not
        // seen here.
        this.headerWidgets.addAll(headerWidgets)
    }

    override fun setSideWidgets(contentWidgets: List<OyoWidgetConfig>) {
        clearSideWidgets()
        this.sideWidgets.addAll(contentWidgets)
    }

    override fun setContentWidgets(contentWidgets: List<OyoWidgetConfig>) {
        clearContentWidgets()
        this.contentWidgets.addAll(contentWidgets)
    }

    override fun setStickyWidgets(stickyRawWidget: List<OyoWidgetConfig>) {
        clearStickyWidgets()
        this.stickyWidgets.addAll(stickyRawWidget)
    }

    override fun setWinnersWidgets(winnersWidgets: List<OyoWidgetConfig>) {
        clearWinnersWidgets()
        this.winnersWidgets.addAll(winnersWidgets)
    }

    override fun clearHeaderWidgets() {
        headerWidgets.clear()
    }

    override fun clearSideWidgets() {
        sideWidgets.clear()
    }

    override fun clearContentWidgets() {
        contentWidgets.clear()
    }

    override fun clearStickyWidgets() {
        stickyWidgets.clear()
    }

    /**
     * Not an override, so it is reachable only through this concrete type, unlike the other clear
     * methods.
     */
    fun clearWinnersWidgets() {
        winnersWidgets.clear()
    }


}
