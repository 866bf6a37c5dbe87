/*
 * Drives the wizard-plus home, settings and referral screens, fetching each page through repo on
 * ioScope, running its widgets through widgetFactory, storing the page on repo and posting widget
 * lists to LiveData for the UI. Clicks arrive as CTAs and are routed first by type and then by
 * category into event fields for navigation, sheets, payment, settings and sharing. popupConfig is
 * shared state: the settings fetch sets it, hotel-card clicks and base-hotel CTAs change it, and a
 * copy of it travels in the navigation bundle. Paths that assign value rather than posting must
 * run on the main thread.
 */
package unnamed

import kotlin.Unit

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.common.CTA
import com.lormevan.consumer.payament.order.WizardPaymentConfig
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.SearchResultsHotelView
import com.lormevan.consumer.widgets.expandablecontentwidget.ClickableTextDetails
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetConfig
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetData
import com.lormevan.consumer.wizardplus.model.Response
import com.lormevan.consumer.wizardplus.model.WizardPageResponse
import com.lormevan.consumer.wizardplus.model.pageConfig.AlertPopupConfig
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardFaqPageData
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardInviteNowModel
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardPageConfig
import com.lormevan.consumer.wizardplus.model.pageConfig.WizardTncPageConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Facilitates business access to server data. Provides
 * LiveData to be observed in UI.
 */
