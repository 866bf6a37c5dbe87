/*
 * Drives the phonebook referral nudge dialog. start() registers event-bus listeners and turns a
 * ReferralNudgeResponse's widgets into widgetConfigs, then publishes the result through
 * referralResult. The listeners carry UI events back: share-app, ref-code copy, contact click and
 * deeplink events call navigator actions, while button and share-data events are pushed into
 * LiveData the UI observes. Each user action also launches an analytics event on the default
 * dispatcher, tagged with totalContacts and, for some events, with synced or isShownFromHome.
 * onCleared removes the listeners this class declares.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.R
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig
import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionData
import com.lormevan.consumer.referral.phonebook.domain.configs.ButtonWidgetConfig
import com.lormevan.consumer.referral.phonebook.domain.configs.DataButtonWidget
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig
import com.lormevan.consumer.referral.phonebook.domain.configs.PhonebookShareData
import com.lormevan.consumer.referral.phonebook.domain.configs.ShareAppSmallConfig
import com.lormevan.consumer.referral.phonebook.domain.models.ContactData
import com.lormevan.consumer.referral.phonebook.domain.responses.ReferralNudgeResponse
import kotlinx.coroutines.launch

class PhoneBookDialogViewModel : PhoneBookReferralViewModel() {
    /**
     * Filled only by shareDataListener and exposed through getShareDataLiveData2.
     */
    private val shareData = MutableLiveData<PhonebookShareData>()
    private val buttonWidget = MutableLiveData<DataButtonWidget>()
    private val booleanState = MutableLiveData<Boolean>()
    /**
     * Stays 0 until start reads the summary widget or setTotalContacts is called; it is attached
     * to every analytics event here.
     */
    private var totalContacts = 0
    /**
     * Read only in onShareAppAction, to pick the analytics label.
     */
    var isShownFromHome = false
    /**
     * Set by start from a type 265 widget; if there are several, the last one wins.
     */
    var buttonConfig: ButtonWidgetConfig? = null
    /**
     * Built in start from the type 264 widget; contactListener reads it when an event arrives, so
     * contacts clicked before start get null app data.
     */
    private var shareConfig: ShareAppSmallConfig? = null
    private val referralResult = MutableLiveData<Resource<ReferralNudgeResponse>>()
    /**
     * start appends to this list and nothing here clears it, so calling start again adds the
     * widgets a second time.
     */
    private val widgetConfigs = ArrayList<OyoWidgetConfig>()
    private val analytics = AnalyticsTracker2()
    private var synced = false
    /**
     * Each listener below ignores null items and is added in registerListeners and removed in
     * unregisterAll under the same key.
     */
    private val appListener: DisposableObserver2<AppConfig> = object : DisposableObserver2<AppConfig>() {
        override fun onNext(item: AppConfig?) {
            item?.let {
                onShareAppAction(it)
            }
        }
    }

    private val refCodeListener: DisposableObserver2<String> = object : DisposableObserver2<String>() {
        override fun onNext(refCode: String?) {
            refCode?.let {
                onRefCodeCopied(it)
            }
        }
    }

    private val buttonListener: DisposableObserver2<DataButtonWidget> = object : DisposableObserver2<DataButtonWidget>() {
        override fun onNext(data: DataButtonWidget?) {
            data?.let {
                buttonWidget.value = it
            }
        }
    }

    private val shareDataListener: DisposableObserver2<PhonebookShareData> = object : DisposableObserver2<PhonebookShareData>() {
        override fun onNext(data: PhonebookShareData?) {
            data?.let { shareData.value = it }
        }
    }

    /**
     * The value is a scroll index, passed to fetchContacts.
     */
    private val countListener: DisposableObserver2<Int> = object : DisposableObserver2<Int>() {
        override fun onNext(scrolledIndex: Int?) {
            scrolledIndex?.let { fetchContacts(it) }
        }
    }

    private val contactListener: DisposableObserver2<ContactData> = object : DisposableObserver2<ContactData>() {
        override fun onNext(data: ContactData?) {
            data?.let { onContactClicked(it, shareConfig?.data) }
        }
    }

    private val deeplinkListener: DisposableObserver2<String> = object : DisposableObserver2<String>() {
        override fun onNext(deeplink: String?) {
            deeplink?.let { deeplinkClicked(it) }
        }
    }

    /**
     * Keys must match the ones used in registerListeners, or the removal misses that listener.
     */
    private fun unregisterAll() {
        eventBus.removeObserver(1, appListener)
        eventBus.removeObserver(5, refCodeListener)
        eventBus.removeObserver(6, buttonListener)
        eventBus.removeObserver(4, shareDataListener)
        eventBus.removeObserver(8, countListener)
        eventBus.removeObserver(7, contactListener)
        eventBus.removeObserver(9, deeplinkListener)
    }

    override fun contactAlertDialogViewed() {
        // Launched in viewModelScope, so pending analytics are cancelled once the ViewModel is
        // cleared.
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            analytics.sendContactPermissionViewed("Home Page",
                    getTotalContacts())
        }
    }

    fun deeplinkClicked(deeplink: String) {
        // With no navigator nothing opens, but the analytics event is still sent.
        navigator?.openUrl(deeplink)
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            analytics.sendGaEvent("Home Page", "Unsynced invite sheet", getTotalContacts())
        }
    }

    fun getTotalContacts(): Int {
        return totalContacts
    }

    fun isSynced(): Boolean {
        return synced
    }

    /**
     * Returns the live list, not a copy, so changes by callers show up in what start publishes.
     */
    fun getWidgetConfigs(): ArrayList<OyoWidgetConfig> {
        return widgetConfigs
    }

    fun getReferralResult(): LiveData<Resource<ReferralNudgeResponse>> {
        return referralResult
    }

    fun getButtonWidget(): MutableLiveData<DataButtonWidget> {
        return buttonWidget
    }

    fun logInviteFriends(text: String?) {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            analytics.sendUnsyncedInviteSheet(text, getTotalContacts())
        }
    }

    fun onContactClicked(contactData: ContactData, data: ShareAppActionData?) {
        // Uses the first app in appList, if there is one, and defaultApp; when data is null, both
        // are null.
        val messageHolder = inviteMessageBuilder.buildInviteMessage(data?.appList?.let { CollectionUtils3.firstOrNull(it) }, data?.defaultApp, null)
        navigator?.sendInviteToContact(contactData, messageHolder)
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            if (synced.not()) {
                analytics.sendCustomEvent("Home Page", "Synced invite sheet", "Contacts Click", getTotalContacts())
            } else {
                analytics.sendCustomEvent("Contactbook Page", "Contact Click", null, getTotalContacts())
            }
        }
    }

    fun onSyncedSheetOpen() {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            analytics.sendInviteSheetExpanded(getTotalContacts())
        }
    }

    fun getShareDataLiveData2(): MutableLiveData<PhonebookShareData> {
        return shareData
    }

    fun setTotalContacts(totalContacts: Int) {
        this.totalContacts = totalContacts
    }

    fun setSynced(synced: Boolean) {
        this.synced = synced
    }

    /**
     * Registers the listeners first, before anything is published, so events sent while the UI
     * reacts to the result are not missed.
     */
    fun start(response: ReferralNudgeResponse?) {
        registerListeners()
        response?.phoneBookWidgets?.apply {
            // A null response, a null widget list or an empty list all fall through to the Error
            // below.
            if (isEmpty().not()) {
                this.forEach { widget ->
                    // 264: share app widget, 266: phone book share summary, 265: button widget
                    if (widget.getTypeInt() == 264) {
                        shareConfig = inviteMessageBuilder.createShareAppConfig(widget)
                        this.apply { shareConfig?.let { widgetConfigs.add(it) } }
                    } else {
                        // Every widget other than type 264 is added here, including type 266,
                        // which is taken out again just below.
                        widgetConfigs.add(widget)
                    }
                    if (widget.getTypeInt() == 266) {
                        // For example, "120" gives 120, while a missing value or a non-number such
                        // as "12a" gives null from toIntOrNull before orZero.
                        totalContacts = (widget as PhoneBookShareConfig).data?.totalContacts?.toIntOrNull().orZero()
                        // Keeps the count but leaves the summary widget out of the published list.
                        widgetConfigs.remove(widget)
                    }
                    if (widget.getTypeInt() == 265) {
                        // Throws if a type 265 widget is not a ButtonWidgetConfig.
                        buttonConfig = widget as ButtonWidgetConfig
                    }
                }
                segmentId = response.segmentId.toString()
                // Copies the response's header fields but swaps in the processed widgetConfigs for
                // the original widget list.
                referralResult.value = Resource.Success(ReferralNudgeResponse(response.header, response.pageTitle, response.segmentId, response.countryCode, response.refresh, response.shouldShowOnHomePage, widgetConfigs), true)
                viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
                    analytics.sendCategoryEvent("Home Page",
                            "Unsynced invite sheet",
                            "Expanded",
                            pageName,
                            response.segmentId.toString(),
                            getTotalContacts())
                }
                // Returns early so the Error below is set only when there are no widgets.
                return
            }
        }
        referralResult.value = Resource.Error(ResourceUtils.getString(R.string.message_error_occurred))
    }

    /**
     * start calls this on every run, so it registers again each time start runs.
     */
    fun registerListeners() {
        eventBus.register(1, appListener)
        eventBus.register(5, refCodeListener)
        eventBus.register(6, buttonListener)
        eventBus.register(4, shareDataListener)
        eventBus.register(8, countListener)
        eventBus.register(7, contactListener)
        eventBus.register(9, deeplinkListener)
        eventBus.register(10, getClaimedContactsListener())
        eventBus.register(11, getClaimContactListener())
        eventBus.register(13, getUnownedSharingListener())
        eventBus.register(14, getOwnedSharingListener())
    }

    override fun onAlertDialogButtonClick(isClaimed: Boolean) {
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            analytics.sendContactPermissionClick("Home Page",
                    isClaimed,
                    getTotalContacts())
        }
    }

    override fun onRefCodeCopied(query: String?) {
        // A null or empty code shows an error and skips both the copy and the analytics event.
        if (query.isNullOrEmpty()) {
            navigator?.showErrorMessage()
            return
        }
        navigator?.copyReferralCode(query)
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            analytics.sendInviteSheetCopy(synced, getTotalContacts())
        }
    }

    override fun onShareAppAction(app: AppConfig) {
        navigator?.shareInvite(app)
        viewModelScope.launch(CoroutineDispatchers.defaultDispatcher) {
            // The label depends on isShownFromHome, not on synced.
            analytics.sendCustomEvent("Home Page", if (isShownFromHome) "Synced invite sheet" else "Unsynced invite sheet", app.label, getTotalContacts())
        }
    }

    init {
        // This page name is sent with the category event in start.
        pageName = "Phonebook Referral Nudge"
    }

    override fun onCleared() {
        super.onCleared()
        // Runs after the superclass clean-up, which removes the listeners this class declares.
        unregisterAll()
    }

}
