/*
 * Lambda creating a Handler on the calling thread's Looper, for lazy.
 */
package unnamed

import android.os.Handler

val MainHandlerProvider = {
    Handler()
}
