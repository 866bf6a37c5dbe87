package com.symerel.consumer.homepage.event;

import cn.symerel.android.core.ui.track.UiEvent;

/**
 * The home page shows the dialog that asks to rate a stay.
 */
public class ShowHomeEvaluateDialogEvent extends UiEvent {

    private final String dialogName = "首页评价弹窗";

    public String getDialogName() {
        return dialogName;
    }
}
