/*
 * Holds one picture attached to a comment, with every field as nullable text that defaults to
 * null.
 */
package com.symerel.consumer.model.comment

data class CommentFileBean(
    var commentId: String? = null,
    var createTime: String? = null,
    var id: String? = null,
    var isFiltered: String? = null,
    var pictureUrl: String? = null
)
