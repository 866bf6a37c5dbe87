/*
 * Singleton that copies real-name verification fields from several response types onto the current
 * User and saves it through UserData. The user is not stored here: each access fetches it from a
 * new AccountRequest. The three manualInjectData overloads then write fields onto it and call
 * saveUser.
 */
package com.symerel.member

import android.text.TextUtils

import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.model.User
import com.symerel.consumer.managers.UserData
import com.symerel.member.request.apidata.responsedata.MemberUserData
import com.symerel.member.request.apidata.responsedata.RealNameAuthBean
import com.symerel.member.request.apidata.responsedata.RealNameIsAuthBean

import kotlin.LazyThreadSafetyMode

class Account private constructor(){

    /**
     * Every read constructs an AccountRequest and casts its toResult() to User; a result of any
     * other type throws ClassCastException.
     */
    val user: User
        get() = AccountRequest().toResult() as User

    companion object {
        val instance: Account by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { Account() }
    }

    /**
     *  判断是否已实名认证
     */
    fun isAuthed(): Boolean = this.user.isAuthed

    /**
     * 手动注入实名认证重要数据
     */
    fun manualInjectData(data: MemberUserData?) {
        data?.let {
            val userInfo = it.userInfo
            // Null data or a missing userInfo leaves the user unsaved; otherwise all four fields
            // are copied as given.
            if (userInfo != null) {
                user.credentialNumber = userInfo.credentialNumber;
                user.isAmbassador = userInfo.isAmbassador;
                user.validIDCard = userInfo.validIDCard;
                user.realUserName = userInfo.realUserName;
                UserData.get().saveUser(user)
            }
        }
    }

    /**
     * 手动注入实名认证重要数据
     */
    fun manualInjectData(bean: RealNameAuthBean?) {
        bean?.let {
            user.credentialNumber = it.credentialNumber;
            // A null isAmbassador or validIDCard keeps the previous value, while the credential
            // number and real name are always overwritten.
            it.isAmbassador?.let {
                user.isAmbassador = it
            }
            it.validIDCard?.let {
                user.validIDCard = it
            }
            user.realUserName = it.realUserName;
            UserData.get().saveUser(user)
        }
    }

    /**
     * 手动注入实名认证重要数据
     */
    fun manualInjectData(data: RealNameIsAuthBean) {
        // The name and the credential number must both be non-null and non-empty, and only then is
        // the ID card marked valid.
        if (!TextUtils.isEmpty(data.realUserName) && !TextUtils.isEmpty(data.credentialNumber)) {
            user.credentialNumber = data.credentialNumber;
            user.validIDCard = true
            user.realUserName = data.realUserName;
            UserData.get().saveUser(user)
        }
    }
}
