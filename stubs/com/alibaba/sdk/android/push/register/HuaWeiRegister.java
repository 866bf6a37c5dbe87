/*
 * Stand-in for the Alibaba Cloud push SDK's HuaWeiRegister (no registry serves the SDK). Push is not rebuilt:
 * there is no Huawei push channel to register.
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;

public class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static boolean register(Context context) {
        return false;
    }
}
