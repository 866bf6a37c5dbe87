/*
 * Passes baseRequest to the BaseRequest constructor and adds an encryption-enabled flag.
 */
package com.moengage.core.internal.model.network

import com.moengage.core.internal.model.BaseRequest

data class ConfigApiRequest(val baseRequest: BaseRequest, val isEncryptionEnabled: Boolean) :
    BaseRequest(baseRequest)
