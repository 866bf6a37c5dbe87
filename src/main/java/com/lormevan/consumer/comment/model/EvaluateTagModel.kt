/*
 * Pairs a label with an optional list of tag items.
 */
package com.lormevan.consumer.comment.model

data class EvaluateTagModel(val label: String, val list: List<TagItemModel>?)
