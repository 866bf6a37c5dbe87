/*
 * Schedules and cancels local notifications either as AlarmManager alarms (type 1) or as
 * WorkManager jobs that run LocalNotificationWorker (any other type). scheduleWorkRequests skips
 * null or expired configs and flattens each remaining config's content, metadata and clock into
 * one WorkManager Data bundle. It then picks a one-off or repeating path from the clock's repeat
 * type and records the id through the analytics store. The notification id is the shared key: it
 * names the unique work and is the request code of the alarm PendingIntent, so a cancel finds only
 * what was scheduled with the same id and the same type. WorkManager enqueue and cancel calls are
 * handed to BackgroundExecutor, while alarm calls run on the caller's thread.
 */
package unnamed

import android.app.AlarmManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.lormevan.consumer.AppController
import com.lormevan.consumer.core.api.model.NotificationClock
import com.lormevan.consumer.core.api.model.NotificationConfig
import com.lormevan.consumer.core.api.model.NotificationContent
import com.lormevan.consumer.notification.local_notifications.receiver.AlarmManagerSchedulerReceiver
import com.lormevan.consumer.notification.local_notifications.receiver.AlarmManagerSchedulerReceiver.Companion.bundleKey
import com.lormevan.consumer.notification.local_notifications.receiver.AlarmManagerSchedulerReceiver.Companion.clockKey
import com.lormevan.consumer.notification.local_notifications.receiver.AlarmManagerSchedulerReceiver.Companion.notificationIdKey
import com.lormevan.consumer.notification.local_notifications.receiver.AlarmManagerSchedulerReceiver.Companion.notificationKey
import com.lormevan.consumer.notification.local_notifications.worker.LocalNotificationWorker
import unnamed.NotificationDataKeys.RepeatTypeValues
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Keeps no per-call state apart from the lazily created analytics store, so one instance can serve
 * repeated scheduling and cancelling.
 */
class LocalNotificationScheduler {

    /**
     * Flex window in hours for every periodic request: WorkManager may run the worker anywhere
     * inside the last hour of each repeat interval.
     */
    val flexHours = 1L
    /**
     * The analytics object is created on the first recorded notification, not when the scheduler
     * is constructed.
     */
    private val store by lazy(NotificationStoreFactory)

    /**
     * Acts as the initializer function handed to the lazy delegate above.
     */
    private object NotificationStoreFactory : () -> LocalNotificationAnalytics {
        override fun invoke(): LocalNotificationAnalytics {
            return LocalNotificationAnalytics()
        }
    }

    /**
     * Type 1 cancels the AlarmManager alarm; every other value, null included, cancels the unique
     * work named after the id, so the type must match the one used when scheduling.
     */
    fun cancelNotification(id: Int?, type: Int?) {
        when (type) {
            // type 1 means the notification was scheduled through AlarmManager
            1 -> cancelAlarm(id)
            else -> {
                // Cancelling is deferred to the background executor, so this method returns before
                // the work is actually cancelled.
                BackgroundExecutor.getInstance().execute {
                    cancelWork(id)
                }
            }
        }
    }

    /**
     * Cancels each config that has a content id by passing that id, narrowed to Int, and the type
     * to cancelNotification; configs or contents without an id are skipped, and a null list does
     * nothing.
     */
    fun scheduleNotifications(
        notifications: List<NotificationConfig?>?,
        type: Int?
    ) {
        notifications?.forEach { notification ->
            when {
                notification?.notificationContent?.id == null -> {}
                else -> cancelNotification(notification.notificationContent?.id?.toInt(), type)
            }
        }
    }

