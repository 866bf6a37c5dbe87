package unnamed

import com.lormevan.consumer.api.model.UploadResultResponse
import okhttp3.MediaType

class FileUploadUseCaseImpl(private val fileCompress: TempImageFileManager, private val interactor: FeedbackRequester) :
    UploadService2 {
    override suspend fun upload(path: String?, width: Int, height: Int): UploadResultResponse? {
        // A null temp file means nothing was prepared, so no upload is attempted and null is
        // returned.
        val tempFile = fileCompress.createTempImageFile(path) ?: return null
        val operation = interactor.uploadImage(MEDIA_TYPE_JPEG, tempFile, width, height)
        // Deletion is scheduled only after the upload call returns; if uploadImage throws, this
        // line is skipped and the temp file is never scheduled for deletion.
        fileCompress.scheduleDelete(tempFile)
        return operation
    }

    companion object {
        private val MEDIA_TYPE_JPEG: MediaType = MediaType.get("image/jpeg")
    }
}
