package unnamed

import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.wizardplus.model.Response
import com.lormevan.consumer.wizardplus.model.WizardPageResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The wizard plus plans page: fetched from its own endpoint or as a CTA's request describes, and
 * the last page kept for republishing.
 */
class WizardPlansRepository(
    val ioScope: CoroutineScope,
    val networkDataSource: WizardPlusNetworkDataSource = WizardPlusNetworkDataSource()
) {
    private var plansPage: WizardPageResponse? = null

    suspend fun fetchDefault(): Response<WizardPageResponse> = networkDataSource.fetchPlansPage()

    suspend fun fetchApi(cta: CTA): Response<WizardPageResponse?> = networkDataSource.fetchWizardResponseFromCTA(cta)

    fun cache(page: WizardPageResponse) {
        plansPage = page
    }

    fun cachedResponse(): WizardPageResponse? = plansPage
}
