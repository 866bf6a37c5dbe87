/*
 * A recoverer that never copies an exception: every call returns null.
 */
package unnamed

object NullRecoverer : (Throwable) -> Throwable? {
    override fun invoke(e: Throwable): Throwable? = null
}
