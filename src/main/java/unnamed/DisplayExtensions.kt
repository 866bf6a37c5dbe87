package unnamed

/**
 * Top-level forms of the AppUtils2 display helpers for Kotlin views.
 */
fun dpToPx(dp: Float): Int = AppUtils2.dpToPx(dp)

fun parseColorOrDefault(color: String?, defaultColor: Int): Int = AppUtils2.parseColorOrDefault(color, defaultColor)
