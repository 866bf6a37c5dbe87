/*
 * Carries an optional list of properties and an optional origin, and inherits from BaseModel.
 */
package com.lormevan.consumer.cn.model

import com.lormevan.consumer.core.api.model.BaseModel

data class UpsertRequestModel(
        var properties: List<PropertyModel>?,
        var originFrom: OriginFromModel?
) : BaseModel()
