/*
 * Reports success; configApiData defaults to null, so a response can leave it out.
 */
package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.ConfigApiData

data class ConfigApiResponse(val isSuccessful: Boolean, val configApiData: ConfigApiData? = null)
