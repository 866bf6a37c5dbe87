/*
 * Supplies the classified city list to a callback, from the network or from CitiesCacheImpl. A
 * network fetch runs only when the device is connected and the cache is missing or expired. The
 * response is saved to the cache before being handed on. In every other case, including offline
 * with a stale cache, the cached cities are returned synchronously.
 */
package com.symerel.consumer.util

import android.content.Context

import com.symerel.consumer.api.model.search.CityListResp
import com.symerel.consumer.cache.CitiesCacheImpl
import unnamed.ApiHeaders
import com.symerel.consumer.network.SearchApiService
import com.symerel.consumer.network.retrofitstyle.ApiParams
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver
import com.symerel.consumer.utils.Utils

import io.reactivex.functions.Consumer

import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

object CacheUtil {
  fun getCities(context: Context, callback: Consumer<List<CityListResp.ClassifyCitiesBean>>) {
    val cache = CitiesCacheImpl(context)
    // fetch from the network when the cache is missing or expired
    if (Utils.isNetworkConnected() && (!cache.hasCache() || cache.isExpired())) {
      val service = RetrofitModule.createService(SearchApiService::class.java)
      var headers = ApiHeaders.getDefaultHeaders()
      val params = ApiParams.getCommonParams()
      // Only onSuccess is overridden, so on a failed request this method never calls the callback;
      // error handling is left to BaseObserver.
      service.fetchCityList(headers, params).compose(RxSchedulerUtils.applySchedulers()).subscribe(object: BaseObserver<CityListResp>() {
        override fun onSuccess(data: CityListResp) {
          val classifyCities = data.classifyCities
          // Saving first means a later call within the cache's lifetime reads these cities without
          // another request.
          cache.saveCities(classifyCities)
          callback.accept(data.classifyCities)
        }
      })
    } else {
      callback.accept(cache.getCities())
    }
  }
}
