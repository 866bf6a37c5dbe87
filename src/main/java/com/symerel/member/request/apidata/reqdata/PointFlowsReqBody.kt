/*
 * Points-flow request that carries only a page number, which defaults to 1.
 */
package com.symerel.member.request.apidata.reqdata

class PointFlowsReqBody(var pageNum: Int = 1
)
