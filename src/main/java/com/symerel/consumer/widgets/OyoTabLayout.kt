/*
 * Sizes each tab in a TabLayout to exactly its text width plus a fixed margin on each side. After
 * the normal measure pass, it uses reflection to reach the tab list and each TabView's text view.
 * It measures the text with that view's paint, then replaces the padding and layout params of the
 * matching strip child. Any reflection or cast failure is caught and printed, so the tabs keep the
 * sizes the superclass measured.
 */
package com.symerel.consumer.widgets

import android.content.Context
import com.google.android.material.tabs.TabLayout
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.symerel.consumer.utils.ScreenUtils

/**
 * 为每个tab设置一样的padding,使字符间距一样,同时解决底部指示器的背景宽度问题
 *
 */
class OyoTabLayout(context: Context, attributeSet: AttributeSet) : TabLayout(context, attributeSet) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val margin = ScreenUtils.dpToPx(context, 10f)
        //拿到TabLayout的TabStrip
        val mTabStrip = getChildAt(0) as LinearLayout
        try {
            // Reads the declared field named o and treats it as the list of tabs; entry i of that
            // list is paired with strip child i.
            val fieldT = TabLayout::class.java.getDeclaredField("o")
            fieldT.setAccessible(true)
            //所有Tab
            val tabViewArr = fieldT.get(this) as ArrayList<Tab>
            //SlidingTabIndicator
            val mSTabStrip = mTabStrip
            //TabView个数
            val vctCount = mSTabStrip.childCount

            for (i in 0 until vctCount) {
                //Tab，其mView为内部类TabView，里面包含了文字和图标
                val tabView = tabViewArr[i]
                val fieldV = tabView.javaClass.getDeclaredField("mView")
                fieldV.setAccessible(true)
                val mView = fieldV.get(tabView)

                //mTextView是专门显示文字的。
                //类加载器是用来加载相应的类之间的关系的。在安卓中，一般可以直接用该方法来获取。
                val cl = context.classLoader
                // The inner TabView class is loaded by name so its private mTextView field can be
                // read from each tab's view.
                val clView = cl.loadClass("com.google.android.material.tabs.TabLayout\$TabView")
                val fieldTv = clView.getDeclaredField("mTextView")
                fieldTv.setAccessible(true)
                val mTextView = fieldTv.get(mView) as TextView
                val tabString = mTextView.text.toString()
                //得到文字的宽度
                val width = mTextView.paint.measureText(tabString)

                val vct = mSTabStrip.getChildAt(i)
                vct.setPadding(0, 0, 0, 0)
                // Example: with a margin of 30 and text measuring 60.7 px, the width truncates to
                // 60, and the tab takes 30 + 60 + 30 = 120 px of strip width.
                val etParams = LinearLayout.LayoutParams(width.toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                etParams.leftMargin = margin
                etParams.rightMargin = margin
                vct.layoutParams = etParams
                vct.invalidate()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
