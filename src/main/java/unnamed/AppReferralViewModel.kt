/*
 * Holds the state of a referral screen. Some public methods push a value into one of four LiveData
 * holders that the screen reads through read-only getters, some report an event to a
 * ReferralTracker, and some do both. fetchReferralData is the only asynchronous path: it loads
 * data from the repository in viewModelScope, publishes the result, then reports the page view.
 * The screen name given at construction is passed to most tracker calls.
 */
package unnamed

import kotlin.Unit

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lormevan.consumer.api.model.PostCheckoutReferralData
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig
import com.lormevan.consumer.referral.model.widgets.PostCheckoutReferralShareConfig
import kotlinx.coroutines.launch

class AppReferralViewModel(
        private val repository: ReferralRepository,
        private val screenName: String
) : BaseViewModel() {

    /**
     * Created on first use, so no tracker exists until a method that reports an event runs.
     */
    val actions: ReferralTracker by lazy {
        ReferralTracker()
    }

    private val referralDataLiveData = UpdatableLiveData<Resource2<PostCheckoutReferralData>>()
    private val shareAppsLiveData = EventLiveData<ShareAppsWidgetsConfig>()
    private val inviteCodeLiveData = EventLiveData<String>()
    private val shareCompletedLiveData = EventLiveData<Unit>()
    val referralData: LiveData<Resource2<PostCheckoutReferralData>>
        get() = referralDataLiveData
    val inviteCodeData: LiveData<String>
        get() = inviteCodeLiveData
    val shareApps: LiveData<ShareAppsWidgetsConfig>
        get() = shareAppsLiveData
    val shareCompletedEvent: LiveData<Unit>
        get() = shareCompletedLiveData

    fun fetchReferralData(rating: String) {
        viewModelScope.launch {
            // This runs inside the coroutine, so the page-view event fires only after the data is
            // published. If getReferralData throws, neither step happens.
            val referralData = repository.getReferralData(rating)
            referralDataLiveData.update(referralData)
            actions.onReferralPageViewed()
        }
    }

    fun notifyShareCompleted() {
        shareCompletedLiveData.update(Unit)
    }

    fun submitInviteCode(inviteCode: String) {
        inviteCodeLiveData.update(inviteCode)
        actions.trackReferralCopyWithSource(inviteCode, screenName)
    }

    fun fetchShareOptions() {
        actions.onReferralPageOpened(screenName, false)
    }

    fun onShareAppSelected(shareApp: ShareAppsWidgetsConfig?) {
        // A null shareApp is published as is. Since both appId checks then fail, it falls through
        // to shareReferralLink with a null app name.
        shareAppsLiveData.update(shareApp)
        when {
            shareApp?.appId == "default" ->
                actions.shareReferral(screenName)
            shareApp?.appId == "contact" ->
                actions.inviteViaContacts(screenName, false)
            else ->
                actions.shareReferralLink(shareApp?.appName, screenName)
        }
    }

    fun showShareTitle(data: PostCheckoutReferralShareConfig?) {
        // If any link in this chain is null, a null title is passed to the tracker.
        actions.onReferralSourceSet(data?.data?.shareCode?.title)
    }

}
