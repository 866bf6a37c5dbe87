/*
 * Downloads one image by URL with Glide on the RxJava io scheduler and writes it as a JPEG into a
 * folder under the public DCIM directory. It then broadcasts a media scan for the file and reports
 * success or failure through the optional listener.
 */
package com.symerel.consumer.utils

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import cn.symerel.android.core.AppContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.RequestOptions
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

object ImageUtils {

    /**
     * result is called from the io thread, not the main thread, so UI work in it must be moved to
     * the main thread.
     */
    interface ResultListener {
        fun result(isSuc:Boolean)
    }

    fun downloadPic(url: String, listener: ResultListener?) {
        // The empty Observable only serves as a carrier: doOnSubscribe runs the save on the io
        // thread chosen by subscribeOn, nothing is emitted, and the dropped Disposable leaves no
        // way to cancel.
        Observable.empty<Any>()
                .doOnSubscribe(Consumer<Disposable> {
                    saveImage(url, listener)
                })
                .subscribeOn(Schedulers.io())
                .subscribe()
    }

    private fun saveImage(url: String, listener: ResultListener?) {
        var isSuc = false
        // Downsampling and both caches are turned off, so the full-size image is fetched fresh on
        // every call.
        val option = RequestOptions()
                .downsample(DownsampleStrategy.NONE)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)

        val context = AppContext.instance.getContext()
        // Without a context nothing is downloaded and the listener receives false.
        if (context != null) {
            var bitmap: Bitmap? = null
            try {
                // get() blocks this thread until the image loads; load errors throw into the catch
                // below.
                bitmap = Glide
                        .with(context)
                        .asBitmap()
                        .load(url)
                        .apply(option)
                        .submit()
                        .get()

                val oyoDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "UTF-8")
                if (!oyoDir.exists()) {
                    oyoDir.mkdirs()
                }

                // The name has only minute precision, so two saves within one minute share a file
                // name and the later one overwrites the earlier.
                val dateStr = SimpleDateFormat("yyyyMMdd-HHmm").format(Date(System.currentTimeMillis()))
                val fileName = String.format("oyo_%s.jpg", dateStr)

                val file = File(oyoDir, fileName)
                val fos = FileOutputStream(file)
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                    fos.flush()
                } finally {
                    fos.close()
                }

                // 最后通知图库更新
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                // The scan broadcast makes the new file show up in the gallery.
                intent.data = Uri.fromFile(file)
                context.sendBroadcast(intent)
                isSuc = true
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("vvtest",Unit.toString())
                e.printStackTrace()
            }finally {
                // The bitmap is recycled whether or not the save worked.
                if (bitmap!=null && !bitmap.isRecycled){
                    bitmap.recycle()
                    bitmap =null
                }
            }
        }
        // isSuc is true only if every step up to the broadcast finished.
        listener?.result(isSuc)

    }
}