    /**
     * Type selects AlarmManager (1) or WorkManager (any other value, null included), the same
     * split cancelNotification uses.
     */
    fun scheduleWorkRequests(
        notifications: List<NotificationConfig?>?,
        type: Int?
    ) {
        notifications?.forEach { notification ->
            when {
                notification == null -> {
                }
                // Configs whose expiry date ClockTimeCalculator does not report as in the future
                // are dropped before any data is built.
                !ClockTimeCalculator.INSTANCE.isFutureDate(notification.notificationClock?.expiryDate) -> {
                    // has expired
                }
                else -> {
                    // Built once per config and used by both paths: the alarm path turns it back
                    // into notification content now, the work path hands it to the worker.
                    val inputData = buildInputData(
                        notification.notificationContent,
                        notification.notificationMetaData,
                        notification.notificationClock
                    )
                    // Only daily, weekly and specific-date repeat types are scheduled; any other
                    // repeat type, or a null clock, falls through with nothing scheduled and
                    // nothing recorded.
                    when (notification.notificationClock?.repeatType) {
                        RepeatTypeValues.FREQUENCY.repeatDaily, RepeatTypeValues.FREQUENCY.repeatWeekly -> {
                            // Without a content id nothing is scheduled, because the id is the
                            // only key for replacing or cancelling the entry later.
                            val id = notification.notificationContent?.id?.toInt()
                            id?.let {
                                when (type) {
                                    1 -> scheduleRepeatingAlarm(
                                        it,
                                        inputData,
                                        notification.notificationClock
                                    )
                                    else -> enqueuePeriodic(
                                        inputData,
                                        notification.notificationClock,
                                        notificationId = it
                                    )
                                }
                                // Recorded as soon as the schedule call returns; on the
                                // WorkManager path the enqueue may still be waiting on the
                                // background executor.
                                store.postScheduledNotification(
                                    notification?.notificationContent?.id?.toInt(),
                                    notification.notificationMetaData
                                )
                            }
                        }
                        RepeatTypeValues.FREQUENCY.repeatDate -> {
                            // A one-off whose date and time of day are already past is skipped
                            // rather than fired at once.
                            if (ClockTimeCalculator.INSTANCE.isFutureDateTime(
                                    notification.notificationClock?.date,
                                    notification.notificationClock?.hour,
                                    notification.notificationClock?.minute,
                                    notification.notificationClock?.secs
                                )
                            ) {
                                val id = notification.notificationContent?.id?.toInt()
                                id?.let {

                                    when (type) {
                                        1 -> scheduleExactAlarm(
                                            it,
                                            inputData,
                                            notification.notificationClock
                                        )
                                        else -> enqueueOneTime(
                                            inputData,
                                            notification.notificationClock,
                                            notificationId = it
                                        )
                                    }
                                    store.postScheduledNotification(
                                        notification.notificationContent?.id?.toInt(),
                                        notification.notificationMetaData
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Numeric and boolean content fields are written only when present, while string fields are
     * written even when null. Metadata entries are put after the content keys and clock keys after
     * both, so a metadata key equal to a content key such as "title" replaces it, and a clock key
     * replaces either.
     */
    private fun buildInputData(
        notificationContent: NotificationContent?,
        metaDataKeyValues: Map<String, String>?,
        clock: NotificationClock?
    ): Data {
        val notificationInputDataBuilder = Data.Builder()
        // Stays 0 when the content or its id is missing, and that 0 is then used to build the
        // instance id.
        var notificationId = 0
        notificationContent?.let {
            notificationContent.id?.toInt()?.let {
                notificationId = it
                notificationInputDataBuilder.putInt("notification_id", it)
            }
            notificationInputDataBuilder
                .putString("channel_id", notificationContent.channelId)
                .putString("title", notificationContent.title)
                .putString("text", notificationContent.text)
                .putString("image_url", notificationContent.imageUrl)
            notificationContent.autoCancel?.let {
                notificationInputDataBuilder.putBoolean(
                    "auto_cancel",
                    it
                )
            }
            notificationContent.playSound?.let {
                notificationInputDataBuilder.putBoolean(
                    "play_sound",
                    it
                )
            }
            notificationContent.isSticky?.let {
                notificationInputDataBuilder.putBoolean(
                    "sticky",
                    it
                )
            }
            notificationContent.ttl?.let {
                notificationInputDataBuilder.putLong(
                    "ttl",
                    it.toLong()
                )
            }
        }

        // Each metadata value is stored as a string under its own key, so the worker and the
        // alarm's content intent see metadata as ordinary top-level keys.
        if (metaDataKeyValues != null) {
            metaDataKeyValues.keys.forEach { k ->
                notificationInputDataBuilder.putString(k, metaDataKeyValues[k].toString())
            }
        }

        clock?.let {
            notificationInputDataBuilder.putString(
                NotificationDataKeys.KEYS.typeKey,
                clock.repeatType
            )
            clock.hour?.let {
                notificationInputDataBuilder.putInt(NotificationDataKeys.KEYS.hourKey, it)
            }
            notificationInputDataBuilder.putString(NotificationDataKeys.KEYS.dayKey, clock.day)
            notificationInputDataBuilder.putString("expiry_date", clock.expiryDate)
            notificationInputDataBuilder.putString(NotificationDataKeys.KEYS.dateKey, clock.date)
            clock.validityDays?.let {
                notificationInputDataBuilder.putInt(
                    NotificationDataKeys.KEYS.validityDaysKey,
                    it
                )
            }
            // Written only when a clock exists; ClockTimeCalculator derives it from the
            // notification id and the clock.
            notificationInputDataBuilder.putString(
                "notification_instance_id",
                ClockTimeCalculator.INSTANCE.buildInstanceId(
                    notificationId,
                    clock
                )
            )

        }

        return notificationInputDataBuilder.build()

    }


    private fun buildOneTimeRequest(
        notificationInputData: Data,
        clock: NotificationClock?
    ): OneTimeWorkRequest {
        val builder = OneTimeWorkRequest.Builder(LocalNotificationWorker::class.java)
            .setInputData(notificationInputData)
        // When no delay is returned the request gets no initial delay and WorkManager may run it
        // right away.
        ClockTimeCalculator.INSTANCE.getSecondsUntilDate(clock)?.let {
            builder.setInitialDelay(it.toLong(), TimeUnit.SECONDS)
        }
        return builder.build()
    }

    private fun buildPeriodicRequest(
        notificationInputData: Data,
        clock: NotificationClock?
    ): PeriodicWorkRequest {
        // ClockTimeCalculator maps the repeat type to the period length in days that WorkManager
        // repeats on.
        val intervalInDays = ClockTimeCalculator.INSTANCE.getRepeatIntervalDays(clock?.repeatType)
        val builder =
            PeriodicWorkRequest.Builder(
                LocalNotificationWorker::class.java,
                intervalInDays,
                TimeUnit.DAYS,
                flexHours,
                TimeUnit.HOURS
            )
                .setInputData(notificationInputData)
        // The first-run delay is given in whole hours, so minutes and seconds of the target time
        // are not expressed in it.
        ClockTimeCalculator.INSTANCE.getHoursUntilNotification(clock)?.let {
            builder.setInitialDelay(it.toLong(), TimeUnit.HOURS)
        }
        return builder.build()
    }

    private fun enqueueOneTime(
        notificationInputData: Data,
        clock: NotificationClock?,
        notificationId: Int?
    ) {
        // The request is built on the caller's thread; only the enqueue is moved to the background
        // executor.
        val oneTimeWorkRequest = buildOneTimeRequest(notificationInputData, clock)
        BackgroundExecutor.getInstance().execute {
            enqueueWork(notificationId, oneTimeWorkRequest)
        }
    }

    private fun enqueuePeriodic(
        notificationInputData: Data,
        clock: NotificationClock?,
        notificationId: Int?
    ) {
        val periodicWorkRequest = buildPeriodicRequest(notificationInputData, clock)
        BackgroundExecutor.getInstance().execute {
            enqueuePeriodicWork(notificationId, periodicWorkRequest)
        }
    }

    private fun enqueuePeriodicWork(
        id: Int?,
        request: PeriodicWorkRequest
    ) {
        val instance = WorkManager.getInstance(AppController.getInstance())
        // With KEEP, if unique periodic work of this name is still enqueued or running, the new
        // request is ignored, so changed content or timing for an existing id takes effect only
        // after that work is cancelled.
        instance.enqueueUniquePeriodicWork(
            id.toString(), ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    private fun enqueueWork(
        id: Int?,
        request: OneTimeWorkRequest
    ) {
        val instance = WorkManager.getInstance(AppController.getInstance())
        // Same naming and KEEP rule as the periodic case: the name is the id's decimal text (a
        // null id gives "null"), matching what cancelWork cancels.
        instance.enqueueUniqueWork(id.toString(), ExistingWorkPolicy.KEEP, request)
    }

    private fun cancelWork(id: Int?) {
        val instance = WorkManager.getInstance(AppController.getInstance())
        instance.cancelUniqueWork(id.toString())
    }

    /**
     * Sets a one-off exact alarm at the clock's date and time of day,
     * moved to the clock's day of the week when one is given.
     */
    private fun scheduleExactAlarm(
        notificationId: Int,
        inputData: Data,
        clock: NotificationClock?
    ) {

        // The Notification is fully built now and parcelled into the alarm intent, so its content
        // is fixed at scheduling time.
        val context = AppController.getInstance()
        val notificationHelper = LocalNotificationHelper(context)
        val notificationContent =
            notificationHelper.createContentFromData(inputData)
        val notification: Notification =
            notificationHelper.buildNotification(notificationContent).also {
                // Tapping the notification delivers the whole input Data, metadata included, as a
                // bundle.
                val pendingIntent = notificationHelper.buildPendingIntent(
                    notificationHelper.toBundle(inputData.keyValueMap)
                )
                it.setContentIntent(pendingIntent)
            }.build()

        // Explicit intent to the receiver; cancelAlarm rebuilds an equal intent and request code
        // to find this PendingIntent.
        val alarmIntent = Intent(context, AlarmManagerSchedulerReceiver::class.java)
        alarmIntent.putExtra(bundleKey, Bundle().also {
            it.putInt(notificationIdKey, notificationId)
            it.putParcelable(notificationKey, notification)
            it.putParcelable(clockKey, clock)
        })

        // The notification id is the request code; FLAG_CANCEL_CURRENT cancels an existing
        // PendingIntent for the same id and intent before creating one that carries the new
        // extras.
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                notificationId,
                alarmIntent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )

        // The start day is the clock's date parsed as "dd-MM-yyyy", or today when there is no
        // date; the time of day is then overwritten from the clock.
        val calendar = Calendar.getInstance()
        val timeInMillis =
            if (clock?.date == null) null else DateUtils.parseToMillis(
                clock.date,
                "dd-MM-yyyy"
            )
        calendar.timeInMillis = timeInMillis
            ?: System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = NumberUtils.safeInt(clock?.hour)
        calendar[Calendar.MINUTE] = NumberUtils.safeInt(clock?.minute)
        calendar[Calendar.SECOND] = NumberUtils.safeInt(clock?.secs)
        // Setting DAY_OF_WEEK moves within the current calendar week: a Wednesday date with day
        // "FRIDAY" becomes the Friday two days later, while "MONDAY" moves two days back, possibly
        // into the past.
        clock?.day?.let {
            calendar[Calendar.DAY_OF_WEEK] = it.toCalendarDay()
        }

        // No past check is done here; AlarmManager delivers an exact alarm whose time has already
        // passed right away.
        val time = calendar.timeInMillis
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // setExact exists from API 19; below that the indexed set operator calls AlarmManager.set,
        // which was already exact on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, pendingIntent)
        } else {
            alarmManager[AlarmManager.RTC_WAKEUP, time] = pendingIntent
        }

    }


    private fun scheduleRepeatingAlarm(
        notificationId: Int,
        inputData: Data,
        clock: NotificationClock?
    ) {

        // Interval 1 means daily; every other value is treated as weekly below.
        val intervalInDays = ClockTimeCalculator.INSTANCE.getRepeatIntervalDays(clock?.repeatType)
        val context = AppController.getInstance()
        val notificationHelper = LocalNotificationHelper(context)
        val notificationContent =
            notificationHelper.createContentFromData(inputData)
        val notification: Notification =
            notificationHelper.buildNotification(notificationContent).also {
                val pendingIntent = notificationHelper.buildPendingIntent(
                    notificationHelper.toBundle(inputData.keyValueMap)
                )
                it.setContentIntent(pendingIntent)
            }.build()

        val alarmIntent = Intent(context, AlarmManagerSchedulerReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(
                context, notificationId, alarmIntent.also {
                    it.putExtra(bundleKey, Bundle().also { bundle ->
                        bundle.putInt(notificationIdKey, notificationId)
                        bundle.putParcelable(notificationKey, notification)
                        bundle.putParcelable(clockKey, clock)
                    })
                },
                PendingIntent.FLAG_CANCEL_CURRENT
            )

        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Always starts from today, since this path ignores the clock's date.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        calendar[Calendar.HOUR_OF_DAY] = NumberUtils.safeInt(clock?.hour)
        calendar[Calendar.MINUTE] = NumberUtils.safeInt(clock?.minute)
        calendar[Calendar.SECOND] = NumberUtils.safeInt(clock?.secs)
        clock?.day?.let {
            calendar[Calendar.DAY_OF_WEEK] = it.toCalendarDay()
        }

        // Example: at 18:00 a daily 09:00 alarm first computes today 09:00, which is past, so it
        // moves to tomorrow 09:00; a weekly one moves 7 days ahead instead.
        if (calendar.timeInMillis.isInPast()) {
            if (intervalInDays == 1L) {
                calendar.timeInMillis =
                    calendar.timeInMillis + TimeUnit.DAYS.toMillis(intervalInDays)
            } else {
                calendar.timeInMillis =
                    calendar.timeInMillis + AlarmManager.INTERVAL_DAY * 7
            }
        }

        // Same daily-or-weekly split as the shift above, so the first trigger and the repeat stay
        // on the same cycle.
        val interval: Long =
            if (intervalInDays == 1L) AlarmManager.INTERVAL_DAY else AlarmManager.INTERVAL_DAY * 7

        // Inexact repeating lets the system batch and shift each delivery, so firing times are not
        // precise.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            interval,
            pendingIntent
        )


    }

    /**
     * True only when the time is strictly earlier than now; a time equal to now counts as not
     * past.
     */
    private fun Long.isInPast(): Boolean {
        return System.currentTimeMillis() > this
    }

    /**
     * Cancels the alarm registered for this notification id.
     */
    private fun cancelAlarm(id: Int?) {
        // A null id cancels nothing.
        id?.let {
            val context = AppController.getInstance()
            val alarmIntent = Intent(context, AlarmManagerSchedulerReceiver::class.java)
            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // With flags 0, getBroadcast returns the existing PendingIntent when one with this
            // request code and an equal intent exists (extras are not compared), which is what
            // cancel needs to match the scheduled alarm.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context, id,
                    alarmIntent, 0
                )
            pendingIntent?.let {
                alarmManager.cancel(it)
            }
        }
    }

    /** An English weekday name as Calendar's day; an unknown name keeps today's. */
    private fun String.toCalendarDay(): Int {
        val days = listOf("SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY")
        val index = days.indexOf(uppercase(Locale.ENGLISH))
        // Example: "monday" upper-cases to index 1, giving Calendar.SUNDAY + 1, which is
        // Calendar.MONDAY (2).
        return if (index < 0) Calendar.getInstance()[Calendar.DAY_OF_WEEK] else Calendar.SUNDAY + index
    }
}
