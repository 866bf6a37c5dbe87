/*
 * Immutable real-name request. The name and credential number are both required and non-null.
 */
package com.symerel.member.request.apidata.reqdata

data class RealNameReqBody(
    val realName: String,
    val credentialNumber: String)
