/*
 * Extends User with the nullable is_new_user flag from the auth response.
 */
package com.lormevan.consumer.auth.model

import com.lormevan.consumer.core.api.model.User

import unnamed.JsonFieldName

data class AuthUserResponseModel(
        @JsonFieldName("is_new_user")
        val isNewUser : Boolean?

): User()
