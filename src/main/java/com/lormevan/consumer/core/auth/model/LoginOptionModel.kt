/*
 * Holds the login-screen options that Gson fills from the JSON keys named in each SerializedName.
 */
package com.lormevan.consumer.core.auth.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and a missing key keeps
 * its default. An explicit JSON null still sets null.
 */
data class LoginOptionModel(
    @SerializedName("opt_separator_label")
    val optionSeparatorLabel: String? = null,
    @SerializedName("try_other_option_enabled")
    val isTryOtherOptionEnabled: Boolean? = false,
    @SerializedName("try_other_option_text")
    val tryOtherOptionText: String? = null,
    @SerializedName("options")
    val loginOptions: List<LoginOption>? = null,
    @SerializedName("auto_anonymous_login")
    val autoAnonymousLoginEnabled: Boolean? = false,
    @SerializedName("primary_count")
    val primaryCount: Int? = null,
    @SerializedName("guest_login_enabled")
    val isGuestModeEnabled: Boolean? = true,
    @SerializedName("country_selection_enabled")
    val isCountrySelectionEnabled: Boolean? = false,
)
