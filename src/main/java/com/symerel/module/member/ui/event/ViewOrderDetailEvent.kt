package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 升级记录 - 升级包详情 - 曝光
 * view_id	会员升级包详情
 */
class ViewOrderDetailEvent : UiViewEvent("会员升级包详情")
