/*
 * Downloads a GIF from a URL, writes its bytes to a fixed file in the app cache and returns a
 * FileProvider content URI through a callback. deliver shows a cancelable loading dialog, loads
 * the GIF at a square preview size and reacts to the load result. On success the result is
 * delivered only if the dialog was still showing, so cancelling the dialog suppresses any
 * callback. Every call writes to the same cache file and reuses one dialog instance.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.lormevan.consumer.AppController
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.ByteBuffer

class GifShareHelper : ActionDeliverer {
    private var loadingDialog: LoadingDialog? = null

    /**
     * On failure the callback always gets onCancelled. On success it gets onUriResult, or
     * onCancelled when saving failed, and only if dismissing the dialog succeeded. Returning false
     * in both listener methods leaves Glide's default target handling in place.
     */
    override fun deliver(fileUrl: String, context: Context, callback: UriResultListener) {
        showLoadingDialog(context)
        ImageRequestBuilder.with(context)
            .dontTransform()
            .url(fileUrl)
            .resize(previewSize, previewSize)
            .listener(object : RequestListener<GifDrawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<GifDrawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    dismissLoadingDialog()
                    callback.onCancelled()
                    return false
                }

                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any,
                    target: Target<GifDrawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    val uri = saveGifToCache(resource, context)
                    val isDismissed = dismissLoadingDialog()

                    if (isDismissed) {
                        uri?.let { callback.onUriResult(it) } ?: run { callback.onCancelled() }
                    }

                    return false
                }
            }).into()
    }

    /**
     * Builds the URI for the fixed cache path without checking the file exists. FileProvider
     * rejects files outside the paths configured for this authority.
     */
    fun getGifShareUri(context: Context): Uri {
        val file = File(context.cacheDir, COMMON_GIF_FILE_DIR)
        val newFile = File(file, COMMON_GIF_FILE_NAME)
        val contentUri = FileProvider.getUriForFile(context, fileProviderAuthority, newFile)
        DebugLogger2.logWithTag(LOGGING_TAG, "Uri image $contentUri")
        return contentUri
    }

    /**
     * Returns true only when the dialog was showing and has just been dismissed. deliver treats
     * false as the user having cancelled the dialog.
     */
    private fun dismissLoadingDialog(): Boolean {
        return if (BooleanUtils.booleanOrFalse(loadingDialog?.isShowing)) {
            loadingDialog?.dismiss()
            true
        } else {
            false
        }
    }

    private fun saveGifToCache(drawable: GifDrawable?, context: Context): Uri? {
        var contentUri: Uri? = null
        try {
            if (drawable != null) {
                val file = File(context.cacheDir, COMMON_GIF_FILE_DIR)
                // mkdirs returns false when the directory already exists, so its result is only
                // logged and never stops the write.
                val dirCreated = file.mkdirs()
                val path = file.toString() + "/" + COMMON_GIF_FILE_NAME
                DebugLogger2.logWithTag(LOGGING_TAG, "$path mkdir -$dirCreated")
                val buffer = drawable.buffer
                val fOut: OutputStream = FileOutputStream(path)
                val size = buffer.capacity()
                val bytes = ByteArray(size)
                (buffer.duplicate().clear() as ByteBuffer).get(bytes)
                fOut.use { it.write(bytes, 0, size) }
                contentUri = getGifShareUri(context)

            }

        } catch (e: IOException) {
            e.printStackTrace()
            DebugLogger2.logWithTag(LOGGING_TAG, "Exception occurred")
        }

        // Null if the drawable was null or an IOException occurred; the caller maps that to
        // onCancelled.
        return contentUri
    }

    /**
     * The dialog is created once and reused across calls. It is shown only when it is not already
     * visible.
     */
    private fun showLoadingDialog(context: Context) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context, true).apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
        }
        if (!BooleanUtils.booleanOrTrue(loadingDialog?.isShowing)) {
            loadingDialog?.show()
        }
    }

    companion object {
        private const val COMMON_GIF_FILE_NAME = "app_referral.gif"
        private const val COMMON_GIF_FILE_DIR = "images"
        private const val LOGGING_TAG = "image_share"

        /**
         * Must equal the authority of the FileProvider declared for this app, or getUriForFile
         * fails.
         */
        private val fileProviderAuthority = AppController.getInstance().packageName + ".fileprovider"

        /**
         * Used as both width and height of the requested GIF.
         */
        private var previewSize = 650 // in pixel
    }
}
