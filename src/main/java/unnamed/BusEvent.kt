package unnamed

/**
 * An event posted on the app's event buses: a tag that names it and an optional payload.
 */
class BusEvent @JvmOverloads constructor(val tag: String, val data: Any? = null)
