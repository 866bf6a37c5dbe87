/*
 * A UI view event that passes its optional name straight to UiViewEvent.
 */
package com.symerel.consumer.ui.event

import cn.symerel.android.core.ui.track.UiViewEvent

class ViewWebviewEvent(name: String?) : UiViewEvent(name)
