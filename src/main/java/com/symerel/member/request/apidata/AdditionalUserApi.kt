/*
 * Declares a Retrofit GET endpoint whose RxJava Observable emits a nullable BaseResponse wrapping
 * nullable aggregate user data.
 */
package com.symerel.member.request.apidata

import com.symerel.consumer.network.retrofitstyle.error.BaseResponse
import com.symerel.member.request.apidata.responsedata.MemberUserData
import io.reactivex.Observable
import retrofit2.http.GET

interface AdditionalUserApi {

    @GET("csa/member/getAggregateUserInfo")
    fun getAggregateUserInfo(): Observable<BaseResponse<MemberUserData?>?>

}
