package com.symerel.module.member.ui.event

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 我的积分 - 升级记录 - 升级包详情
 * view_id	会员升级记录
 * button_name	升级包详情
 */
class ClickUpgradeRecordItemEvent : UiEvent("升级包详情")
