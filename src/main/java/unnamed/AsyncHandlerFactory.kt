package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object AsyncHandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Wraps an async handler on the main looper, or is null if creating it failed.
     */
    @JvmField
    val mainHandler: MainHandler? = runCatching {
        // If the handler can't be created, mainHandler is null rather than failing object
        // initialization, so callers must null-check it.
        MainHandlerImpl(createAsyncHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    /**
     * Creates an async handler when requested and supported, otherwise a plain one.
     */
    @JvmStatic
    fun createAsyncHandler(looper: Looper, withAsyncFlag: Boolean): Handler {
        // Async handlers skip sync barriers, which lets posted messages run ahead of pending
        // layout and draw work.
        if (withAsyncFlag && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API P onward createAsync is public; it is still called through reflection
                // here.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            }
            val handler = try {
                // Before P, the async flag is only reachable through the hidden (Looper, Callback,
                // boolean) constructor.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (ignored: NoSuchMethodException) {
                // Constructor not available, fall back to a plain handler.
                return Handler(looper)
            }

            // The true argument requests async messages; the callback is null.
            return handler.newInstance(looper, null, true)
        } else {
            return Handler(looper)
        }
    }
}
