/*
 * Routes event-bus calls for event type 1 to one LiveEvent of AppConfig, casting the generic
 * observer or value to AppConfig, while calls with any other event type do nothing.
 */
package unnamed

import com.lormevan.consumer.referral.nudge.domain.model.AppConfig

class AppConfigNotifier : EventBus3 {
    private val appConfigData = LiveEvent<AppConfig>()
    override fun <T> observe(eventType: Int, observer: DisposableObserver2<T>) {
        if (eventType == 1) {
            appConfigData.subscribeWith(observer as DisposableObserver2<AppConfig>)
        }
    }

    override fun <T> removeObserver(eventType: Int, observer: DisposableObserver2<T>) {
        if (eventType == 1) {
            appConfigData.removeObserver(observer as DisposableObserver2<AppConfig>)
        }
    }

    override fun clear(eventType: Int) {
        if (eventType == 1) {
            appConfigData.clear()
        }
    }

    override fun <T> postValue(eventType: Int, value: T) {
        if (eventType == 1) {
            // A value that is not an AppConfig makes this cast throw instead of being ignored.
            appConfigData.setValue(value as AppConfig)
        }
    }
}
