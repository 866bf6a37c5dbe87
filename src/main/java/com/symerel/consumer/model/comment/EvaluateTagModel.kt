/*
 * Pairs a label with a nullable list of tag items.
 */
package com.symerel.consumer.model.comment

data class EvaluateTagModel(
    val label: String,
    val list: List<TagItemModel>?
)
