/*
 * Holds one net banking mode with its list of banks, read from JSON. The two Boolean flags default
 * to false rather than null when omitted in a Kotlin constructor call.
 */
package com.lormevan.consumer.payament.v2.models

import com.lormevan.consumer.api.model.Bank
import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class NetBankingItemConfig(
        @SerializedName("use_dortarix") val useDortarix : Boolean? = false,
        @SerializedName("paylater") val paylater : Boolean? = false,
        @SerializedName("offer_desc") val offerDesc : String? = null,
        @SerializedName("mode") val mode : String?,
        @SerializedName("mode_name") val modeName : String?,
        @SerializedName("mode_warning") val modeWarning : String? = null,
        @SerializedName("nb_list") var bankList : List<Bank>? = null
) : BaseModel()
