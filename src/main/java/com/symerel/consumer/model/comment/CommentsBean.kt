/*
 * Holds one comment with its hotel, room type, rating, author, update time and pictures, mostly as
 * nullable text.
 */
package com.symerel.consumer.model.comment

data class CommentsBean(var comment: String? = null,
                        var hotelName: String? = null,
                        var roomTypeDesc: String? = null,
                        var totalRate: String? = null,
                        var updateTime: String? = null,
                        var userName: String? = null,
                        var hasPicture: Int? = 0,
                        var commentPictures: List<CommentFileBean>? = null
)
