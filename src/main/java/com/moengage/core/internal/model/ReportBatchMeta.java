/*
 * Metadata sent with a report batch: device preferences, batch id, request time, an optional user
 * session and a device-add-pending flag.
 */
package com.moengage.core.internal.model;

public class ReportBatchMeta {

    public final DevicePreferences preferences;
    public final UserSession userSession;
    public final boolean isDeviceAddPending;
    /**
     * Unlike the other fields, batchId and requestTime are not final and can be reassigned after
     * construction.
     */
    public String batchId;
    public String requestTime;

    public ReportBatchMeta(DevicePreferences preferences, String batchId, String requestTime) {
        // Short form for a batch with no session, passing null for userSession and false for
        // isDeviceAddPending.
        this(preferences, batchId, requestTime, null, false);
    }

    /**
     * Compares preferences, batchId, requestTime and userSession but not isDeviceAddPending, so
     * two objects that differ only in that flag count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportBatchMeta that = (ReportBatchMeta) o;

        if (preferences != null ? !preferences.equals(that.preferences) : that.preferences != null)
            return false;
        // The batchId of this object must be non-null here.
        if (!batchId.equals(that.batchId)) return false;
        if (requestTime != null ? !requestTime.equals(that.requestTime) : that.requestTime != null)
            return false;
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

    public ReportBatchMeta(DevicePreferences preferences, String batchId, String requestTime, UserSession userSession, boolean isDeviceAddPending) {
        this.preferences = preferences;
        this.batchId = batchId;
        this.requestTime = requestTime;
        this.userSession = userSession;
        this.isDeviceAddPending = isDeviceAddPending;
    }
}
