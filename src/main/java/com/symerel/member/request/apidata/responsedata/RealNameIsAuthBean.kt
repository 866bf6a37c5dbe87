/*
 * Real-name check result; all three constructor parameters are nullable and none has a default.
 */
package com.symerel.member.request.apidata.responsedata

data class RealNameIsAuthBean(
    val canAuth: Boolean?,
    val realUserName: String?,
    val credentialNumber: String?
)
