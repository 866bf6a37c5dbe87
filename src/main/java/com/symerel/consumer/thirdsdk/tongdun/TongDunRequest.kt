/*
 * Gathers device, network, screen, battery and user details into one object and uploads the whole
 * object through the Retrofit ApiService. Brand, model and screen size are read when the object is
 * built. The other fields are filled at send time by sendData, which then calls requestData.
 * Nothing is sent while the SwitchRepo check fails. Fields that need the phone-state permission
 * are left untouched when that permission is missing.
 */
package com.symerel.consumer.thirdsdk.tongdun

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

import cn.symerel.android.core.AppContext

import com.symerel.consumer.config.SwitchRepo
import com.symerel.consumer.managers.UserData
import com.symerel.consumer.network.retrofitstyle.ApiService
import com.symerel.consumer.utils.DeviceUtils
import com.symerel.consumer.utils.ScreenUtils

import java.util.Date

import oyo.consumer.com.baselibrary.network.RetrofitModule
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils

/**
 * The instance itself is the upload payload, since requestData passes this to postTongDunData.
 */
class TongDunRequest {
    /** 设备 id  */
    var deviceId: String? = null

    /**设备唯一标识编号  */
    var imei: String? = null

    /**
     * 用于区分本次请求事件
     */
    var eventId: String? = null

    /**
     * 设备信息的黑盒子
     */
    var blackBox: String? = null

    /**
     * 商户自有的  id
     */
    var userId: String? = null

    /**
     * 用户注册手机号
     */
    var mobile: String? = null

    /**
     * 终端 WIFI 状态下 MAC 地址
     */
    var mac: String? = null



    /**
     * 固定值 Android
     */
    var platformType: String? = "Android"


    /**
     * 终端 WIFI 状态下 IP
     */
    var wifiIp: String? = null

    /**终端基带网络 IP
     */
    var cellIp: String? = null

    /**
     * 浏览器
     */
    var browser: String? = null

    /**
     * 无线局域网信息
     */
    var ssid: String? = null

    /**
     * 手机品牌
     */
    var brand: String? = DeviceUtils.getBrand()

    /**
     * 设备硬件信息
     */
    var model: String? = DeviceUtils.getModel()

    /**
     * 网络类型
     */
    var networkType: String? = null

    /**
     * 移动网络类型
     */
    var radioType: String? = null

    /**
     * 屏幕高度
     */
    var screenHeight: Int? = ScreenUtils.getScreenHeight(AppContext.getContext().applicationContext)

    /**
     * 屏幕宽度
     */
    var screenWidth: Int? = ScreenUtils.getScreenWidth(AppContext.getContext().applicationContext)

    /**
     * 屏幕亮度
     */
    var screenBrightness: String? = null

    /**
     * 开机时间
     */
    var bootTime: Long? = null

    /**
     * 当前时间,填写Unix 时间戳。
     */
    var currentTime: Long? = null

    /**
     * 开机时长
     */
    var upTime: Long? = null

    /**
     * 电池状态
     */
    var batteryStatus: String? = null

    /**
     * 电池电量
     */
    var batteryLevel: String? = null

    /**
     * Nothing writes it, so it stays null.
     */
    var tongDunBean: TongDunRequest? = null

    /**
     * ip
     */
    var ip: String? = null

    companion object {

        var longitude: Double? = null

        var latitude: Double? = null

        /**
         * 检查是否有读取手机状态权限
         */
        fun checkPermission(context: Context): Boolean {
            // Checks only READ_PHONE_STATE; the other fields read in sendData are not gated by it.
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
        }
    }


    /**
     * The result goes to TongDunRequestDataObserver, which ignores success and leaves failures to
     * its base class.
     */
    private fun requestData() {
         RetrofitModule.createService(ApiService::class.java).postTongDunData(this)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(TongDunRequestDataObserver(true))
    }

    fun sendData(evId: String) {
        // When the switch check fails, the method returns before any field is changed or any
        // request is made.
        if (!SwitchRepo.isTongDunPassed()) {
            return
        }
        val context = AppContext.getContext().applicationContext
        // Without the permission, these six fields keep their earlier values, which are null on a
        // new instance.
        if (checkPermission(context)) {
            deviceId = DeviceUtils.getDeviceId(context)
            // imei gets the same value as deviceId.
            imei = DeviceUtils.getDeviceId(context)
            wifiIp = DeviceUtils.getWifiIp(context)
            ssid = DeviceUtils.getSsid(context)
            networkType = DeviceUtils.getNetworkType(context)
            radioType = DeviceUtils.getRadioType(context)
        }
        this.eventId = evId
        // blackBox comes from the TongDunService singleton.
        this.blackBox = TongDunService.getInstance().blackbox
        // With nobody signed in, the user id is sent as an empty value.
        this.userId = UserData.get().userIdString
        this.mobile = UserData.get().mobile
        this.mac = DeviceUtils.getMacAddress(context)
        // ip and browser are sent as empty strings rather than null.
        this.ip = ""
        this.cellIp = DeviceUtils.getCellIp()
        this.browser = ""
        // Brightness and battery readings are turned into strings with toString before they are
        // sent.
        this.screenBrightness = DeviceUtils.getScreenBrightness(context).toString()
        this.bootTime = DeviceUtils.getBootTime()
        // Date().time gives milliseconds since the epoch.
        this.currentTime = Date().time
        this.upTime = DeviceUtils.getUpTime()
        this.batteryStatus = DeviceUtils.getBatteryStatus(context).toString()
        this.batteryLevel = DeviceUtils.getBatteryLevel(context).toString()
        // The post comes last, so every field above is set before the object is uploaded.
        requestData()
    }
}
