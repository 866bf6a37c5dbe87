/*
 * On each PushIdEvent, writes the Ali push ID and a vendor:ID pair to the analytics user profile.
 * If the event reports a login and the account is authed, it then sends the current push ID to the
 * server. reportNewPushId prefers the vendor push ID and falls back to the Ali one, and it sends
 * nothing when neither is set. A successful response marks the push info as reported in
 * PersistentManager, and failures are ignored.
 */
package com.symerel.consumer.push

import android.text.TextUtils

import cn.symerel.android.core.AppContext
import cn.symerel.android.core.push.PushIdEvent
import cn.symerel.android.core.ui.track.UiTracker

import com.symerel.consumer.account.route.AccountRequest
import com.symerel.consumer.api.model.User
import com.symerel.consumer.home.model.RepairPushInfo
import com.symerel.consumer.managers.PersistentManager
import com.symerel.consumer.managers.UserData
import unnamed.ApiHeaders
import com.symerel.consumer.network.retrofitstyle.ApiService
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver
import com.symerel.consumer.utils.DeviceUtil
import com.symerel.consumer.utils.DeviceUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

class PushIdTracker : UiTracker<PushIdEvent> {


    override fun getUiEventClass(): Class<PushIdEvent> {
        return PushIdEvent::class.java
    }

    override fun trackUiEvent(event: PushIdEvent) {

        // Set on every event, whatever the Ali ID's value.
        SensorsDataAPI.sharedInstance(AppContext.getContext()).profileSet("ali_push_id",AppContext.getAliPushId())
        // oyo_push_id gets "vendor:id" only when both parts are non-empty. For example, vendor V
        // and ID 123 give "V:123"; otherwise the property is set to an empty string.
        if(!TextUtils.isEmpty(AppContext.getPushVendor()) && !TextUtils.isEmpty(AppContext.getVendorPushId())){
            SensorsDataAPI.sharedInstance(AppContext.getContext()).profileSet("oyo_push_id","${AppContext.getPushVendor()}:${AppContext.getVendorPushId()}")
        }else{
            SensorsDataAPI.sharedInstance(AppContext.getContext()).profileSet("oyo_push_id","")
        }

        if(event.isLogin){
            // The result is cast to User, so a result that is not a User, or is null, throws here.
            val user = AccountRequest(false).toResult() as User
            if (user.isAuthed){
                reportNewPushId()
            }
        }


    }

    /**
     * Builds the device-push record from the device token, the stored user ID, the app version and
     * a fixed "Android App" device type, then posts it.
     */
    private fun reportNewPushId() {
        val repairPushInfo = RepairPushInfo()
        repairPushInfo.deviceToken = DeviceUtils.getDeviceToken(AppContext.getContext())
        val user = UserData.get()
        repairPushInfo.userId = user.userId
        repairPushInfo.deviceType = "Android App"
        repairPushInfo.appVersion = AppContext.getAppVersion()
        var pushId: String?
        var deviceType: String
        // The vendor ID takes priority, with mobileType from DeviceUtil.getMobileType(). Otherwise
        // the Ali ID is used with mobileType "ali".
        if (!TextUtils.isEmpty(AppContext.getPushVendor()) && !TextUtils.isEmpty(AppContext.getVendorPushId())) {
            pushId = AppContext.getVendorPushId()
            repairPushInfo.pushId = pushId
            deviceType = DeviceUtil.getMobileType()
            repairPushInfo.mobileType = deviceType
        } else {
            // With neither ID present, no request is made and the reported flag stays unchanged.
            if (TextUtils.isEmpty(AppContext.getAliPushId())) {
                return
            }
            pushId = AppContext.getAliPushId()
            repairPushInfo.pushId = pushId
            deviceType = "ali"
            repairPushInfo.mobileType = deviceType
        }
        if (!TextUtils.isEmpty(pushId)) {
            RetrofitModule.createService(ApiService::class.java)
                .repairUserDevicePush(ApiHeaders.getDefaultHeaders(), repairPushInfo)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(object : BaseObserver<Any>(false) {
                    // Failures are ignored and the flag keeps its prior value, so a later
                    // logged-in PushIdEvent sends the record again.
                    override fun onFailure(code: String?, message: String?, parm: String?) {}
                    override fun onSuccess(obj: Any?) {
                        // Only a successful response sets the reported flag.
                        PersistentManager.setPushInfoReported(true)
                    }
                })
        }
    }



}
