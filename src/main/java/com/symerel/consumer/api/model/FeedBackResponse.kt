/*
 * Response model holding one mutable status string, built on BaseModel.
 */
package com.symerel.consumer.api.model

import com.lormevan.consumer.core.api.model.BaseModel

data class FeedBackResponse(
        var status: String
) : BaseModel()
