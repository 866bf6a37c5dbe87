/*
 * Wraps a guid string so that a JS bridge call receives it as a GuidResult object.
 */
package com.symerel.consumer.module

import cn.symerel.android.core.NotProguard
import cn.symerel.android.jsbridge.JsBridgeResult

@NotProguard
class Guid(val guid: String) : JsBridgeResult.JsBridgeAdapter<Guid.GuidResult> {

    @NotProguard
    class GuidResult(val guid: String)

    override fun getResult(): GuidResult =  GuidResult(guid)

}
