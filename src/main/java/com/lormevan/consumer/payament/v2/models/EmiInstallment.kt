/*
 * Describes one EMI option parsed from JSON, with an installment count, roi, a title, and active
 * and default flags. Each field is nullable and has a constructor default.
 */
package com.lormevan.consumer.payament.v2.models

import com.lormevan.consumer.core.api.model.BaseModel
import com.google.gson.annotations.SerializedName

data class EmiInstallment constructor(
    @SerializedName("installments")
    val installments: Int? = 0,
    @SerializedName("roi")
    val roi: Double? = 0.0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("active")
    val isActive: Boolean? = false,
    @SerializedName("default")
    val default: Boolean? = true
) : BaseModel()
