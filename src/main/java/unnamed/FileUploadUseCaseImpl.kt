package unnamed

import com.lormevan.consumer.api.model.UploadResultResponse
import okhttp3.MediaType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FileUploadUseCaseImpl(private val fileCompress: TempImageFileManager, private val interactor: FeedbackRequester) :
    UploadService2 {
    // UploadService2 is declared in Java with its continuation spelled out, so the suspending body
    // is started on the given continuation.
    override fun upload(path: String?, width: Int, height: Int, completion: Continuation<in UploadResultResponse?>): Any? =
        suspend { uploadFile(path, width, height) }.startCoroutineUninterceptedOrReturn(completion)

    private suspend fun uploadFile(path: String?, width: Int, height: Int): UploadResultResponse? {
        // A null temp file means nothing was prepared, so no upload is attempted and null is
        // returned.
        val tempFile = fileCompress.createTempImageFile(path) ?: return null
        return try {
            suspendCoroutineUninterceptedOrReturn<UploadResultResponse> {
                interactor.uploadFeedbackPhoto(MEDIA_TYPE_JPEG, tempFile, width, height, it)
            }
        } finally {
            // Deletion is scheduled once the upload call finishes, whether it returns or throws.
            fileCompress.scheduleDelete(tempFile)
        }
    }

    companion object {
        private val MEDIA_TYPE_JPEG: MediaType = MediaType.get("image/jpeg")
    }
}
