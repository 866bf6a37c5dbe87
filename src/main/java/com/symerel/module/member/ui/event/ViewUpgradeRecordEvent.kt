package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiViewEvent

/**
 * 查看升级记录
 * view_id 	会员升级记录
 */
class ViewUpgradeRecordEvent : UiViewEvent("会员升级记录")
