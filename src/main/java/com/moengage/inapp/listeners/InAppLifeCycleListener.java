package com.moengage.inapp.listeners;

import com.moengage.inapp.model.InAppData;

/**
 * @suppress
 */
public interface InAppLifeCycleListener {
    /**
     * Callback for dialog dismiss
     *
     * @param inappdata InApp Data
     */
    void onDismiss(InAppData inappdata);

    /**
     * Callback for dialog show
     *
     * @param inappdata InApp Data
     */
    void onShown(InAppData inappdata);
}
