package com.symerel.consumer.homepage.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

abstract class BaseLinearLayoutComponent(var mContext: Context?, attrs: AttributeSet?) : LinearLayout(mContext, attrs) {

    init {
        inflateLayout()
        initView()
        initEvent()
    }

    private fun inflateLayout() {
        LayoutInflater.from(mContext).inflate(getLayoutId(), this)
    }

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initEvent()


}
