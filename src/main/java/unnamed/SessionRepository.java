package unnamed;

/** Adds the session's device and user attributes to an analytics payload before it is sent. */
public interface SessionRepository {
    AnalyticsParams customizePayload(AnalyticsParams payload);

    AnalyticsParams addUserAttributes(AnalyticsParams payload);
}
