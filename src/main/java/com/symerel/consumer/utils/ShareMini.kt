/*
 * Holds nullable fields that ShareUtil.share passes, in this order, to WXSender.sendMiniProgram.
 */
package com.symerel.consumer.utils

data class ShareMini(var url:String? =null
                     , var userName:String?=null
                     , var fullPath:String? =null
                     , var title:String?=null
                     , var desc:String? =null
                     , var imageUrl:String? =null)
