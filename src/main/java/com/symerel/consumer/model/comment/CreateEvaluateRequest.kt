/*
 * Bundles a rating comment with its tags, sub-tags and picture strings.
 */
package com.symerel.consumer.model.comment

data class CreateEvaluateRequest(
    var comment: EvaluateComment,
    var commentTags: List<CommentTag>,
    var commentSubTags: List<CommentTag>,
    var commentPicturesFront: List<String>
)
