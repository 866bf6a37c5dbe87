package unnamed

import androidx.work.OneTimeWorkRequest
import com.google.gson.Gson
import com.lormevan.consumer.AppController
import com.lormevan.consumer.userrating.UploadFileWorkManager
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * What UserFeedbackViewModel needs besides the requester: the signed-in user, the notification
 * helper that clears the feedback reminder, Gson for the submit response, the tracker for a booking
 * and the scheduler of the image upload work.
 */
class FeedbackDependencies(
    val userSession: UserSession,
    val notificationHelper: NotificationHelper,
    val gson: Gson,
    val trackerFactory: (Int) -> FeedbackTracker,
    val uploadScheduler: (OneTimeWorkRequest) -> Unit
) {
    /** Form that Java callers use: each set bit of [mask] takes that argument's default. */
    constructor(
        userSession: UserSession?,
        notificationHelper: NotificationHelper?,
        gson: Gson?,
        trackerFactory: ((Int) -> FeedbackTracker)?,
        uploadScheduler: ((OneTimeWorkRequest) -> Unit)?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        if (mask and 1 != 0) UserSession.getInstance() else userSession!!,
        if (mask and 2 != 0) NotificationHelper(AppController.getInstance()) else notificationHelper!!,
        if (mask and 4 != 0) Gson() else gson!!,
        if (mask and 8 != 0) { bookingId -> FeedbackTracker(bookingId) } else trackerFactory!!,
        if (mask and 16 != 0) { request -> UploadFileWorkManager.enqueueRequest(request) } else uploadScheduler!!
    )
}
