/*
 * Opens WebviewActivity through AppContext, passing the given url and a fixed type extra of
 * type_contact.
 */
package com.symerel.consumer.base

import android.content.Intent
import cn.symerel.android.core.AppContext
import com.lormevan.consumer.activity.WebviewActivity

object CommonNavigator {

  /**
   * 跳转webview
   */
  public fun openWebview(url: String?) {
    val intent = Intent(AppContext.getContext(), WebviewActivity::class.java)
    intent.putExtra("url", url)
    intent.putExtra("type", "type_contact")
    AppContext.startActivity(intent)
  }

}
