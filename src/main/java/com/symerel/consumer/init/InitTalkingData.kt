/*
 * Initialises the TalkingDataAppCpa and TCAgent SDKs with the app channel, then sends each a
 * view-item event for AppContext.getItemId() and logs that id; as it is not an InitTask, nothing
 * runs until a caller invokes initView.
 */
package com.symerel.consumer.init

import cn.symerel.android.core.AppContext

import com.tendcloud.appcpa.TalkingDataAppCpa
import com.tendcloud.tenddata.TCAgent

import oyo.consumer.com.baselibrary.util.LoggerUtil

class InitTalkingData {


    //应用初始化
     fun initView() {
        // Verbose CPA logging is disabled only in non-debug builds.
        if (!AppContext.isDebug()) {
            TalkingDataAppCpa.setVerboseLogDisable();
        }
        TalkingDataAppCpa.init(AppContext.getContext(), "YOUR_TALKINGDATA_APP_CPA_APP_ID", AppContext.getChannel());
        TalkingDataAppCpa.onViewItem(AppContext.getItemId(), "", "", 0);

        TCAgent.LOG_ON = false
        TCAgent.init(AppContext.getContext(), "YOUR_TALKINGDATA_APP_ID", AppContext.getChannel())
        TCAgent.setReportUncaughtExceptions(true);
        TCAgent.onViewItem(AppContext.getItemId(), "", "", 0);
        LoggerUtil.log("talkingdata initView = " + AppContext.getItemId());
    }
}
