package com.symerel.module.member.ui.event.member_center

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 会员中心 - 升级记录 -点击
 * view_id  会员中心页
 * button_name  升级记录
 */
class ClickUpgradeRecordEvent : UiEvent("升级记录")
