package com.symerel.consumer.widgets;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.lormevan.consumer.AppController;

/**
 * Shows short messages as toasts from any thread; a new message replaces the one on screen.
 */
public final class CustomShowToast {

    private static final CustomShowToast INSTANCE = new CustomShowToast();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast current;

    private CustomShowToast() {
    }

    public static CustomShowToast getInstance() {
        return INSTANCE;
    }

    public void show(int messageResId) {
        show(AppController.getInstance().getString(messageResId));
    }

    /** An empty message shows nothing. */
    public void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        mainHandler.post(() -> {
            if (current != null) {
                current.cancel();
            }
            current = Toast.makeText(AppController.getInstance(), message, Toast.LENGTH_SHORT);
            current.show();
        });
    }
}
