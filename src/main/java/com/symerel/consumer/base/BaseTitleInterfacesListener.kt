package com.symerel.consumer.base

/**
 * CustomTitleBaseActivity calls these in declaration order after the layout is inflated.
 */
interface BaseTitleInterfacesListener {
    /**
     * 初始化控件及Layout布局
     * @return R.layout 返回需要添加到基类中的子layout xml文件
     */
    fun initWidgetsLayout(): Int

    /**
     * 初始化控件引用相关代码写再这里
     */
    fun initWidgets()

    /**
     * 初始化控件数据相关代码写在这里
     */
    fun initWidgetsData()

    /**
     * 初始化控件事件相关代码写在这里
     */
    fun initWidgetsEvent()
}
