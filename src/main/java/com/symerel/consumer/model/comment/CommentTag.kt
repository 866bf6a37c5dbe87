/*
 * Holds one comment tag, identified by its template tag and subtag ids, with type defaulting to
 * zero.
 */
package com.symerel.consumer.model.comment

data class CommentTag(var templateTagId: Int, var templateSubTagId: Int, var tagContent: String?, var type: Int = 0)
