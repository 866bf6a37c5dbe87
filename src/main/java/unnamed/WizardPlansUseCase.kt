/*
 * Drives a plans page. It fetches page data on ioScope, turns the header and content widget lists
 * into prepared widgets, caches the result in the repository and publishes fresh copies through
 * live data. CTAs from the page are routed by category into payment, terms, plan selection or
 * dismiss events, and payment CTAs are also logged. Calls share lastCta, which retry uses to
 * repeat the last fetch, and source, which setSource must fill before a payment CTA for it to
 * reach the payment config.
 */
package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.payament.model.WizardPlusPaymentModel
import com.lormevan.consumer.payament.order.WizardPaymentConfig
import com.lormevan.consumer.wizardplus.model.Response
import com.lormevan.consumer.wizardplus.model.WizardPageResponse
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardPageConfig
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardTncPageConfig
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WizardPlansUseCase(
    private val ioScope: CoroutineScope,
    private val uiScope: CoroutineScope,
    private val widgetFactory: WidgetBinder,
    private val repo: WizardPlansRepository = WizardPlansRepository(ioScope),
    private val logger: GaTracker = GaTracker(ioScope),
    private val utils: WizardPaymentConfigFactory = WizardPaymentConfigFactory()
) {

    val headerWidgets = SingleLiveEvent<List<OyoWidgetConfig>>()
    val contentWidgets = SingleLiveEvent<List<OyoWidgetConfig>>()
    val pageConfig = SingleLiveEvent<WizardPageConfig>()
    val dismissEvent = MutableLiveData<Boolean>()
    val paymentConfig = SingleLiveEvent<WizardPaymentConfig>()
    val planSelection = MutableLiveData<WizardPlusPaymentModel>()
    val toastMessage = MutableLiveData<String>()
    val loadingState = MutableLiveData<Boolean>()
    val tncConfig = SingleLiveEvent<WizardTncPageConfig>()
    val paymentError = SingleLiveEvent<Boolean>()

    private var lastCta: CTA? = null
    private var source: String? = null

    companion object {
        const val DEFAULT_SOURCE = "hdp"
    }

    /**
     * A cta of type "api" is fetched through that cta; any other type, or a null cta, loads the
     * default page.
     */
    fun fetchPlansPageData(cta: CTA?) {
        lastCta = cta
        ioScope.launch {
            val response: Response<*> = if (cta?.type != "api") {
                repo.fetchDefault()
            } else {
                repo.fetchApi(cta)
            }
            // On failure nothing is cached, but publishPageData still runs and re-sends whatever
            // the repository already held, or empty lists and a null config.
            if (response is Response.Success) {
                val success = response as Response.Success<WizardPageResponse>
                val headers = buildWidgets(success.data?.headerWidgetsList, "Wizard Plus Plans")
                val contents = buildWidgets(success.data?.contentWidgetList, "Wizard Plus Plans")
                // The page config is passed as null and set afterwards because it comes straight
                // from the response, not from the prepared widgets.
                val pageModel = createPageResponse(headers, contents, null)
                pageModel.pageConfig = success.data?.pageConfig
                
                repo.cache(pageModel)
                // The logger gets its own copy of the config, so later reassignments on the cached
                // one do not reach it.
                logger.pageConfig = pageModel.pageConfig?.copy()
                logger.postWizardView()
            }
            publishPageData()
        }
    }

    fun publishPageData() {
        // Each publish hands out fresh widget copies, so views never mutate the cached widgets
        // directly. The fetch runs this on ioScope, so the values are posted to the main thread.
        headerWidgets.postValue(widgetFactory.copyWidgets(repo.cachedResponse()?.headerWidgetsList ?: emptyList()))
        contentWidgets.postValue(widgetFactory.copyWidgets(repo.cachedResponse()?.contentWidgetList ?: emptyList()))
        pageConfig.postValue(repo.cachedResponse()?.pageConfig)
    }

    fun handleCta(cta: CTA) {
        // Categories other than these four are ignored. MutableLiveData.setValue needs the main
        // thread, unlike the postValue used for terms.
        when (cta.category) {
            "wizard_plus_payment" -> {
                val body = cta.ctaData?.request?.body?.body
                val model = utils.parseModel(body)
                val paymentConfig = utils.buildPaymentConfig(model, source)
                // The config is published even when it is null, so observers see the null value
                // and then the error flag.
                this.paymentConfig.setValue(paymentConfig)
                // A CTA body that holds no plan gives no payment to start.
                if (paymentConfig == null) {
                    paymentError.setValue(true)
                }
                
                val plan = utils.toPlan(model)
                // Existing members are logged as an upgrade and everyone else as a buy, with the
                // plan parsed from the same body.
                if (WizardHelper.getInstance().isMember()) {
                    logger.sendUpgradeEvent(plan)
                } else {
                    logger.logBuyEvent(plan)
                }
            }
            "wizard_tnc" -> {
                val body = cta.ctaData?.request?.body?.body
                this.tncConfig.postValue(ConfigCopier.fromJsonObject(body, WizardTncPageConfig::class.java))
            }
            "wizard_plus_plans_select" -> {
                val body = cta.ctaData?.request?.body?.body
                this.planSelection.setValue(utils.parseModel(body))
            }
            "dismiss" -> {
                this.dismissEvent.setValue(true)
            }
        }
    }

    fun buildWidgets(widgetsList: List<OyoWidgetConfig>?, originalSource: String?): List<OyoWidgetConfig> {
        return widgetFactory.prepareWidgets(widgetsList, originalSource)
    }

    fun createPageResponse(
        headers: List<OyoWidgetConfig>?,
        contents: List<OyoWidgetConfig>?,
        pageConfig: WizardPageConfig?
    ): WizardPageResponse {
        // Empty lists become null, so headers = emptyList() gives a response with null headers,
        // the same as passing null.
        return WizardPageResponse(
            pageConfig, 
            if (headers.isNullOrEmpty()) null else headers, 
            if (contents.isNullOrEmpty()) null else contents
        )
    }

    fun retry() {
        // lastCta is null before any fetch, so a retry at that point loads the default page.
        loadingState.setValue(true)
        fetchPlansPageData(lastCta)
    }

    fun setSource(source: String) {
        this.source = source
    }
}
