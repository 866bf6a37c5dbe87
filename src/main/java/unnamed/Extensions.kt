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

/** Only an explicit true counts; null is false. */
fun Boolean?.isTrue(): Boolean = this == true

@JvmName("isTrueOf")
fun isTrue(value: Boolean?): Boolean = value == true

@get:JvmName("isTrueValue")
val Boolean?.isTrue: Boolean
    get() = this == true

fun Boolean?.orFalse(): Boolean = this ?: false

fun Int?.toIntOrZero(): Int = this ?: 0

fun Float?.toFloatOrZero(): Float = this ?: 0f

fun CharSequence?.isEmptyOrNull(): Boolean = isNullOrEmpty()

/** A payment mode's icon code as the server sends it ("1022") read as an icon id; null when absent or not a number. */
fun String?.getPaymentModeIcon(): Int? = this?.trim()?.toIntOrNull()
