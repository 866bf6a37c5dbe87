package com.symerel.module.member.ui.event.member_center

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 会员中心 - 兑换XX卡点击
 * view_id  会员中心页
 * button_name 兑换XXX卡
 */

class ClickExchangeGradeCardEvent(val button_name :String?) : UiEvent(button_name)
