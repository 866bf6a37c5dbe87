/*
 * Uploads a batch of feedback images in a background WorkManager job, one file at a time.
 * createUploadRequest turns the batch into JSON stored in the request's input data, and the
 * request runs only with a connected network. enqueueRequest queues it under one unique name.
 * doWork runs on the IO dispatcher: it shows a foreground notification, reads the batch back,
 * starts the feedback tracker with the count of files already uploaded, and then uploads each item
 * in turn. When an item fails, the error is logged and the loop moves on to the next item.
 */
package com.lormevan.consumer.userrating

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lormevan.consumer.AppController
import com.lormevan.consumer.api.model.UploadResultResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withContext
import unnamed.DebugLogger
import unnamed.DispatcherProvider
import unnamed.FeedbackTracker
import unnamed.ImageItemTypeAdapter
import unnamed.NotificationHelper
import unnamed.UploadImageBatch
import unnamed.UploadableItem
import unnamed.UploadService2
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Besides Context and WorkerParameters the constructor needs other collaborators, so instances
 * have to be created by a WorkerFactory that supplies them.
 */
class UploadFileWorkManager(context: Context, workerParams: WorkerParameters, private val
notificationHelper: NotificationHelper,
        private val dispatcher: DispatcherProvider,
        private val fileUploadUseCase: UploadService2,
        private val userFeedbackLoggerDeferred: CompletableDeferred<FeedbackTracker> = CompletableDeferred()) : CoroutineWorker(context, workerParams) {

    companion object {

        fun createUploadRequest(imageList: List<UploadableItem>, imageLimit: Int, uploaded: Int): OneTimeWorkRequest {
            // The batch carries the image limit and the count already uploaded, and the service
            // receives both with every file.
            val uploadImageBatch = UploadImageBatch(ArrayList(imageList), imageLimit,
                    uploaded)
            val batchJson = createGson().toJson(uploadImageBatch)

            val data = Data.Builder().apply {
                // This key must match the one read in doWork.
                putString("userFeedBackData", batchJson)
            }.build()

            val constraints = Constraints.Builder().apply {
                setRequiredNetworkType(NetworkType.CONNECTED)
            }.build()

            return OneTimeWorkRequest.Builder(UploadFileWorkManager::class.java).apply {
                setConstraints(constraints)
                setInputData(data)
                setInitialDelay(1, TimeUnit.MILLISECONDS)
            }.build()
        }

        fun enqueueRequest(request: OneTimeWorkRequest) {
            // APPEND_OR_REPLACE chains each new batch after any pending one under the same unique
            // name, so uploads run one after another.
            WorkManager.getInstance(AppController.getInstance()).enqueueUniqueWork(
                    "oyo_feedback_file_upload",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request
            )
        }

        /**
         * The custom adapter for UploadableItem must be registered both for writing in
         * createUploadRequest and for reading in parseInputData.
         */
        private fun createGson(): Gson {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(UploadableItem::class.java,
                    ImageItemTypeAdapter())
            return gsonBuilder.create()
        }

    }

    private fun parseInputData(inputData: String): UploadImageBatch {
        val gson = createGson()
        return gson.fromJson(inputData, UploadImageBatch::class.java)
    }

    /**
     * The value of the try expression becomes the job's result. Any exception escaping the upload
     * loop is logged and turned into failure.
     */
    override suspend fun doWork() = withContext(dispatcher.ioDispatcher) {

        showForegroundNotification()
        // A missing input value makes the non-null assertion throw here. That happens before the
        // try below, so this exception is not caught by it.
        val inputData = parseInputData(inputData.getString("userFeedBackData")!!)

        // A CompletableDeferred takes only its first value. If one was passed in already
        // completed, this call is ignored and that tracker is used.
        userFeedbackLoggerDeferred.complete(FeedbackTracker(inputData.uploadedCount))

        try {
            feedbackImageUploadForBooking(inputData)
        } catch (e: Exception) {
            DebugLogger.reportThrowable(e)
            Result.failure()
        }
    }

    private suspend fun feedbackImageUploadForBooking(inputData: UploadImageBatch): ListenableWorker.Result {
        for (item in inputData.uploadImageItems) {
            // Items without a file URI are skipped.
            item.uploadFileUri?.let {
                try {
                    // The Java service takes the continuation and returns its result or the
                    // suspended marker.
                    val uploadResult = suspendCoroutineUninterceptedOrReturn<UploadResultResponse?> { continuation ->
                        fileUploadUseCase.upload(it, inputData.imageLimit, inputData.uploadedCount, continuation)
                    }
                    // A null result means nothing is tracked for that file. The tracker is already
                    // complete by now, so await returns at once.
                    uploadResult?.let {
                        userFeedbackLoggerDeferred.await().trackImageUploaded(it)
                    }
                } catch (e: Exception) {
                    DebugLogger.reportThrowable(e)
                }
            }
        }

        // Per-item failures are caught inside the loop, so the loop itself finishes with success.
        return Result.success()
    }

    private suspend fun showForegroundNotification() {
        val notification = notificationHelper.createNotification("feedback_file_upload")
        // Work running in the foreground needs a notification; it is shown under a fixed id with
        // the helper's notification.
        setForeground(ForegroundInfo(1011, notification))
    }
}
