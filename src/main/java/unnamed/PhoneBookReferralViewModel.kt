package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.AppController
import com.lormevan.consumer.R
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMilestoneWidgetConfig
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig
import com.lormevan.consumer.referral.phonebook.domain.configs.InviteContactData
import com.lormevan.consumer.referral.phonebook.domain.configs.PhoneBookShareConfig
import com.lormevan.consumer.referral.phonebook.domain.configs.PhonebookShareData
import com.lormevan.consumer.referral.phonebook.domain.configs.ShareAppSmallConfig
import com.lormevan.consumer.referral.phonebook.domain.models.ContactData
import com.lormevan.consumer.referral.phonebook.domain.responses.SyncContactsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The phonebook referral page's view model, and the base of the nudge's: loads the page (header and
 * widgets), syncs the device contacts changed since the last sync to the server, fetches the synced
 * contacts page by page for the share sheet, and answers the widgets' events on [eventBus].
 */
open class PhoneBookReferralViewModel : BaseViewModel() {
    val eventBus = ReferralStateStore()
    internal var navigator: PermissionHelper? = null
    var pageName = "Phonebook Referral Page"
    var segmentId: String? = null
    protected val inviteMessageBuilder = InviteMessageBuilder()
    private val dataSource: PhoneBookDataSource = ReferralInteractor()
    private val tracker = AnalyticsTracker2()
    private var pageShareConfig: ShareAppSmallConfig? = null
    private var fromContactBook = false

    val headerImage = MutableLiveData<ReferralHeaderImageConfig>()
    val widgetsLiveData = MutableLiveData<List<OyoWidgetConfig>>()
    val syncingStateLiveData = MutableLiveData<Boolean>()
    val loadingStateLiveData = MutableLiveData<Boolean>()
    val syncResponseLiveData = MutableLiveData<Resource2<SyncContactsResponse>>()
    val inviteContact = MutableLiveData<InviteContactData>()
    val shareDataLiveData = MutableLiveData<PhonebookShareData>()
    val mappedShareConfig = MutableLiveData<PhoneBookShareConfig>()
    val mappedShareText = MutableLiveData<String>()
    val errorMessageLiveData = MutableLiveData<String>()
    var totalContactCount = 0
    var isContactsSynced = false

    private val appListener = listener<AppConfig> { onShareAppAction(it) }
    private val refCodeListener = listener<String> { onRefCodeCopied(it) }
    private val inviteListener = listener<InviteContactData> { inviteContact.value = it }
    private val shareDataListener = listener<PhonebookShareData> { shareDataLiveData.value = it }
    private val pageListener = listener<Int> { fetchContacts(it) }
    private val contactListener = listener<ContactData> { contact ->
        val data = pageShareConfig?.data
        navigator?.sendInviteToContact(contact, inviteMessageBuilder.buildInviteMessage(
            data?.appList?.firstOrNull(), data?.defaultApp, null))
    }
    private val linkListener = listener<String> { navigator?.openUrl(it) }
    private val claimedContactsListener = listener<ReferralFullImageConfig> {
        navigator?.openUrl(it.fullImageDataModel?.deepLink)
    }
    private val claimContactListener = listener<String> { navigator?.showMessage(it) }
    private val unownedSharingListener = listener<ReferralMilestoneWidgetConfig> {
        navigator?.openUrl(it.data?.description?.descriptionDeepLink)
    }
    private val ownedSharingListener = listener<ReferralMilestoneWidgetConfig> {
        navigator?.openUrl(it.data?.description?.cta?.deepLink)
    }

    private fun <T> listener(onValue: (T) -> Unit): DisposableObserver2<T> = object : DisposableObserver2<T>() {
        override fun onNext(value: T?) {
            value?.let(onValue)
        }
    }

    fun getClaimedContactsListener(): DisposableObserver2<ReferralFullImageConfig> = claimedContactsListener
    fun getClaimContactListener(): DisposableObserver2<String> = claimContactListener
    fun getUnownedSharingListener(): DisposableObserver2<ReferralMilestoneWidgetConfig> = unownedSharingListener
    fun getOwnedSharingListener(): DisposableObserver2<ReferralMilestoneWidgetConfig> = ownedSharingListener

