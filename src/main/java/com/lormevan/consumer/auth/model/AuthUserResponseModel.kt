/*
 * Extends User with the nullable is_new_user flag from the auth response.
 */
package com.lormevan.consumer.auth.model

import com.lormevan.consumer.core.api.model.User

import com.google.gson.annotations.SerializedName

data class AuthUserResponseModel(
        @SerializedName("is_new_user")
        val isNewUser : Boolean?

): User()
