/*
 * Generic holder with one nullable data field, null until assigned.
 */
package com.symerel.member.request.apidata

class CommonReq<T> {
    var data : T? = null
}
