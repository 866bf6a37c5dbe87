/*
 * Holds one net banking mode with its list of banks, read from JSON. The two Boolean flags default
 * to false rather than null when omitted in a Kotlin constructor call.
 */
package com.lormevan.consumer.payament.v2.models

import com.lormevan.consumer.api.model.Bank
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.JsonFieldName

data class NetBankingItemConfig(
        @JsonFieldName("use_dortarix") val useDortarix : Boolean? = false,
        @JsonFieldName("paylater") val paylater : Boolean? = false,
        @JsonFieldName("offer_desc") val offerDesc : String? = null,
        @JsonFieldName("mode") val mode : String?,
        @JsonFieldName("mode_name") val modeName : String?,
        @JsonFieldName("mode_warning") val modeWarning : String? = null,
        @JsonFieldName("nb_list") val bankList : List<Bank>? = null
) : BaseModel()
