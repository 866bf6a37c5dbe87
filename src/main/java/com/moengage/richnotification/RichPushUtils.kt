package com.moengage.richnotification

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.text.Spanned
import android.text.format.DateFormat
import androidx.core.text.HtmlCompat
import com.moengage.core.Logger
import java.util.Calendar

private val tag: String = "RichPush_1.2.01_RichPushUtils"

/**
 * @param context the application context
 * @return the application's name as displayed on launcher
 */
internal fun getAppName(context: Context): String {
  val packageManager = context.packageManager
  // The cast to String throws when the label is a CharSequence of another type, such as a styled
  // one.
  return (packageManager.getApplicationLabel(
    packageManager.getApplicationInfo(
      context.packageName, PackageManager.GET_META_DATA
    )
  )) as String
}

internal fun getHtmlText(string: String): Spanned {
  // Compact mode separates block-level elements with single line breaks instead of blank lines.
  return HtmlCompat.fromHtml(string, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

/**
 * @return the current time in hh:mm aaa format
 */
internal fun getTime(): String {
  val currentTime = Calendar.getInstance()
  // "hh" is a 12-hour value padded with a leading zero, and "aaa" adds the AM/PM marker, for
  // example 09:05 PM.
  val timeString = DateFormat.format("hh:mm aaa", currentTime.time)
  return timeString as String
}

/**
 * scales a landscape bitmap to the screen width, keeping its aspect ratio
 * Other bitmaps are returned unchanged
 *
 * @param context     the application context
 * @param imageBitmap the bitmap to scale for notification display
 * @return the scaled bitmap which can be shown in notification
 */
internal fun scaleLandscapeBitmap(context: Context, imageBitmap: Bitmap): Bitmap {
  var scaledBitmap: Bitmap = imageBitmap
  // Portrait and square bitmaps skip scaling and come back as the same object.
  if (imageBitmap.width > imageBitmap.height) {
    val displayMetrics = context.resources.displayMetrics
    // The height keeps the aspect ratio at screen width, so 1200x600 on a 1080-pixel-wide screen
    // gives 540 (600*1080/1200).
    val bitmapHeight = scaledBitmap.height * displayMetrics.widthPixels / scaledBitmap.width
    try {
      // If scaling throws, the original bitmap is returned instead.
      scaledBitmap = Bitmap.createScaledBitmap(
        scaledBitmap, displayMetrics.widthPixels, bitmapHeight,
        true
      )

    } catch (e: Exception) {
      Logger.e("$tag scaleLandscapeBitmap() : ", e)
    }
  }
  return scaledBitmap
}
