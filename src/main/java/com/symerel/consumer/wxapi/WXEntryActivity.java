/*
 * Handles WeChat callbacks delivered to an existing instance, and setIntent keeps getIntent
 * current.
 */
package com.symerel.consumer.wxapi;

import android.content.Intent;

public final class WXEntryActivity extends BaseWxActivity {

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        getWeChatApi().handleIntent(intent, this);
    }
}