class WizardPlusUseCase(
    val ioScope: CoroutineScope,
    val uiScope: CoroutineScope,
    val widgetFactory: WidgetBinder,
    val repo: WizardPageRepository = WizardPageRepository(ioScope)
) : WidgetActionListener {
    /**
     * Sends analytics on the same ioScope as the fetches; saveConfig hands it the home page config
     * that later events use.
     */
    private val logger = GaTracker(ioScope)
    /**
     * Home lists live in MutableLiveData, unlike the settings lists, which are SingleLiveEvent
     * fields.
     */
    val homeHeaderWidgets = MutableLiveData<List<OyoWidgetConfig>>()
    val homeContentWidgets = MutableLiveData<List<OyoWidgetConfig>>()
    val loadingState = SingleLiveEvent<Boolean>()
    val errorState = SingleLiveEvent<Boolean>()
    val upgradeWizardData = SingleLiveEvent<UpgradeWizardWidgetData>()
    val clickableTextDetails = SingleLiveEvent<ClickableTextDetails>()
    val faqPageData = SingleLiveEvent<WizardFaqPageData>()
    val dismissEvent = SingleLiveEvent<Boolean>()
    val settingsCta = SingleLiveEvent<CTA>()
    val plansCta = SingleLiveEvent<CTA>()
    val paymentConfig = SingleLiveEvent<WizardPaymentConfig>()
    val tncPageConfig = SingleLiveEvent<WizardTncPageConfig>()
    val settingsHeaderWidgets = SingleLiveEvent<List<OyoWidgetConfig>>()
    val settingsContentWidgets = SingleLiveEvent<List<OyoWidgetConfig>>()
    /**
     * The link half may be null, for example when a deeplink CTA has no ctaData; the bundle is
     * empty unless a caller supplies one.
     */
    val navigationEvent = SingleLiveEvent<Pair<String?, Bundle>>()

    private val paymentHelper = WizardPaymentConfigFactory()

    /**
     * A CTA whose type is not one of the three listed here does nothing.
     */
    fun handleCta(cta: CTA) {
        when (cta.type) {
            "deeplink" -> postNavigation(cta.ctaData?.actionUrl)
            "api", "inline" -> {
                handleWizardCta(cta)
            }
        }
    }

    fun postNavigation(link: String?, bundle: Bundle = Bundle()) {
        navigationEvent.postValue(Pair(link, bundle))
    }

    fun postClickableText(details: ClickableTextDetails) {
        clickableTextDetails.postValue(details)
    }

    /**
     * Only the two listed event ids are handled; other card events are ignored.
     */
    fun handleHotelCardEvent(hotelCardEventObject: HotelCardEvent) {
        when (hotelCardEventObject.eventType) {
            SearchResultsHotelView.SearchEventIds.ctaClick -> {
                // The hotel id is written into popupConfig before handleCta, so a base-hotel CTA
                // copies it into the navigation bundle. Nothing is written while popupConfig is
                // still null.
                hotelCardEventObject.hotelConfig?.data?.changeBaseHotelCta?.let { ctaObject ->
                    popupConfig?.hotelId = hotelCardEventObject.hotelConfig.data.metaData?.id
                    handleCta(ctaObject)
                }
            }
            SearchResultsHotelView.SearchEventIds.mrcSelect -> {
                // Assigns value directly, so this branch must run on the main thread.
                hotelCardEventObject.hotelConfig?.data
                    ?.metaData?.id?.toInt()
                    ?.let { hotelId ->
                        navigationEvent.value = Pair(DeepLinkRouter2.buildHotelUrl(hotelId), Bundle())
                    }
            }
        }
    }

    /**
     * Category decides the action; a category not listed here is ignored.
     */
    private fun handleWizardCta(cta: CTA) {
        when (cta.category) {
            "wizard_tnc" -> {
                val page: WizardTncPageConfig? = cta.ctaData?.request?.body?.body.let { body ->
                    ConfigCopier.fromJsonObject(body, WizardTncPageConfig::class.java)
                }
                // Assigned synchronously, unlike most branches, which post.
                tncPageConfig.value = page
            }
            "wizard_faq" -> {
                val page: WizardFaqPageData? = cta.ctaData?.request?.body?.body.let { body ->
                    ConfigCopier.fromJsonObject(body, WizardFaqPageData::class.java)
                }
                faqPageData.postValue(page)
            }
            "dismiss" -> {
                dismissEvent.postValue(true)
            }
            "wizard_plus_know_more" -> {
                // knowMoreEvent is declared further down, in the referral section.
                knowMoreEvent.value = true
            }
            "wizard_plus_plans" -> {
                plansCta.postValue(cta)
            }
            "wizard_plus_payment" -> {
                // The body is parsed once, and that model feeds both the payment screen config and
                // the plan sent to analytics.
                val model = paymentHelper.parseModel(cta.ctaData?.request?.body?.body)
                val config = paymentHelper.buildPaymentConfig(model, null)
                paymentConfig.postValue(config)
                val plan = paymentHelper.toPlan(model)
                // A null isMember counts as not a member, so the buy event is logged.
                if (WizardHelper.getInstance().isMember == true) {
                    logger.sendUpgradeEvent(plan)
                } else {
                    logger.logBuyEvent(plan)
                }
            }
            "wizard_benefit_bottom_sheet" -> {
                val data = cta.ctaData?.request?.body?.body
                val sheetData = ConfigCopier.fromJsonObject(data, UpgradeWizardWidgetConfig::class.java)?.data
                // Nothing is posted when the body does not parse or has no data.
                sheetData?.let { upgradeWizardData.postValue(sheetData) }
            }
            "wizard_plus_change_base_hotel", "wizard_plus_add_base_hotel" -> {
                // These writes change the shared popupConfig itself, so the category and subtitle
                // stay on it after this call and show up in later copies.
                popupConfig?.positiveCta?.category = cta.category
                popupConfig?.titleObject?.text = cta.subtitle
                postNavigation(
                    link = cta.ctaData?.actionUrl,
                    bundle = Bundle().apply {
                        // The bundle gets a copy made by ConfigCopier, not the shared popupConfig
                        // object.
                        putParcelable("listing_alert_popup_config", ConfigCopier.copyAs(popupConfig, AlertPopupConfig::class.java))
                    }
                )
            }
            "wizard_settings" -> {
                settingsCta.postValue(cta)
            }
            "wizard_plus_refer_now" -> {
                val body = cta.ctaData?.request?.body?.body
                // If either the body or its share model is missing, the method returns without
                // firing a share event.
                val wizardInviteModel = ConfigCopier.fromJsonObject(body, WizardInviteNowModel::class.java) ?: return
                val wizardReferralShareModel = wizardInviteModel.wizardReferralShareModel ?: return
                val shareWrapper = ReferralShareWrapper("invite_now", wizardReferralShareModel)
                // Goes through the WidgetActionListener handle method, which sets shareEvent.
                handle(shareWrapper)
            }
        }
    }

    /**
     * On success both widget lists are prepared with the same type label and wrapped with the page
     * config into a new WizardPageResponse. The action runs on the caller's coroutine, so anything
     * it assigns with value would be off the main thread.
     */
    private fun handleWizardResponse(response: Response<WizardPageResponse>, type: String, action: (WizardPageResponse) -> Unit) {
        when (response) {
            is Response.Success -> {
                val headerWidgets = prepareWidgets(response.data?.headerWidgetsList, type)
                val contentWidgets = prepareWidgets(response.data?.contentWidgetList, type)
                val pageResponse = buildPageResponse(headerWidgets, contentWidgets, response.data?.pageConfig)
                action.invoke(pageResponse)
            }
            else -> {
                // Every non-Success response ends up here. The fetch callers run this from ioScope,
                // so the value is posted to the main thread.
                errorState.postValue(true)
            }
        }
    }

    /**
     * Stays null until a settings fetch returns a page config with a popup config; the settings
     * fetch overwrites it each time, with null if the page has none.
     */
    var popupConfig: AlertPopupConfig? = null

    private fun prepareWidgets(widgets: List<OyoWidgetConfig>?, type: String) = widgetFactory.prepareWidgets(widgets, type)

    private fun saveConfig(config: WizardPageConfig?) {
        logger.pageConfig = config
    }

    private fun buildPageResponse(headerWidgets: List<OyoWidgetConfig>?, contentWidgets: List<OyoWidgetConfig>?, config: WizardPageConfig?) =
            WizardPageResponse(config, headerWidgets as MutableList<OyoWidgetConfig>, contentWidgets as MutableList<OyoWidgetConfig>?)

    /**
     * Raises the loading flag and then refetches; fetchHomePageData posts the flag again itself.
     */
    fun refreshHome() {
        loadingState.postValue(true)
        fetchHomePageData()
    }

    fun refreshSettings() {
        loadingState.postValue(true)
        fetchSettingsPageData()
    }

    /**
     * A null config is ignored. Otherwise listeners are notified and the widget is replaced in
     * repo's stored home page, then the home content list is rebuilt from that page. The rebuilt
     * list is assigned with value, so this must run on the main thread.
     */
    fun updateWidgetContent(config: OyoWidgetConfig?) {
        if (config == null) return
        widgetFactory.notifyListener(config)
        repo.replaceContentWidget(config)
        // If no home page has been fetched yet, an empty list is published.
        homeContentWidgets.value = widgetFactory.copyWidgets(repo.homePage?.contentWidgetList ?: emptyList())
    }

    /* Referral Logic */
    val referralContentWidgets = MutableLiveData<List<OyoWidgetConfig>>()
    val referralHeaderWidgets = MutableLiveData<List<OyoWidgetConfig>>()
    val knowMoreEvent = SingleLiveEvent<Boolean>()
    val shareEvent = SingleLiveEvent<ReferralShareWrapper>()

    /**
     * WhatsApp sharing matches only when that package is installed; every other share type
     * matches.
     */
    override fun matches(shareType: String): Boolean {
        return if ("whatsapp_share" == shareType) {
            AppUtils2.isPackageInstalled("com.whatsapp")
        } else {
            true
        }
    }

    /**
     * A null wrapper is ignored; otherwise it is assigned with value, on the caller's thread.
     */
    override fun handle(t: ReferralShareWrapper?) {
        t?.let {
            shareEvent.value = t
        }
    }

    /*Referral Logic Ends*/

    fun fetchHomePageData() {
        loadingState.postValue(true)
        // The response callback runs on ioScope; the load*Widgets methods post their lists.
        ioScope.launch {
            // On success the subscription status is stored as MEMBER, the logger gets a copy of
            // the page config, and the page is stored on repo before the home widgets are posted
            // from it.
            val response = repo.networkDataSource.fetchHomePage()
            handleWizardResponse(response, "Wizard Plus Home") {
                UserPrefs.setWizardSubscriptionStatus("MEMBER")
                saveConfig(it.pageConfig?.copy())
                logger.postWizardView()
                repo.homePage = it
                loadHomeWidgets()
            }
        }
    }

    /** The page's first load: the referral page, whose widgets nothing else fetches. */
    fun initialize() {
        fetchReferralPageData()
    }

    fun fetchReferralPageData() {
        ioScope.launch {
            // Unlike the home and settings fetches, this one leaves analytics and popupConfig
            // untouched.
            val response = repo.networkDataSource.fetchReferralPage()
            handleWizardResponse(response, "Wizard Plus Referral") {
                repo.referralPage = it
                loadReferralWidgets()
            }
        }
    }

    fun fetchSettingsPageData() {
        ioScope.launch {
            val response = repo.networkDataSource.fetchSettingsPage()
            handleWizardResponse(response, "Wizard Plus Setting") {
                repo.settingsPage = it
                // popupConfig is replaced before the settings widgets are posted, so a CTA tapped
                // on the new settings screen sees the new popup.
                popupConfig = it.pageConfig?.popupConfig
                logger.postWizardView()
                loadSettingsWidgets()
            }
        }
    }

    /**
     * Lists are read back from repo's stored page, so they reflect any replaceContentWidget calls
     * made since the fetch; a missing page or list is posted as empty.
     */
    private fun loadHomeWidgets() {
        homeHeaderWidgets.postValue(widgetFactory.copyWidgets(repo.homePage?.headerWidgetsList ?: emptyList()))
        homeContentWidgets.postValue(widgetFactory.copyWidgets(repo.homePage?.contentWidgetList ?: emptyList()))
    }

    /**
     * Content is posted before header here, the reverse of the home and settings loaders.
     */
    private fun loadReferralWidgets() {
        referralContentWidgets.postValue(widgetFactory.copyWidgets(repo.referralPage?.contentWidgetList ?: emptyList()))
        referralHeaderWidgets.postValue(widgetFactory.copyWidgets(repo.referralPage?.headerWidgetsList ?: emptyList()))
    }

    /**
     * Reads the page that the settings fetch just stored on repo; a missing page or list is posted
     * as empty.
     */
    private fun loadSettingsWidgets() {
        settingsHeaderWidgets.postValue(widgetFactory.copyWidgets(repo.settingsPage?.headerWidgetsList ?: emptyList()))
        settingsContentWidgets.postValue(widgetFactory.copyWidgets(repo.settingsPage?.contentWidgetList ?: emptyList()))
    }
}
