package unnamed

import androidx.lifecycle.LiveData
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig
import com.lormevan.consumer.referral.nudge.domain.model.ReferralNudgeInitData
import io.reactivex.disposables.Disposable

/**
 * The home referral nudge's view model: the nudge's widgets, and the share app its share widget
 * posts on the app config notifier (event 1), handed to the use case.
 */
class ReferralNudgeViewModel : BaseViewModel() {

    private val useCase: ReferralNudgeUseCase = ReferralNudgeUseCaseImp(ioScope)
    private val appConfigNotifier = AppConfigNotifier()

    private val appConfigObserver = object : DisposableObserver2<AppConfig>(), EventObserver<AppConfig> {
        override fun onEvent(event: AppConfig) {
            useCase.onAppConfigReceived(event)
        }

        override fun onNext(value: AppConfig) = onEvent(value)

        override fun onChanged(value: AppConfig) = onEvent(value)

        override fun onSubscribe(d: Disposable) {}
    }

    init {
        appConfigNotifier.observe(1, appConfigObserver)
    }

    fun init(initData: ReferralNudgeInitData) {
        useCase.initialize(initData)
    }

    fun getNudgeConfigResult(): LiveData<Resource<HomeReferralNudgeConfig>> = useCase.getNudgeConfigLiveData()

    fun getAppConfigResult(): LiveData<AppConfig?> = useCase.getAppConfigLiveData()

    fun getAppConfigNotifier(): AppConfigNotifier = appConfigNotifier

    override fun onCleared() {
        appConfigNotifier.removeObserver(1, appConfigObserver)
        super.onCleared()
    }
}
