package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig
import com.lormevan.consumer.referral.nudge.domain.model.InviteMessage
import com.lormevan.consumer.referral.phonebook.domain.configs.ShareAppSmallConfig

/**
 * Readies the phonebook pages' share app widget and picks the invite message a share sends.
 */
class InviteMessageBuilder {

    /** The app's own message, else the default app's, else [fallback]. */
    fun buildInviteMessage(app: AppConfig?, defaultApp: AppConfig?, fallback: InviteMessage?): InviteMessage? {
        return app?.inviteMessage ?: defaultApp?.inviteMessage ?: fallback
    }

    /**
     * Keeps the listed apps installed on the device, with their icons, and puts the widget's
     * invite message on every app; a widget without data comes back as it is.
     */
    fun createShareAppConfig(widget: OyoWidgetConfig): ShareAppSmallConfig? {
        val config = widget as? ShareAppSmallConfig ?: return null
        val data = config.data ?: return config
        val message = data.inviteMsg
        val installed = data.appList.orEmpty().filterNotNull().filter { app ->
            val info = app.appId?.let { AppUtils2.getAppInfo(it) } ?: return@filter false
            app.appIcon = info.icon
            app.inviteMessage = message
            true
        }
        data.defaultApp?.inviteMessage = message
        data.centreCta?.inviteMessage = message
        return ShareAppSmallConfig(data.copy(appList = installed))
    }
}
