/*
 * Prepares referral nudge data for a screen and reports referral analytics. initialize stores the
 * screen name and config, then in mIoScope turns the config's widgets into an "inline" config
 * posted to nudgeConfigLiveData, or posts a "No Data" error, and records the page open.
 * onAppConfigReceived publishes an app config that carries an invite message and logs share
 * events. Those events read the segment id from the config initialize stored, so initialize must
 * run first for that id to be non-empty.
 */
package unnamed


import androidx.lifecycle.LiveData

import com.lormevan.consumer.referral.nudge.domain.model.AppConfig
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeData
import com.lormevan.consumer.referral.nudge.domain.model.ReferralNudgeInitData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReferralNudgeUseCaseImp(
    private val mIoScope: CoroutineScope
) : ReferralNudgeUseCase {

    private val referralTracker = ReferralNudgeTracker()

    private var screenName: String = "Referral Nudge"
    private var referralNudgeConfig: HomeReferralNudgeConfig? = null

    private val nudgeConfigLiveData = UpdatableLiveData<Resource<HomeReferralNudgeConfig>>()
    private val appConfigLiveData = SettableLiveData<AppConfig?>()

    override fun getAppConfigLiveData(): LiveData<AppConfig?> = appConfigLiveData

    override fun getNudgeConfigLiveData(): LiveData<Resource<HomeReferralNudgeConfig>> =
        nudgeConfigLiveData

    override fun initialize(nudgeInitData: ReferralNudgeInitData?) {
        // A null init data or a null screen name falls back to "Referral Nudge", the same default
        // the field starts with.
        screenName = nudgeInitData?.screenName ?: "Referral Nudge"
        referralNudgeConfig = nudgeInitData?.homeReferralNudgeConfig

        mIoScope.launch {
            handleInlineWidgets(referralNudgeConfig)
            // Runs in the same coroutine as the widget handling, so the page-open event is tracked
            // only after the nudge result has been posted.
            referralTracker.onReferralPageOpened(screenName, false)
        }
    }

    private fun handleInlineWidgets(config: HomeReferralNudgeConfig?) {
        var handled = false
        config?.data?.apply {
            val widgets = widgets
            // A null config, null data or null widgets list leaves handled false, and the check at
            // the end then posts no data.
            if (widgets == null) {
                handled = false
            } else if (widgets.isEmpty()) {
                postNoData()
                // Returning here keeps the final check from posting no data a second time.
                return
            } else {
                // Null entries are dropped, so a list made only of nulls still posts success with
                // an empty widget list.
                val updatedWidgets = widgets.mapNotNull { widget ->
                    if (widget == null) return@mapNotNull null
                    when (widget.typeInt) {
                        // widgets of type 258 are rebuilt by the share-app mapper when it yields a config
                        258 -> {
                            // Falls back to the original widget when the mapper returns null.
                            ShareAppActionMapper(widget).buildShareAppActionConfig()
                                ?: widget
                        }
                        else -> {
                            widget
                        }
                    }
                }
                val homeRefData = HomeReferralNudgeData(
                    pageTitle,
                    updatedWidgets,
                    segmentId
                )

                postSuccess(
                    HomeReferralNudgeConfig(
                        "inline",
                        homeRefData
                    )
                )
                handled = true
            }
        }

        if (!handled) {
            postNoData()
        }
    }

    private fun postNoData() {
        nudgeConfigLiveData.update(Resource.Error("No Data"))
    }

    private fun postSuccess(config: HomeReferralNudgeConfig) {
        nudgeConfigLiveData.update(Resource.Success(config, true))
    }

    override fun onAppConfigReceived(config: AppConfig?) {
        // An app config without an invite message is ignored: nothing is published or tracked.
        if (config?.inviteMessage != null) {
            appConfigLiveData.update(config)
            handleShareAnalyticEvent(config)
        }
    }

    private fun handleShareAnalyticEvent(it: AppConfig) {
        mIoScope.launch {
            val segmentId = referralNudgeConfig?.data?.segmentId.orEmpty()
            val appId = it.appId ?: ""
            // An appId of "default" is tracked as a share with source. Any other value, including
            // a null appId turned into an empty string, is tracked as a social share with that
            // medium. The button tap is tracked in both cases.
            if (appId == "default") {
                referralTracker.shareReferralWithSource(screenName, segmentId)
            } else {
                referralTracker.trackSocialShareWithMedium(appId, screenName, segmentId)
            }
            referralTracker.trackShareButtonTap(appId, it.inviteMessage?.inviteDescription ?: "")
        }
    }

}
