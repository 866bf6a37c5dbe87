package com.symerel.consumer.cache

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.symerel.consumer.api.model.search.CityListResp
import com.symerel.consumer.managers.PersistentManager

/**
 * The city list kept in the app's file cache for a day, so the city page opens without waiting
 * for the network.
 */
class CitiesCacheImpl(context: Context) {

    init {
        CacheManager.initCache(context.filesDir.path)
    }

    fun hasCache(): Boolean = !TextUtils.isEmpty(CacheManager.readCacheContent(KEY_CITIES).trim())

    fun isExpired(): Boolean =
            System.currentTimeMillis() - PersistentManager.readPreference(KEY_SAVED_AT) > MAX_AGE_MS

    fun saveCities(cities: List<CityListResp.ClassifyCitiesBean>?) {
        if (cities != null && CacheManager.saveCacheContent(KEY_CITIES, Gson().toJson(cities))) {
            PersistentManager.savePreference(KEY_SAVED_AT, System.currentTimeMillis())
        }
    }

    /** The cached cities, none when nothing is kept. */
    fun getCities(): List<CityListResp.ClassifyCitiesBean> {
        val json = CacheManager.readCacheContent(KEY_CITIES).trim()
        if (TextUtils.isEmpty(json)) {
            return emptyList()
        }
        return Gson().fromJson<List<CityListResp.ClassifyCitiesBean>>(json,
                object : TypeToken<List<CityListResp.ClassifyCitiesBean>>() {}.type)
    }

    companion object {
        private const val KEY_CITIES = "city_list"
        private const val KEY_SAVED_AT = "city_list_saved_at"
        private const val MAX_AGE_MS = 24 * 60 * 60 * 1000L
    }
}
