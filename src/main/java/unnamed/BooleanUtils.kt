/*
 * Small Kotlin extension helpers: null-coalescing defaults for primitives and strings, tolerant
 * readers for Gson JsonElements, a Base64 logo decoder for UPI app models, and Android view
 * helpers for all-caps input and RecyclerView smooth scrolling. The JSON readers report any read
 * exception through DebugLogger2 and return null or an empty string instead of throwing.
 * amountOrNull combines two of them, getJsonObjectOrNull and then safeInteger, to read one key
 * from a CTA's extra data.
 */
package unnamed

import com.google.gson.JsonElement

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.InputFilter
import android.util.Base64
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.lormevan.consumer.hotel_v2.model.common.CTAData
import com.lormevan.consumer.payament.upi.model.UpiAppModel
import com.lormevan.consumer.payament.v2.models.InvalidItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig

/**
 * Only an explicit true is kept; false and null both give null.
 */
fun toTrueOrNull(source: Boolean?) = if (source == true) true else null

fun Float?.floatOrDefault(default: Float): Float = this ?: default

fun Float?.floatOrZero(): Float = this ?: (0f)

fun Boolean?.booleanOrTrue(): Boolean = this ?: (true)

fun Boolean?.booleanOrFalse(): Boolean = this ?: (false)

fun Int?.intOrDefault(default: Int) = this ?: default

fun Int?.intOrZero() = this ?: (0)

fun Int?.intOrMinusOne() = this ?: (-1)

/**
 * A null falls back to the literal 1_000_000_000, which is not Int.MAX_VALUE.
 */
fun Int?.intOrMaxLimit() = this ?: (1_000_000_000)

fun Long?.longOrDefault(default: Long): Long = this ?: default

fun Long?.longOrZero(): Long = this ?: (0)

fun Double?.doubleOrZero(): Double = this ?: (0.000)

/**
 * Null, and anything TextHelper.isEmpty reports as empty, give the default. Otherwise the string is
 * returned as is.
 */
fun String?.stringOrDefault(default: String): String = if (TextHelper.isEmpty(this)) default else this!!

/**
 * Reads the "amount" key only when extraData is a JSON object. A non-object or a missing key gives
 * null. A value Gson cannot read as an Int is reported and also gives null.
 */
val CTAData.amountOrNull: Int? get() = extraData.getJsonObjectOrNull()?.get("amount").safeInteger()

fun JsonElement?.safeBoolean(): Boolean? {
    // read failures are reported and give null
    return try {
        this?.asBoolean
    } catch (ex: Exception) {
        DebugLogger2.reportThrowable(ex)
        null
    }
}

fun JsonElement?.safeInteger(): Int? {
    return try {
        this?.asInt
    } catch (ex: Exception) {
        DebugLogger2.reportThrowable(ex)
        null
    }
}

fun JsonElement?.safeString(): String {
    return try {
        // A null element gives an empty string without reaching the catch. A JSON object or array
        // makes asString throw, which is reported and also gives an empty string.
        this?.asString.orEmpty()
    } catch (ex: Exception) {
        DebugLogger2.reportThrowable(ex)
        ""
    }
}

/**
 * JsonNull, arrays and primitives all give null, so callers can chain ?.get on the result.
 */
fun JsonElement?.getJsonObjectOrNull() = if (this != null && isJsonObject) asJsonObject else null

fun UpiAppModel.decodeAppLogo(): Bitmap? {
    var decodedByte: Bitmap? = null
    val logoBase64 = appLogo
    // A logo with no comma, or whose only comma is at index 0, is not decoded, and null is
    // returned.
    if (logoBase64.indexOf(",") > 0) {
        val logoBase64Array = logoBase64.split(",".toRegex())
        // Trailing empty pieces are dropped so a trailing comma does not leave an empty last
        // piece. For example, "data:image/png;base64,AAAA" splits so that the last piece is
        // "AAAA".
        val finalArray = logoBase64Array.dropLastWhile { it.isEmpty() }.toTypedArray()
        val base64Clean = finalArray[finalArray.size - 1]
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a decodable image.
        val decodedBytes = Base64.decode(base64Clean, Base64.DEFAULT)
        decodedByte = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)

    }
    return decodedByte
}

fun <T> List<T>?.ifNotEmpty(): List<T>? = if (isNullOrEmpty()) null else this

fun String?.ifNotBlank() = if (TextHelper.isEmpty(this)) null else this

/**
 * Parses the string as an Int; a null string gives 0.
 */
fun String?.parseIntOrZero() = this?.toInt() ?: 0

/**
 * Parses the string as a Double; a null string gives 0.
 */
fun String?.parseDoubleOrZero() = this?.toDouble() ?: 0.toDouble()


/**
 * True when the config is missing or an [InvalidItemConfig].
 */
fun PaymentOptionItemConfig?.isInvalidOrNull() = (this == null || this is InvalidItemConfig)

/**
 * Switches the field to all caps, focuses it and shows the keyboard.
 */
fun EditText.setupAllCapsInput() {
    filters = arrayOf(InputFilter.AllCaps())
    requestFocus()
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun Int?.isNullOrZero() = this == null || this == 0


fun RecyclerView.applySmoothScroll(
    position: Int,
    sliderType: Int = 2,
    snapPreference: Int = LinearSmoothScroller.SNAP_TO_START
) {
    // calculateSpeedPerPixel gives milliseconds per pixel. Factor 2, used for sliderType 2 (the
    // default), doubles the scroll time. Any other type uses 0.5, which halves it.
    val mSpeedFactor = if (sliderType == 2) 2f else 0.5f
    val smoothScroller = object : LinearSmoothScroller(context) {
        // The same snap preference is returned for both axes, so by default the target snaps to
        // the start whichever way the list scrolls.
        override fun getHorizontalSnapPreference(): Int {
            return snapPreference
        }

        override fun getVerticalSnapPreference(): Int {
            return snapPreference
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return super.calculateSpeedPerPixel(displayMetrics) * mSpeedFactor
        }
    }
    smoothScroller.targetPosition = position
    // With no layout manager attached, nothing is scrolled.
    this.layoutManager?.startSmoothScroll(smoothScroller)
}

/** Null for a null or empty string, otherwise the string itself. */
fun String?.nullIfEmpty(): String? = if (this.isNullOrEmpty()) null else this

fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
