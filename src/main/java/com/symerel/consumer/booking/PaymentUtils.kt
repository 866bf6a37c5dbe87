/*
 * Checks whether Alipay or WeChat is on the device in two independent ways: by resolving an Alipay
 * URL scheme, and by scanning installed package names for WeChat's.
 */
package com.symerel.consumer.booking

import android.content.Context
import android.content.Intent
import android.net.Uri

object PaymentUtils {
    private const val ALI_PAY_URL = "alipays://platformapi/startApp"
    private const val WECHAT_PAY_URL = "com.tencent.mm"

    /**
     * 检测支付宝的存在
     *
     * @return true 支付宝存在，false 支付宝不存在
     */
    fun checkAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse(ALI_PAY_URL)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Returns true when some activity resolves a VIEW intent for the alipays scheme.
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    /**
     * 检测当前手机是否有微信
     *
     *
     * true 当前手机有微信，false 当前手机无微信
     */
    fun isWeChatAppInstalled(context: Context): Boolean {
        val pm = context.packageManager
        // 获取所有已安装程序的包信息
        val installedPackages = pm.getInstalledPackages(0)
        if (installedPackages != null) {
            // A linear scan with an exact package-name match; a null list counts as not installed.
            for (pi in installedPackages) {
                if (WECHAT_PAY_URL == pi.packageName)
                    return true
            }
        }
        return false
    }

}
