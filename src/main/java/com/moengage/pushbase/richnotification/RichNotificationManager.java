package com.moengage.pushbase.richnotification;

import android.content.Context;

import com.moengage.core.Logger;
import com.moengage.pushbase.model.NotificationMetaData;
import com.moengage.pushbase.model.NotificationPayload;

/**
 * this class is used for identifying template support
 */

public class RichNotificationManager {

    /**
     * The version embedded in the tag is part of every log line this class writes.
     */
    public static final String TAG = "PushBase_4.2.02_RichNotificationManager";
    public static volatile RichNotificationManager instance;
    public RichNotificationHandler handler;

    public RichNotificationManager() {
        loadHandler();
    }

    public static RichNotificationManager getInstance() {
        //  Double-checked singleton implementation
        if (null == instance) {
            // The second null check inside the lock stops two threads that both saw null from
            // creating two managers.
            synchronized (RichNotificationManager.class) {
                if (null == instance) {
                    instance = new RichNotificationManager();
                }
            }
        }
        return instance;
    }

    private void loadHandler() {
        try {
            // Loaded by reflection so the rich notification module stays optional; any failure
            // leaves handler null and every query below reports no support.
            this.handler = (RichNotificationHandler) Class
                    .forName("com.moengage.richnotification.RichNotificationHandlerImpl")
                    .newInstance();
        } catch (Exception ex) {
            Logger.v(TAG + " loadHandler() : Rich notification module not found.");
        }
    }

    /**
     * this method adds rich notification templates to notification builder based on Template type
     *
     * @param context  Application context
     * @param metaData this contains notification metadata
     * @return true if template added else false
     */
    public boolean buildTemplate(Context context, NotificationMetaData metaData) {
        // With no handler loaded, the caller is told no template was added.
        if (handler == null) {
            return false;
        }

        return handler.buildTemplate(context, metaData);
    }

    public boolean hasRichNotificationModule() {
        return handler != null;
    }

    public boolean isTemplateSupported(NotificationPayload payload) {
        if (handler == null) {
            return false;
        }
        return handler.isTemplateSupported(payload);
    }
}
