/*
 * Holds a member's grade, grade name and two texts in mutable, Serializable fields.
 */
package com.symerel.member.request.apidata.responsedata

import java.io.Serializable

data class MemberInfo(
        var grade: String,
        var gradeName: String,
        var textForGrade: String,
        var text: String
) : Serializable
