/*
 * Reports a sign-up to Sensors analytics under the name "sign_up". It links the new user's
 * identity and profile and records the download channel once. It then posts a PushIdEvent, sends a
 * TongDun report tagged "Register" and tracks. Failures while reading the user or updating the
 * profile are ignored.
 */
package com.symerel.account.ui.tracker;

import cn.symerel.android.core.AppContext;
import cn.symerel.android.core.push.PushIdEvent;
import cn.symerel.android.core.ui.track.SensorsTracker;
import cn.symerel.android.core.ui.track.UiTracker;

import com.symerel.account.ui.event.SignUpEvent;
import com.symerel.consumer.account.route.AccountRequest;
import com.symerel.consumer.api.model.User;
import com.symerel.consumer.thirdsdk.tongdun.TongDunRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

public class SignUpTracker extends SensorsTracker implements UiTracker<SignUpEvent> {
    /**
     * Login mode name of the user, set on each successful read; unlike in LoginTracker this field
     * is public.
     */
    public String method = "";

    @Override
    public String getSensorsTrackName() {
        return "sign_up";
    }

    @Override
    public Class getUiEventClass() {
        return SignUpEvent.class;
    }

    @Override
    public void trackUiEvent(SignUpEvent event) {
        if(event == null)return;
        // An exception skips every remaining profile step and the PushIdEvent, but not the TongDun
        // report or track.
        try {
            User user = new AccountRequest(false).toResult();
            method = user.loginMode.name();
            //神策埋点标记
            SensorsDataAPI.sharedInstance(AppContext.Companion.getContext()).login("" + user.id);
            SensorsDataAPI.sharedInstance(AppContext.Companion.getContext()).profileSet("profile_id", user.id);
            SensorsDataAPI.sharedInstance(AppContext.Companion.getContext()).profileSet("phone", user.phone);
            // profileSetOnce keeps the first channel recorded for a profile, so later sign-ups do
            // not overwrite it.
            SensorsDataAPI.sharedInstance(AppContext.Companion.getContext()).profileSetOnce("download_channel", AppContext.Companion.getChannel());

            //更新推送id
            new PushIdEvent(true).post();
        } catch (Exception e) { }

        new TongDunRequest().sendData("Register");
        // Calls the inherited track, which this class does not override.
        track();
    }
}
