/*
 * Holds one user's profile as an immutable value: ids, codes, contact details and flags are typed,
 * and the remaining fields are untyped Any.
 */
package com.symerel.member.request.apidata.responsedata

/**
 * As a data class, its equality, hashCode, toString and copy cover all 25 properties, and since
 * none is nullable, every constructor argument must be non-null.
 */
data class UserInfo(
    val address: Any,
    val agentId: Any,
    val city: Any,
    val countryCode: String,
    val countryId: Int,
    val credentialNumber: String,
    val credentialType: Any,
    val currencyId: Int,
    val dateOfBirth: Any,
    val deviseRole: Any,
    val email: String,
    val imageUrl: Any,
    val isAmbassador: Boolean,
    val isRelationshipModeOn: Any,
    val phone: String,
    val registrationId: Any,
    val role: Int,
    val sex: Any,
    val state: Any,
    val status: Int,
    val team: Any,
    val userId: Int,
    val realUserName: String,
    val userProfileId: Int,
    val validIDCard: Boolean
)
