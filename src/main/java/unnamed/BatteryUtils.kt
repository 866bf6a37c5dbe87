/*
 * Reads the device's battery charge as a percentage string and whether power-save mode is on, both
 * taken straight from the platform with no state kept between calls.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager

object BatteryUtils {
    fun getBatteryLevel(context: Context): kotlin.String {
        val batteryLevelInFloat: Float?
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // Passing a null receiver registers nothing and only returns the sticky battery broadcast,
        // or null when there is none, which yields "unavailable".
        val batteryStatus: Intent? = context.registerReceiver(null, ifilter)
        if (batteryStatus != null) {
            val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            // The percentage is a float, e.g. level 45 of scale 50 gives 4500 / 50.0 = 90.0,
            // returned as "90.0".
            batteryLevelInFloat = (level * 100) / scale.toFloat()
        } else {
            batteryLevelInFloat = null
        }
        val batteryLevel: kotlin.String = batteryLevelInFloat?.toString() ?: "unavailable"
        return batteryLevel
    }

    fun isPowerSaveOn(context: Context): kotlin.Boolean {
        // Power-save mode is queried only on Lollipop and later; older versions always report
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            return powerManager.isPowerSaveMode
        } else {
            return false
        }
    }
}
