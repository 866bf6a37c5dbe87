/*
 * Drives the account screen's logout flow and implements the coupon configuration callbacks, which
 * do nothing here. showLogoutDialog builds a two-button confirmation dialog from string resources.
 * The positive button runs logout2 and then dismisses the dialog, while the negative button only
 * dismisses it. logout2 announces the logout on the RxBus, posts a push-id event with false, and
 * then ends the analytics, error-model and CCUtil sessions. stop also stops the interactor passed
 * to the constructor.
 */
package com.symerel.module.utility.presenter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;

import cn.symerel.android.core.AppContext;
import cn.symerel.android.core.push.PushIdEvent;

import com.lormevan.hotel.bizlibrary.cc.CCUtil;
import com.lormevan.hotel.loginmodule.R;
import com.lormevan.consumer.base.BasePresenter;
import com.symerel.consumer.config.bean.CouponConfBean;
import com.symerel.consumer.msg.MsgEvent;
import com.symerel.consumer.msg.RxBus;
import com.symerel.consumer.network.retrofitstyle.error.ErrorModelProvider;
import com.symerel.consumer.widgets.CommonDialog;
import com.symerel.module.utility.interactor.MyAccountInteractor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class MyAccountPresenter extends BasePresenter implements MyAccountInteractor.ContentConfListener {

    private MyAccountInteractor interactor;
    private Context context;

    public MyAccountPresenter(Context context, @NonNull MyAccountInteractor interactor) {
        this.interactor = interactor;
        this.context = context;

    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        // The interactor given at construction is stopped together with the presenter.
        interactor.stop();
    }

    @Override
    public void onLoadFailed(int errorType) {

    }

    @Override
    public void onCouponConfLoaded(CouponConfBean couponConfBean) {

    }

    /**
     * 退出登录弹框
    **/
    public void showLogoutDialog() {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setMessage(context.getResources().getString(R.string.do_you_want_to_log_out));
        dialog.setNegativeText(context.getResources().getString(R.string.no));
        dialog.setPositiveText(context.getResources().getString(R.string.yes));
        // Both handlers capture the same dialog instance so that each can dismiss it.
        dialog.setOnPositiveClickListener(v->onLogoutConfirmed(dialog,v));
        dialog.setOnNegativeClickListener(v -> dismissDialog(dialog,v));
        dialog.show();
    }

    /**
     * 关闭弹框
     */
    private static void dismissDialog(CommonDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * 确认退出登录
     */
    private void onLogoutConfirmed(CommonDialog dialog, View v) {
        // Logout runs before dismissal, so the dialog stays on screen until every logout step has
        // returned.
        logout2();
        dialog.dismiss();
    }

    public void logout2(){
        // RxBus listeners hear of the logout before the push, analytics and error-model sessions
        // below are ended.
        RxBus.getInstance().post(new MsgEvent("action_chang_user_logout"));
        new PushIdEvent(false).post();

        // Analytics is given the application context from AppContext, not the presenter's own
        // context.
        SensorsDataAPI.sharedInstance(AppContext.instance.getContext()).logout();

        ErrorModelProvider.logOut();
        CCUtil.instance.onLogout();
    }
}
