/*
 * Reports a login to Sensors analytics. For each non-null LoginEvent it loads the current user,
 * links the analytics identity and profile to them and stores the current push id. It then sends a
 * TongDun report tagged "Login" and tracks under the name "login".
 */
package com.symerel.account.ui.tracker;

import cn.symerel.android.core.AppContext;
import cn.symerel.android.core.alipushUtils.PushControlUtils;
import cn.symerel.android.core.ui.track.SensorsTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.LoginEvent;
import com.symerel.consumer.account.route.AccountRequest;
import com.symerel.consumer.api.model.User;
import com.symerel.consumer.thirdsdk.tongdun.TongDunRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class LoginTracker extends SensorsTracker implements UiTracker<LoginEvent> {
    /**
     * Holds the user's login mode name. It keeps its previous value, or the empty string, when
     * reading the user fails.
     */
    private String method = "";

    @Override
    public String getSensorsTrackName() {
        return "login";
    }

    @Override
    public Class getUiEventClass() {
        return LoginEvent.class;
    }

    @Override
    public void trackUiEvent(LoginEvent event) {
        if(event == null)return;

        // Any exception here is swallowed and skips the rest of the block. For example, a null
        // user stops at reading loginMode, yet the TongDun report and track below still run.
        try {
            User user = new AccountRequest(false).toResult();
            method = user.loginMode.name();
            //神策埋点标记
            SensorsDataAPI.sharedInstance(AppContext.Companion.getContext()).login("" + user.id);
            SensorsDataAPI.sharedInstance(AppContext.Companion.getContext()).profileSet("profile_id", user.id);
            SensorsDataAPI.sharedInstance(AppContext.Companion.getContext()).profileSet("phone", user.phone);
            AppContext.Companion.setCurrentPushId(PushControlUtils.getPushId());
        } catch (Exception e) { }

        new TongDunRequest().sendData("Login");
        super.track();
    }
}
