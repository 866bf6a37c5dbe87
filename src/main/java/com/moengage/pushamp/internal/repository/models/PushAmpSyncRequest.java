/*
 * Carries a base request plus the last sync time and app-open flag. ApiManager writes these into
 * the query params as last_updated and on_app_open.
 */
package com.moengage.pushamp.internal.repository.models;

import com.moengage.core.model.BaseRequest;

/**
 * Encapsulates the parameters required to sync the campaigns from remote.
 */
public class PushAmpSyncRequest extends BaseRequest {

    public final long lastSyncTime;

    public final boolean isFromAppOpen;

    public PushAmpSyncRequest(BaseRequest baseRequest, long lastSyncTime, boolean isFromAppOpen) {
        super(baseRequest);
        this.lastSyncTime = lastSyncTime;
        this.isFromAppOpen = isFromAppOpen;
    }
}
