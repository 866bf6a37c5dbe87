/*
 * A transparent, untitled dialog fragment with no dim, used only to run the location permission
 * flow, report the outcome through PermissionCallback and then dismiss itself. onActivityCreated
 * styles the dialog and starts requestLocationPermission. That method either requests permissions
 * with code 133 or reports at once. A requested result arrives in onRequestPermissionsResult,
 * which notifies the callback, logs an analytics event tagged with source on BackgroundExecutor,
 * and dismisses. The callback and source are only read after the flow starts, so they must be set
 * before the fragment is shown.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.lormevan.consumer.activity.BaseActivity

class LocationPermissionFragment : BaseDialogFragment() {

    /**
     * Category passed to every analytics event from this dialog; it may be null.
     */
    private var source: String? = null
    /**
     * When null, allowed and denied outcomes are not reported to anyone.
     */
    private var callback: PermissionCallback? = null
    private val title: String
        get() = "Location Permission Fragment"
    val isFullScreen: Boolean
        get() = true

    interface PermissionCallback {
        fun onAllowed()
        fun onDenied()
    }

    fun setCallback(callback: PermissionCallback) {
        this.callback = callback
    }

    fun setSource(source: String?) {
        this.source = source
    }

    override fun getScreenName(): String {
        return title
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setDimAmount(0.0f)
        // Runs once the dialog is styled, so the flow starts as soon as the activity exists.
        requestLocationPermission()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            133 -> if (PermissionUtils.allGranted(grantResults)) {
                notifyAllowed()
                // Analytics runs on the background executor after the callback has already been
                // told the result.
                BackgroundExecutor.getInstance().execute {
                    EcommerceAnalytics().sendEvent(source, "Location allowed", "Get Directions")
                }
            } else {
                notifyDenied()
                BackgroundExecutor.getInstance().execute {
                    EcommerceAnalytics().sendEvent(source, "Location denied", "Get Directions")
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
        // Dismisses for every request code, including ones handed to super.
        dismiss()
    }

    fun requestLocationPermission() {
        // A finishing activity ends the flow with no callback and no dismiss.
        if (activity is BaseActivity && (activity as BaseActivity).isFinishingOrDestroyed) {
            return
        }
        // With location turned off, the flow reports denied without showing a system prompt.
        if (LocationHelper.isLocationEnabled()) {
            if (PermissionUtils.hasPermissions(PermissionUtils.LOCATION_PERMISSIONS, activity)) {
                requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 133)
            } else {
                notifyAllowed()
                dismiss()
            }
        } else {
            notifyDenied()
            dismiss()
        }
    }

    /**
     * No-op when no callback has been set.
     */
    fun notifyDenied() {
        if (callback != null) {
            callback!!.onDenied()
        }
    }

    fun notifyAllowed() {
        if (callback != null) {
            callback!!.onAllowed()
        }
    }

}