    /**
     * Loads the referral page; [refresh] asks the server for the page as it stands after a sync.
     * The page's listeners are registered on the first call.
     */
    fun start(hasPermission: Boolean, refresh: Boolean) {
        if (!refresh) {
            eventBus.register(1, appListener)
            eventBus.register(3, inviteListener)
            eventBus.register(4, shareDataListener)
            eventBus.register(5, refCodeListener)
            eventBus.register(7, contactListener)
            eventBus.register(8, pageListener)
            eventBus.register(9, linkListener)
            eventBus.register(10, claimedContactsListener)
            eventBus.register(11, claimContactListener)
            eventBus.register(13, unownedSharingListener)
            eventBus.register(14, ownedSharingListener)
        }
        syncingStateLiveData.value = true
        viewModelScope.launch {
            val result = dataSource.fetchPhoneBookReferralData(refresh)
            syncingStateLiveData.value = false
            val page = result.data
            if (result.status == Resource2.Status2.SUCCESS && page != null) {
                segmentId = page.segmentId
                headerImage.value = page.header
                widgetsLiveData.value = page.widgets.orEmpty().map { widget ->
                    if (widget is ShareAppSmallConfig) {
                        inviteMessageBuilder.createShareAppConfig(widget)?.also { pageShareConfig = it } ?: widget
                    } else widget
                }
            } else {
                errorMessageLiveData.value = result.error?.message
                    ?: ResourceUtils.getString(R.string.message_error_occurred)
            }
        }
    }

    /** Syncs the device contacts with the sync loader showing. */
    fun syncContacts() {
        sync(true)
    }

    /** Syncs the device contacts without the loader, as the page opens with permission given. */
    fun syncContactsBackground() {
        sync(false)
    }

    /**
     * Observers hear the result before [isContactsSynced] turns true, so a first sync reloads the
     * page.
     */
    private fun sync(showLoader: Boolean) {
        if (showLoader) loadingStateLiveData.value = true
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { uploadChangedContacts() }
            if (showLoader) loadingStateLiveData.value = false
            syncResponseLiveData.value = result
            if (result.status == Resource2.Status2.SUCCESS) isContactsSynced = true
        }
    }

    private suspend fun uploadChangedContacts(): Resource2<SyncContactsResponse> {
        val newest = longArrayOf(UserPrefs.getLastContactSyncTime())
        val contacts = ContactsUtils.fetchUpdatedContacts(
            AppController.getInstance(), newest[0], 900L, newest).orEmpty()
        if (contacts.isEmpty()) return Resource2.success(SyncContactsResponse())
        val result = dataSource.syncContacts(contacts)
        if (result.status == Resource2.Status2.SUCCESS) UserPrefs.setLastContactSyncTime(newest[0])
        return result
    }

    /** Fetches one page of the synced contacts for the share sheet; a failure posts its message. */
    fun fetchContacts(page: Int) {
        viewModelScope.launch {
            val result = dataSource.fetchContacts(page)
            val config = result.data
            if (result.status == Resource2.Status2.SUCCESS && config != null) {
                config.data?.totalContacts?.toIntOrNull()?.let { totalContactCount = it }
                mappedShareConfig.value = config
            } else {
                mappedShareText.value = result.error?.message
                    ?: ResourceUtils.getString(R.string.message_error_occurred)
            }
        }
    }

    fun setFromContactBook(fromContactBook: Boolean) {
        this.fromContactBook = fromContactBook
    }

    fun onContactViewOpen() {
        tracker.sendContactbookPageOpen(totalContactCount)
    }

    fun onInviteContactsClicked() {
        tracker.sendGaEvent(pageName, "Invite Contacts Clicked", totalContactCount)
    }

    open fun contactAlertDialogViewed() {
        tracker.sendContactPermissionViewed(pageName, totalContactCount)
    }

    open fun onAlertDialogButtonClick(isClaimed: Boolean) {
        tracker.sendContactPermissionClick(pageName, isClaimed, totalContactCount)
    }

    /** An empty code has nothing to copy and shows the error message. */
    open fun onRefCodeCopied(query: String?) {
        if (query.isNullOrEmpty()) {
            navigator?.showErrorMessage()
            return
        }
        navigator?.copyReferralCode(query)
        tracker.sendInviteSheetCopy(fromContactBook, totalContactCount)
    }

    open fun onShareAppAction(app: AppConfig) {
        navigator?.shareInvite(app)
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.removeObserver(1, appListener)
        eventBus.removeObserver(3, inviteListener)
        eventBus.removeObserver(4, shareDataListener)
        eventBus.removeObserver(5, refCodeListener)
        eventBus.removeObserver(7, contactListener)
        eventBus.removeObserver(8, pageListener)
        eventBus.removeObserver(9, linkListener)
        eventBus.removeObserver(10, claimedContactsListener)
        eventBus.removeObserver(11, claimContactListener)
        eventBus.removeObserver(13, unownedSharingListener)
        eventBus.removeObserver(14, ownedSharingListener)
    }
}
