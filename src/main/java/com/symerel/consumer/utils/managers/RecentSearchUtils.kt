/*
 * Keeps each user's recent searches as a JSON list, newest first, through PersistentManager. Both
 * public read and add calls go through loadMergedSearches. It reads the current user's list. When
 * the user id is not empty, it also moves any entries stored under the empty id into that list and
 * saves the result. Writes keep at most maxStoredCount entries, and reads return at most
 * maxDisplayCount.
 */
package com.symerel.consumer.utils.managers

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.managers.UserData
import unnamed.ConfigCopier
import com.symerel.consumer.search.model.RecentSearchParam
import com.symerel.consumer.utils.Utils

object RecentSearchUtils {

    /**
     * Cap applied in saveRecentSearches, so entries past this index are dropped on every write.
     */
    private var maxStoredCount = 10
    /**
     * Cap applied only to what getRecentSearches returns; the stored list can be longer.
     */
    private var maxDisplayCount = 3

    /**
     * Returns a fresh mutable list that callers may reorder and then save; a parse failure gives
     * an empty list.
     */
    private fun getAllRecentSearchesOfUser(userId: String): MutableList<RecentSearchParam> {
        val searchHistory = PersistentManager.getRecentSearchHistory(userId)
        val list = mutableListOf<RecentSearchParam>()

        if (!TextUtils.isEmpty(searchHistory)) {
            try {
                val searches = ConfigCopier.fromJson<List<RecentSearchParam>>(searchHistory, object : TypeToken<List<RecentSearchParam>>() {}
                        .type)
                list.addAll(searches)
            } catch (ignored: Exception) {
                // unreadable history is treated as empty
            }

        }
        return list
    }

    private fun saveRecentSearches(list: List<RecentSearchParam>) {
        // Keeps the head of the list, so with 12 entries only the 10 newest are written; an empty
        // list clears the stored history.
        val searchHistory = if (Utils.isNullOrEmpty(list)) "" else ConfigCopier.toJson(list.subList(0, Math.min(list.size, maxStoredCount)))
        val userData = UserData.get()
        PersistentManager.setRecentSearchHistory(userData.userIdString, searchHistory)
    }

    /**
     * Two searches match only if their types are equal and then either their ids are equal and
     * non-empty, or both coordinates are non-zero and equal.
     */
    private fun isSameSearch(param1: RecentSearchParam, param2: RecentSearchParam): Boolean {
        if (param1 == null || param2 == null || !TextUtils.equals(param1.type, param2.type)) {
            return false
        }
        if (!TextUtils.isEmpty(param1.id) && TextUtils.equals(param1.id, param2.id)) {
            return true
        }
        if (param1.poiLatitude != 0.0 && param1.poiLatitude == param2.poiLatitude
                && param1.poiLongitude != 0.0 && param1.poiLongitude == param2.poiLongitude) {
            return true
        }
        return false
    }

    private fun limitToDisplayCount(list: List<RecentSearchParam>?): List<RecentSearchParam>? {
        return list?.subList(0, Math.min(list.size, maxDisplayCount))
    }

    /**
     * Entries from the empty id are appended after the user's own entries, so the user's own
     * entries stay on top. The empty-id key is cleared and the merge is saved at once, so a later
     * call finds nothing left to merge.
     */
    private fun loadMergedSearches(): MutableList<RecentSearchParam>? {
        val userData = UserData.get()
        val userIdString = userData.userIdString
        val list = getAllRecentSearchesOfUser(userIdString)
        //merge old data
        if (!TextUtils.isEmpty(userIdString)) {
            val oldList = getAllRecentSearchesOfUser("")
            if (oldList.isNotEmpty()) {
                PersistentManager.setRecentSearchHistory("", "")
                list.addAll(oldList)
                saveRecentSearches(list)
            }
        }

        return list
    }

    fun getRecentSearches(): List<RecentSearchParam>? {
        return limitToDisplayCount(loadMergedSearches())
    }


    /**
     * Removes at most the first matching entry, then puts the new one in front: with [A,B,C],
     * adding a search that matches B gives [new,A,C].
     */
    fun addRecentSearch(param: RecentSearchParam?) {
        if (param == null || TextUtils.equals(param.type, "none")) {
            return
        }
        val list = loadMergedSearches() ?: mutableListOf()
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            if (isSameSearch(iterator.next(), param)) {
                iterator.remove()
                break
            }
        }
        list.add(0, param)
        saveRecentSearches(list)
    }

    fun clearRecentSearches() {
        val userData = UserData.get()
        // Clears only the current user's key, not the empty-id history.
        PersistentManager.setRecentSearchHistory(userData.userIdString, "")
    }
}
