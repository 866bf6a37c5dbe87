package com.symerel.module.member.ui.event.member_center

import cn.symerel.android.core.ui.track.UiEvent

/**
 * 会员中心 - 对应等级权益点击
 * view_id  会员中心页
 * button_name  等级对应的权益
 */

class ClickGradeRightsEvent(val button_name :String?) : UiEvent(button_name)
