package cn.symerel.android.core.ui.track

/**
 * Something the user did on screen, under the name analytics shows for it. post() hands it to the
 * trackers registered for its class.
 */
open class UiEvent @JvmOverloads constructor(eventName: String? = null) {

    val name: String? = eventName

    fun post() {
        UiTrackerManager.dispatch(this)
    }
}

/**
 * A screen the user sees. enter() posts it and makes it the current screen; the screen shown
 * before it is the referrer that view trackers report through a().
 */
open class UiViewEvent @JvmOverloads constructor(eventName: String? = null) : UiEvent(eventName) {

    fun enter() {
        referScreenName = currentScreenName
        currentScreenName = name ?: ""
        post()
    }

    fun leave() {
        if (currentScreenName == (name ?: "")) {
            referScreenName = currentScreenName
            currentScreenName = ""
        }
    }

    companion object {
        private var currentScreenName = ""
        private var referScreenName = ""

        /** The screen shown before the current one, or "" when there was none. */
        @JvmStatic
        fun a(): String = referScreenName
    }
}
