/*
 * Read-only user profile with real-name data, set only through the constructor; every parameter
 * has a default, so it can be built with no arguments.
 */
package com.symerel.member.request.apidata.responsedata

/**
 * Defaults are mixed: some Strings start empty and others null, numeric fields start at 0, and
 * userProfileId is the only non-nullable parameter, so an emptiness check must be chosen field by
 * field.
 */
class RealNameAuthBean(
    val address: String? = null,
    val agentId: String? = null,
    val city: String? = null,
    val countryCode: String? = "",
    val countryId: Int? = 0,
    val createdAt: String? = "",
    val credentialNumber: String? = null,
    val credentialType: String? = null,
    val currencyId: Int? = 0,
    val dateOfBirth: String? = null,
    val deviseRole: String? = "",
    val email: String? = null,
    val imageUrl: String? = null,
    val isAmbassador: Boolean? = false,
    val isRelationshipModeOn: String? = null,
    val phone: String? = "",
    val registrationId: String? = null,
    val role: Int? = 0,
    val sex: String? = null,
    val state: String? =null,
    val status: Int? = 0,
    val team: String? = null,
    val updatedAt: String? = "",
    val userId: Int? = 0,
    val userName: String? = null,
    val userProfileId: Int = 0,
    val validIDCard: Boolean? = false,
    val validIDCardTime: String? = null,
    /**username所对应的真名**/
    val realUserName: String? = null
)
