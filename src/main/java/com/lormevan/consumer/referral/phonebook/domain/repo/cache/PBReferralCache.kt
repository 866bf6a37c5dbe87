/*
 * Keeps batches of contact items as JSON files through a FileStorage and tracks their names, in
 * order, in one metadata JSON file. pushContactsConfigs writes a new batch file, appends its name
 * and rewrites the metadata. oldestContactConfig reads and removes the first listed batch, so
 * batches leave in the order they came. ensureCachedData loads the metadata lazily into the shared
 * cachedData, and every method that touches it runs under cacheLock. Without a file manager
 * nothing is read or written.
 */
package com.lormevan.consumer.referral.phonebook.domain.repo.cache

import com.lormevan.consumer.api.model.ContactItem
import com.lormevan.consumer.core.api.model.BaseModel
import java.io.IOException
import unnamed.AppUtils2
import unnamed.CacheFileNamer
import unnamed.ConfigCopier
import unnamed.ExceptionLogger
import unnamed.FileStorage
import unnamed.orZero

class PBReferralCache private constructor(private val fileManager: FileStorage?) {

    private val fileNameProvider: CacheFileNamer = CacheFileNamer()

    companion object {

        private var cache: PBReferralCache? = null
        // Guards cachedData and the files. The lock is reentrant, so public methods that already
        // hold it can call the private helpers that take it again.
        private val cacheLock = Any()
        private var cachedData: PBCacheMetaData? = null
        const val TAG = "PbReferralCache"
        private const val CACHE_META_FILE = "PbCacheMetaFile.json"

        // Only the first call's fileManager is used; later calls return the existing instance
        // whatever they pass.
        fun get(fileManager: FileStorage?): PBReferralCache {
            if (cache == null) {
                synchronized(PBReferralCache::class.java) {
                    if (cache == null) {
                        cache = PBReferralCache(fileManager)
                    }
                }
            }
            return cache!!
        }
    }

    private fun dumpCachedDataToFile() {
        synchronized(cacheLock) {
            fileManager?.let {
                val jsonData = cachedData?.toJson() ?: ""
                try {
                    fileManager.writeBytes(CACHE_META_FILE, jsonData.toByteArray())
                    // Replaces the in-memory metadata with a copy parsed back from the JSON just
                    // written, or with an empty one when parsing gives null.
                    cachedData =
                        ConfigCopier.fromJson(jsonData, PBCacheMetaData::class.java) ?: PBCacheMetaData()
                } catch (ex: IOException) {
                    ExceptionLogger.logException(IOException("Error while writing json to file: $jsonData", ex))
                }
            }
        }
    }

    private fun deleteFile(fileName: String) {
        synchronized(cacheLock) {
            try {
                fileManager?.deleteFile(fileName)
            } catch (ex: IOException) {
                ExceptionLogger.logException(IOException("Error while deleting  the contact file: $fileName", ex))
            }
        }
    }

    private fun ensureCachedData() {
        fileManager ?: return
        synchronized(cacheLock) {
            if (cachedData == null) {
                synchronized(cacheLock) {
                    // Parses the stored metadata only while cachedData is null; when parsing
                    // yields null the list starts empty.
                    val jsonData = fileManager.readText(CACHE_META_FILE)
                    cachedData = ConfigCopier.fromJson(jsonData, PBCacheMetaData::class.java)
                        ?: PBCacheMetaData()
                }
            }
        }
    }

    private fun saveContactDataToFile(filename: String, contactsData: PBContactsData) {
        synchronized(cacheLock) {
            fileManager?.run {
                val jsonData: String = contactsData.toJson() ?: ""
                try {
                    fileManager.writeBytes(filename, jsonData.toByteArray())
                } catch (e: IOException) {
                    ExceptionLogger.logException(IOException("Error while writing json to file: $jsonData", e))
                }
            }
        }
    }

    val availableRecordsCount: Int
        get() {
            ensureCachedData()
            return cachedData?.getCachedFileNames()?.size.orZero()
        }

    val oldestContactConfig: List<ContactItem?>?
        get() {
            synchronized(cacheLock) {
                ensureCachedData()
                val fileNames = cachedData?.getCachedFileNames()
                // Index 0 is the oldest name, since add appends. The file is deleted before it is
                // parsed, and here only the in-memory list drops the name; the metadata file is
                // rewritten on the next dump.
                if (AppUtils2.isValidIndex(fileNames, 0)) {
                    val cachedFileName = fileNames?.get(0)
                    if (cachedFileName == null || cachedFileName.isEmpty()) {
                        return null
                    }
                    val fileData = fileManager?.readText(cachedFileName)
                    deleteFile(cachedFileName)
                    cachedData?.delete(cachedFileName)
                    val contactData = ConfigCopier.fromJson(fileData, PBContactsData::class.java)
                    return contactData?.contactsList
                }
                return null
            }
        }

    data class PBContactsData(val contactsList: List<ContactItem?>? = null) :
        BaseModel()

    /**
     * Only the metadata is reset and written; contact files named in it are left in storage.
     */
    fun clearCache() {
        synchronized(cacheLock) {
            cachedData = PBCacheMetaData()
            dumpCachedDataToFile()
        }
    }

    fun pushContactsConfigs(rawConfigs: List<ContactItem>) {
        synchronized(cacheLock) {
            ensureCachedData()
            // The name starts from the current count, e.g. two stored files gives "2", and moves
            // up past any name still listed.
            val listedFileNames = cachedData?.getCachedFileNames().orEmpty()
            var fileIndex = listedFileNames.size
            var filePathToCache = fileNameProvider.provideFileName(fileIndex.toString())
            // The loop matters after a removal: with the names for 1 and 2 still listed, the count
            // 2 builds the name for 2 again, so the index moves on to 3.
            while (listedFileNames.contains(filePathToCache)) {
                fileIndex++
                filePathToCache = fileNameProvider.provideFileName(fileIndex.toString())
            }
            saveContactDataToFile(filePathToCache, PBContactsData(contactsList = rawConfigs))
            cachedData?.add(filePathToCache)
            dumpCachedDataToFile()
        }
    }

    class PBCacheMetaData : BaseModel() {
        /**
         * Insertion order is age order, which oldestContactConfig relies on.
         */
        private var cachedFileNames = ArrayList<String>()

        fun add(fileName: String): Boolean = cachedFileNames.add(fileName)

        fun delete(fileName: String): Boolean = cachedFileNames.remove(fileName)

        fun getCachedFileNames(): List<String> = cachedFileNames
    }
}
