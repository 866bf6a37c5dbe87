package unnamed

import com.lormevan.consumer.AppController
import java.io.File

/**
 * Removes what the signed-out user left in the app's cache folder. Runs off the main thread.
 */
object LocalDataCleaner {

    fun clear() {
        AppController.getInstance().cacheDir?.listFiles()?.forEach { deleteTree(it) }
    }

    private fun deleteTree(file: File) {
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteTree(it) }
        }
        file.delete()
    }
}
