package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.lormevan.consumer.payament.v2.models.AppIdData
import com.lormevan.consumer.payament.v2.models.GenericPaymentOptionItemConfig
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig

/**
 * A payment method that pays through another app is offered only when that app (the first of its
 * app ids) is installed at its minimum version or later.
 */
class PaymentMethodValidator : PaymentOptionValidator {

    private var config: PaymentOptionItemConfig? = null
    private var context: Context? = null

    override fun init(config: PaymentOptionItemConfig, context: Context?) {
        this.config = config
        this.context = context
    }

    override fun isAvailable(): Boolean {
        val appId = (config as? GenericPaymentOptionItemConfig)?.data?.appIds?.firstOrNull() ?: return true
        return isAppAvailable(context, appId)
    }

    /** Reads the installed version code of an app. */
    class VersionResolver {
        fun resolve(context: Context?, appIdData: AppIdData?): Long? {
            val packageName = appIdData?.packageName ?: return null
            return try {
                val info = context?.packageManager?.getPackageInfo(packageName, 0) ?: return null
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
    }

    companion object {
        val resolver = VersionResolver()

        /** Installed, and at least min_version (a version code) when one is given. */
        fun isAppAvailable(context: Context?, appIdData: AppIdData): Boolean {
            if (context == null) {
                return true
            }
            val installed = resolver.resolve(context, appIdData) ?: return false
            val minVersion = appIdData.minVersion?.toLongOrNull() ?: return true
            return installed >= minVersion
        }
    }
}
