/*
 * Immutable pairing of member and user details, with both parts required and non-null.
 */
package com.symerel.member.request.apidata.responsedata

data class MemberUserData(val memberInfo: MemberInfoX, val userInfo: UserInfo)
