/*
 * Asks the server whether a newer app version exists and acts on the answer. It shows an update
 * dialog when one is offered, and a toast when a manual check finds none. For automatic checks it
 * posts the outcome on RxBus under "is_version_checked". The class is a lazily created singleton
 * with no state of its own.
 */
package com.symerel.consumer.utils;

import android.content.Context;

import cn.symerel.android.core.AppContext;

import com.lormevan.hotel.bizlibrary.R;
import com.symerel.consumer.config.bean.VersionBean;
import com.symerel.consumer.msg.MsgEvent;
import com.symerel.consumer.msg.RxBus;
import com.symerel.consumer.network.retrofitstyle.ApiService;
import com.symerel.consumer.network.retrofitstyle.observer.BaseObserver;
import com.symerel.consumer.ui.VersionUpdateDialog;
import com.symerel.consumer.widgets.CustomShowToast;

import java.util.HashMap;
import java.util.Map;

import oyo.consumer.com.baselibrary.network.RetrofitModule;
import oyo.consumer.com.baselibrary.util.rxutil.RxSchedulerUtils;

/**
 * 版本检测工具类
 */

public class VersionCheck {
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile VersionCheck instance;


    private VersionCheck() {
    }

    public static VersionCheck getInstance() {
        if (instance == null) {
            synchronized (VersionCheck.class) {
                if (instance == null)
                    instance = new VersionCheck();
            }
        }
        return instance;
    }


    public void showUpdateDialog(Context context, VersionBean versionInfo) {
        // The dialog is shown only when the bean carries version details in getVo().
        if (versionInfo != null && versionInfo.getVo() != null) {
            VersionUpdateDialog dialog = new VersionUpdateDialog(context, versionInfo);
            dialog.show();
        }
    }

    public void checkVersion(final Context context, final boolean isAuto) {
        // The request sends the current version name ("0" if it cannot be read), a fixed platform
        // channel, the distribution channel from AppContext and a fixed app type.
        Map<String, String> params = new HashMap<>();
        params.put("appVersion", Utils.getVersionName());
        params.put("firstChannel", "ANDROID");
        params.put("secondChannel", AppContext.instance.getChannel());
        params.put("type", "consumer");
        RetrofitModule.createService(ApiService.class)
                .checkVersion(params)
                .compose(RxSchedulerUtils.applySchedulers())
                .subscribe(new BaseObserver<VersionBean>(true) {
                    @Override
                    public void onError(Throwable t) {
                        // Errors post false for both automatic and manual checks, so bus listeners
                        // are not left waiting.
                        RxBus.getInstance().post(new MsgEvent<Boolean>("is_version_checked", false));
                    }

                    @Override
                    public void onSuccess(VersionBean versionBean) {
                        handleVersion(versionBean);
                    }

                    public void handleVersion(VersionBean versionInfo) {
                        boolean hasNewVersion = false;
                        if (versionInfo != null) {
                            // hasNewVersion becomes true only when the server reports a new
                            // version and the details are present; a flag without details counts
                            // as no update.
                            if (versionInfo.isHasNewVersion()) {
                                if (versionInfo.getVo()!=null){
                                    showUpdateDialog(context, versionInfo);
                                    hasNewVersion=true;
                                }
                            } else if (!isAuto) {
                                //手动检查更新 ，无最新版本
                                CustomShowToast.getInstance().show(R.string.current_is_newest_version);
                            }
                        }
                        // On success only automatic checks report on the bus; manual checks post
                        // nothing here.
                        if (isAuto) {
                            RxBus.getInstance().post(new MsgEvent<Boolean>("is_version_checked", hasNewVersion));
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String message, String errorUrl) {
                        // Runs the base observer's failure handling before posting the result.
                        super.onFailure(errorCode, message, errorUrl);
                        RxBus.getInstance().post(new MsgEvent<Boolean>("is_version_checked", false));
                    }
                });
    }

}
