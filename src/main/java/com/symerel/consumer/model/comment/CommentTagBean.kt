/*
 * Holds a tag's text and its comment count, with the template tag id kept as text here, unlike in
 * CommentTag.
 */
package com.symerel.consumer.model.comment

data class CommentTagBean(var tagContent: String? = null,
                          var commentCount: Int = 0,
                          var templateTagId: String? = null
)
