package unnamed

import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.search_v2.network.model.GaParamsList

/**
 * The analytics context of a search results page: its ids, journey, dimension maps and the
 * details of each hotel.
 */
interface GaEventProvider {
    val searchId: String
    val pageGaData: GaDimensionMap
    val searchGaData: GaDimensionMap
    val requestIdText: String
    val journeyPathText: String

    fun buildGaDataForIdPair(hotelId: Int?, position: Int?): GaDimensionMap?

    fun getCaptains(hotelIdInt: Int?): GaParamsList.Captains?

    fun getHotelBadgeCombinedText(hotelIdInt: Int?): String?
}
