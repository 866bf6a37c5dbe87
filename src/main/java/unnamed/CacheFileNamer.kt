/*
 * Builds cache file names from a fixed prefix plus a non-empty key, or else the current epoch
 * milliseconds.
 */
package unnamed

class CacheFileNamer {

    fun provideFileName(cachedKey: String? = null) : String {
        cachedKey?.apply {
            if (this.isNotEmpty())
            return CACHED_FILE_PREFIX + cachedKey
        }
        return CACHED_FILE_PREFIX + System.currentTimeMillis()
    }

    companion object {
        const val CACHED_FILE_PREFIX = "PB_DATA_CACHE"
    }

}
