package unnamed

import com.lormevan.consumer.api.model.HomePageItem
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1Response

/**
 * The network calls of the first search page: its page content and a home page item by url.
 */
interface SearchPage1Api {
    suspend fun fetchSearchPage1(url: String): Resource<SearchPage1Response>

    suspend fun fetchHomePageItem(url: String): Resource<HomePageItem>
}
