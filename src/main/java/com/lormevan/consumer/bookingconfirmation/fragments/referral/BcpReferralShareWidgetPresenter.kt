/*
 * Turns taps on the referral share widget into navigator calls and view callbacks: each handler
 * first calls the booking confirmation navigator directly, then launches a coroutine on this
 * presenter's Job plus the default dispatcher to tell the view. Once stop() cancels that Job,
 * later handlers still reach the navigator, but their view callbacks never run.
 */
package com.lormevan.consumer.bookingconfirmation.fragments.referral

import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.hotel_v2.model.common.CTA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import unnamed.BookingConfirmationPresenter
import unnamed.CoroutineDispatchers
import unnamed.LifecycleAware
import unnamed.ReferralWidgetView
import unnamed.ResourceUtils

class BcpReferralShareWidgetPresenter(private val mNavigator: BookingConfirmationPresenter) :
        BasePresenter(), LifecycleAware, CoroutineScope {

    private val scope: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = scope + CoroutineDispatchers.defaultDispatcher

    /**
     * Read when the launched coroutine runs, not at tap time, so a view cleared in between gets no
     * callback.
     */
    var view: ReferralWidgetView? = null
    var termsCta: CTA? = null

    fun onTermsAndConditionClicked() {
        mNavigator.handleNavigationCta(termsCta)
        launch {
            view?.onTermsAndConditionClicked()
        }
    }

    fun onInviteCodeCopied(inviteCode: String) {
        mNavigator.copyToClipboard(inviteCode)
        mNavigator.showMessage(ResourceUtils.getString(R.string.invite_code_copied))
        launch {
            view?.onInviteCodeCopied()
        }
    }

    override fun stop() {
        super.stop()
        // Also cancels view callbacks that were launched but have not yet run.
        scope.cancel()
    }

    fun onShareClicked(shareAppConfig: ShareAppsWidgetsConfig) {
        mNavigator.shareWithImage(shareAppConfig.appId, shareAppConfig.inviteTitle, shareAppConfig.inviteDescription,
                shareAppConfig.inviteDescription, shareAppConfig.shareableMedia)
        launch {
            view?.onShareClicked(shareAppConfig.appId)
        }
    }

}
