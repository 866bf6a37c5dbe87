/*
 * Groups an EMI offer's title, its terms-and-conditions lines and its installment options, parsed
 * from the JSON keys title, tncs and emi.
 */
package com.lormevan.consumer.payament.v2.models

import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class EmiConfig(
    @SerializedName("title")
    val title: String?,
    @SerializedName("tncs")
    val tncList: List<String?>? = null,
    @SerializedName("emi")
    val emiInstallments: List<EmiInstallment?>? = null
) : BaseModel()
