/*
 * Helpers used while building rich notifications: they turn HTML into styled text, format the
 * current time in 12-hour form, read the app's label, choose between normal and large layouts, and
 * widen landscape bitmaps to the screen width.
 */
package com.moengage.richnotification.internal

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.text.Spanned
import android.text.format.DateFormat
import androidx.core.text.HtmlCompat
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.remoteconfig.RConfigManager
import com.moengage.core.internal.utils.MoEUtils
import java.util.Calendar

private const val tag = "RichPush_2.4.0_RichPushUtils"

internal fun getHtmlText(string: String): Spanned {
    return HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

internal fun getTime(): String {
    val cal: Calendar = Calendar.getInstance()
    // hh gives the hour on a 12-hour clock and aaa adds the AM/PM marker, so 14:05 becomes 02:05
    // PM.
    return DateFormat.format("hh:mm aaa", cal.getTime()) as String
}

internal fun getTemplateLayout(defaultLayout: Int, largeLayout: Int): Int {
    return if (isBigLayoutSupported()) {
        largeLayout
    } else {
        defaultLayout
    }
}

internal fun isBigLayoutSupported(): Boolean {
    // Large layouts need Android N or later and also a manufacturer, upper-cased, that appears in
    // the remote config whitelist.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
        RConfigManager.config.whitelistedOEMS.contains(MoEUtils.deviceManufacturer().toUpperCase())
}

@Throws(PackageManager.NameNotFoundException::class)
internal fun getAppName(context: Context): String {
    val packageManager = context.packageManager
    val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
        context.packageName, PackageManager.GET_META_DATA
    )
    return packageManager.getApplicationLabel(applicationInfo) as String
}

/**
 * Scaled the landscape bitmap to full width and adjust the height accordingly
 */
internal fun scaleLandscapeBitmap(context: Context, imageBitmap: Bitmap): Bitmap {
    var largeIconBitmap = imageBitmap
    if (largeIconBitmap.width > largeIconBitmap.height) {
        val displayMetrics = context.resources.displayMetrics
        val width = displayMetrics.widthPixels
        // Integer math keeps the aspect ratio: a 1000x500 image on a screen 1080 pixels wide gives
        // a height of 1080*500/1000 = 540.
        val idh = width * imageBitmap.height / imageBitmap.width
        try {
            largeIconBitmap = Bitmap.createScaledBitmap(imageBitmap, width, idh, true)
        } catch (e: Exception) {
            Logger.e("$tag scaleLandscapeBitmap() : ", e)
        }
    }
    return largeIconBitmap
}
