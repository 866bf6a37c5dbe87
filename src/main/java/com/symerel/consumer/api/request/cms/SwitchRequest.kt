/*
 * Requests the switch configuration. It builds a comma-joined key list from the @SerializedName
 * names on CacheKVBean's fields, fetches it through proxy on the IO scheduler, and unwraps the
 * response data. getResult subscribes to that stream and only prints errors.
 */
package com.symerel.consumer.api.request.cms

import com.google.gson.annotations.SerializedName
import com.symerel.consumer.api.request.BaseRequest
import com.symerel.consumer.config.bean.SwitchConfigBean
import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

/**
 * Description: cms请求
 */
class SwitchRequest : BaseRequest<SwitchConfigBean> {

  // 用逗号拼接CacheKVBean各字段@SerializedName中的名称
  private fun getKeys(): String {
    val keys = ArrayList<String?>()
    for (f in SwitchConfigBean.CacheKVBean().javaClass.declaredFields) {
      val serializeName = f?.getAnnotation(SerializedName::class.java)
      // A field without @SerializedName adds null here, which joinToString writes as the text
      // null.
      keys.add(serializeName?.value)
    }
    return keys.joinToString(",")
  }

  override fun getData(): Observable<SwitchConfigBean> {
    return proxy.getSwitch(getKeys())
        .subscribeOn(Schedulers.io())
        .map(Function<BaseResponse<SwitchConfigBean>, SwitchConfigBean> { response -> response.data })
  }

  override fun getResult(onNext: Consumer<SwitchConfigBean>) {
    // onNext runs on the IO thread, because no observeOn switches it back.
    getData().subscribe(onNext, Consumer<Throwable> { e -> e.printStackTrace() })
  }

}
