/*
 * Base activity that places a subclass layout inside a shared title-bar screen. onCreate inflates
 * the base layout and inserts the view from initWidgetsLayout into its frame. It then wires the
 * back button to finish and calls initWidgets, initWidgetsData and initWidgetsEvent in that order,
 * so the title views already exist when those run. findCachedView keeps findViewById results in a
 * map keyed by id.
 */
package com.symerel.consumer.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lormevan.hotel.bizlibrary.R
import com.lormevan.consumer.activity.BaseActivity
import java.util.HashMap

abstract class CustomTitleBaseActivity : BaseActivity(), View.OnClickListener, BaseTitleInterfacesListener {

  // 默认不处理点击
  override fun onClick(v: View?) {
  }

  private var backButton: ImageView? = null
  private var titleView: TextView? = null
  private var closeButton: ImageView? = null

  private var viewCache: HashMap<Int, View?>? = null

  /**
   * 通过id查询控件，先查缓存，没有命中通过findViewById
   *
   * @param viewId 控件的id
   * @return 匹配后的View
   */
  open fun findCachedView(viewId: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap<Int, View?>()
    }
    var view = viewCache!![viewId]
    // A null result is cached too, but it still fails this check, so an id that is absent is
    // looked up again on every call.
    if (view == null) {
      view = findViewById<View>(viewId)
      viewCache!![viewId] = view
    }
    return view
  }

  protected fun getBackButton(): ImageView? {
    return backButton
  }

  protected fun getTitleView(): TextView? {
    return titleView
  }

  protected fun getCloseButton(): ImageView? {
    return closeButton
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_custom_title_base_layout)
    val frameLayout = findCachedView(R.id.customTitleBaseFrameLayout) as FrameLayout
    // attachToRoot is false, so the root view only supplies layout params, and the frame adds the
    // inflated view itself.
    frameLayout.addView(layoutInflater.inflate(initWidgetsLayout(),
        findCachedView(R.id.customTitleBaseRootView) as LinearLayout?, false))
    backButton = findViewById<ImageView>(R.id.custom_title_back)
    titleView = findViewById<TextView>(R.id.custom_title_title)
    closeButton = findViewById<ImageView>(R.id.custom_title_close)
    backButton?.setOnClickListener { finish() }

    initWidgets()
    initWidgetsData()
    initWidgetsEvent()
  }
}
