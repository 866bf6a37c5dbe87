/*
 * Shows server-chosen messages for the codes in errorCodeList: "997" as a toast and "998" as a
 * dialog on the current activity. BaseObserver.onFailure checks the list on the shared singleton
 * and forwards the code, raw message and display text here, and only the display text is shown. At
 * most one dialog is held at a time, in a static field.
 */
package com.symerel.consumer.network.retrofitstyle.error;

import android.app.Activity;
import android.view.ViewGroup;

import cn.symerel.android.core.AppContext;

import com.lormevan.hotel.bizlibrary.R;
import com.symerel.consumer.ui.dialog.DegradationDialog;
import com.symerel.consumer.utils.ScreenUtils;
import com.symerel.consumer.widgets.CustomShowToast;

import java.util.ArrayList;
import java.util.List;

public class ResponseErrorParser {

    private static ResponseErrorParser instance;
    private static DegradationDialog degradationDialog;
    /**
     * onFailure routes a code to displayErrorMessage only when it is in this list, so a new case
     * needs an entry here and a case in the switch.
     */
    public List<String> errorCodeList = new ArrayList<String>() {
        {
            add("997");
            add("998");
        }
    };

    private ResponseErrorParser() {
    }

    /**
     * Synchronized lazy creation, so every caller shares one instance and one errorCodeList.
     */
    public static synchronized ResponseErrorParser getInstance() {
        if (instance == null) {
            instance = new ResponseErrorParser();
            return instance;
        }
        return instance;
    }

    public void displayErrorMessage(String error_code, String error_message, String error_msg_display) {
        switch (error_code) {
            case "997":
                CustomShowToast.getInstance().show(error_msg_display);
                break;
            case "998":
                // The earlier dialog is dismissed and dropped before a new one is built, so
                // repeated 998 codes replace it rather than stack up.
                if (degradationDialog != null) {
                    try {
                        degradationDialog.dismiss();
                    } catch (IllegalArgumentException ignored) {
                        // The previous dialog's window is already gone with its activity.
                    }
                    degradationDialog = null;
                }
                // Nothing is shown when the current activity is not an Activity. Width is 70% of
                // the screen, e.g. 1080 pixels wide gives 756.
                if (AppContext.instance.getCurrentActivity() instanceof Activity) {
                    degradationDialog = new DegradationDialog.Builder(AppContext.instance.getCurrentActivity())
                            .layout(R.layout.dialog_degradation_layout)
                            .width((int) (ScreenUtils.getScreenWidth(AppContext.instance.getCurrentActivity()) * 0.7))
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .cancelable(false)
                            .canceledOnTouchOutside(false)
                            .build();
                    degradationDialog.setViewText(R.id.contentTv, error_msg_display);
                    degradationDialog.show();
                }
                break;
        }

    }
}
