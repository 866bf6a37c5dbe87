package unnamed

/**
 * Null-safe reads of optional values: a missing number counts as zero, a blank text as missing.
 */
fun Int?.orZero(): Int = this ?: 0

fun Long?.orZero(): Long = this ?: 0L

fun Double?.orZero(): Double = this ?: 0.0

fun Int?.safeValue(): Int = orZero()

fun Int?.toIntValue(): Int = orZero()

fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

fun Int?.toIntOrZero(): Int = this ?: 0

fun Float?.toFloatOrZero(): Float = this ?: 0f

fun Boolean?.isTrue(): Boolean = this == true

@JvmName("isTrueValue")
fun isTrue(value: Boolean?): Boolean = value == true

fun CharSequence?.isEmptyOrNull(): Boolean = isNullOrEmpty()
