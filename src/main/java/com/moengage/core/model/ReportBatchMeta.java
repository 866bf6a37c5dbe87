/*
 * Describes one report batch: device preferences, batch id, request time, an optional user session
 * and whether a device add is still pending. batchId and requestTime stay mutable while the other
 * fields are fixed.
 */
package com.moengage.core.model;

public class ReportBatchMeta {

    public final DevicePreferences preferences;
    public final UserSession userSession;
    public String batchId;
    public String requestTime;
    public final boolean isDeviceAddPending;

    public ReportBatchMeta(DevicePreferences preferences, String batchId, String requestTime) {
        // The short form sets no user session and no pending device add.
        this(preferences, batchId, requestTime, null, false);
    }

    public ReportBatchMeta(DevicePreferences preferences, String batchId, String requestTime,
                           UserSession userSession, boolean isDeviceAddPending) {
        this.preferences = preferences;
        this.batchId = batchId;
        this.requestTime = requestTime;
        this.userSession = userSession;
        this.isDeviceAddPending = isDeviceAddPending;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportBatchMeta that = (ReportBatchMeta) o;

        if (preferences != null ? !preferences.equals(that.preferences) : that.preferences != null)
            return false;
        // Reached only after preferences match. batchId is dereferenced directly, so this side
        // must have a non-null batchId.
        if (!batchId.equals(that.batchId)) return false;
        if (requestTime != null ? !requestTime.equals(that.requestTime) : that.requestTime != null)
            return false;
        // isDeviceAddPending is never compared, so two metas that differ only in that flag are
        // equal.
        return userSession != null ? userSession.equals(that.userSession) : that.userSession == null;

    }

    @Override
    public int hashCode() {
        int result = preferences != null ? preferences.hashCode() : 0;
        result = 31 * result + (batchId != null ? batchId.hashCode() : 0);
        result = 31 * result + (requestTime != null ? requestTime.hashCode() : 0);
        result = 31 * result + (userSession != null ? userSession.hashCode() : 0);
        return result;
    }
}
