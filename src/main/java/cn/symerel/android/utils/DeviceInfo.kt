package cn.symerel.android.utils

import android.annotation.SuppressLint
import android.provider.Settings

import cn.symerel.android.core.AppContext

object DeviceInfo {
    //获取android_id
    @SuppressLint("HardwareIds")
    val androidId = Settings.Secure.getString(AppContext.getContext().contentResolver, Settings.Secure.ANDROID_ID)

}
