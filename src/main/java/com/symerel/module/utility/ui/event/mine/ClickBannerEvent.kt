/*
 * Records the banner's title, link, index and code, all nullable, using UiEvent's no-argument
 * constructor.
 */
package com.symerel.module.utility.ui.event.mine

import cn.symerel.android.core.ui.track.UiEvent

class ClickBannerEvent(val bannerTitle: String?, val bannerLink: String?,
                            val bannerIndex: Int?, val bannerCode: String?) : UiEvent() {
}
