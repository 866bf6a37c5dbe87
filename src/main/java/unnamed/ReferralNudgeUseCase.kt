package unnamed

import androidx.lifecycle.LiveData
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig
import com.lormevan.consumer.referral.nudge.domain.model.ReferralNudgeInitData

/**
 * The home referral nudge's work: its widgets from the nudge config, and the share app the user
 * picked.
 */
interface ReferralNudgeUseCase {
    fun getAppConfigLiveData(): LiveData<AppConfig?>

    fun getNudgeConfigLiveData(): LiveData<Resource<HomeReferralNudgeConfig>>

    fun initialize(nudgeInitData: ReferralNudgeInitData?)

    fun onAppConfigReceived(config: AppConfig?)
}
