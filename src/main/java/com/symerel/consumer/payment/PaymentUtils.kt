/*
 * Reports whether Alipay or WeChat is installed, using a different check for each.
 */
package com.symerel.consumer.payment

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * 支付工具类
 */
object PaymentUtils {

    fun isAlipayInstalled(context: Context): Boolean{
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Alipay counts as installed when some activity resolves the alipays scheme URI; a null
        // result means there is no handler.
        val componentName = intent.resolveActivity(context.getPackageManager());
        return (componentName != null)
    }

    fun isWeChatInstalled(context: Context): Boolean{
        val manager = context.getPackageManager();
        // WeChat is found by scanning every installed package for its package name, stopping at
        // the first match.
        val infos =manager.getInstalledPackages(0)
        infos?.listIterator()?.run{
            while (hasNext()){
                if("com.tencent.mm".equals(next().packageName)){
                    return true
                }
            }
        }
        return false
    }

}
