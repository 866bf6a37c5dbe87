package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionConfig

/**
 * Readies a share app widget (type 258) for the nudge: only the listed apps installed on the
 * device stay, with their icons, and every app (default and centre CTA too) carries the widget's
 * invite message. Gives null when the widget has no data or nothing to share with.
 */
class ShareAppActionMapper(private val widget: OyoWidgetConfig) {

    fun buildShareAppActionConfig(): ShareAppActionConfig? {
        val data = (widget as? ShareAppActionConfig)?.data ?: return null
        val inviteMessage = data.inviteMsg
        val installedApps = data.appList.orEmpty().filterNotNull().filter { app ->
            val appInfo = app.appId?.let { AppUtils2.getAppInfo(it) } ?: return@filter false
            app.appIcon = appInfo.icon
            app.inviteMessage = inviteMessage
            true
        }
        data.defaultApp?.inviteMessage = inviteMessage
        data.centreCta?.inviteMessage = inviteMessage
        if (installedApps.isEmpty() && data.defaultApp == null && data.centreCta == null) {
            return null
        }
        return ShareAppActionConfig(data.copy(appList = installedApps))
    }
}
