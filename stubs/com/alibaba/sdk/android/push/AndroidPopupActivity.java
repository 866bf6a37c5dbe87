/*
 * Stand-in for the Alibaba Cloud push SDK's AndroidPopupActivity (no registry serves the SDK): the screen that a
 * tapped system notification opens, handed its title, text and extras. Push is not rebuilt: no notification is
 * ever delivered, so onSysNoticeOpened is never called.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {
    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap);
}
