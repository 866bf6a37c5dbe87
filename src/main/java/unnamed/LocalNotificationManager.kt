/*
 * Refreshes local notifications on a background executor. It combines the stored config with the
 * cached server config, schedules the result, and when the server config is enabled also schedules
 * that config's work requests and stores it as the new local config.
 */
package unnamed

import com.lormevan.consumer.core.api.model.NotificationConfig

class LocalNotificationManager {

    fun scheduleRefresh() {
        BackgroundExecutor.getInstance().execute { refreshLocalNotifications() }
    }

    private fun refreshLocalNotifications() {
        val service = NotificationConfigStore()
        val scheduler = LocalNotificationScheduler()
        val localConfig = service.loadConfig()
        val serverConfig = CacheManager.getInstance().localNotifications

        //Merge config got from server and default config
        val mergedNotifications =
            mergeNotifications(localConfig?.notifications?.filterNotNull(), serverConfig?.notifications?.filterNotNull())
        // 1 schedules through AlarmManager; null leaves the work to WorkManager.
        var shouldAlwaysScheduleAlarm: Int? = null

        if (AbConfigManager.getInstance().isShouldScheduleAlarmNotification) {
            shouldAlwaysScheduleAlarm = 1
        }
        scheduler.scheduleNotifications(mergedNotifications, shouldAlwaysScheduleAlarm)
        // When the server config is disabled or missing, no work requests are scheduled and the
        // stored config stays as it was.
        if (serverConfig?.isEnabled != null && serverConfig.isEnabled!!) {
            scheduler.scheduleWorkRequests(serverConfig.notifications, shouldAlwaysScheduleAlarm)
            service.saveConfig(serverConfig)
        }

    }

    fun mergeNotifications(
        localConfig: List<NotificationConfig>?,
        serverConfig: List<NotificationConfig>?
    ): List<NotificationConfig>? {
        // A null server list returns the local list unchanged, and a null local list gives null.
        // Otherwise subtract returns a set, so duplicate local entries collapse to one while their
        // first-seen order is kept.
        if (serverConfig === null) return localConfig

        //Keep only the local notifications that are not present in the server config
        val exclusion = NotificationExclusion(serverConfig.toSet())
        return localConfig?.let { list ->
            list.subtract(exclusion)?.let { it.toList() }
        }
    }


}
