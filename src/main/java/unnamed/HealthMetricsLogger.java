/*
 * Reports certificate-pinning failure data. An event whose label matches the app's own host goes
 * to DebugLogger2 as an exception. Any other event becomes a JSON metric event, which is sent
 * through UploadService as the single entry of a data array.
 */
package unnamed;

import android.net.Uri;

public class HealthMetricsLogger implements HealthEventSink {
  public String knownPinsKey = "ssl_known_pins";
  public String pinningFailureKey = "ssl_pinning_failure";
  public String servedChainKey = "served-serve-chain";
  public String validatedChainKey = "validated-serve-chain";
  public UploadService metricsTracker;
  public String appHost;

  public HealthMetricsLogger() {
    metricsTracker = new UploadService(NetworkQueue.getInstance());
    // The environment name is parsed as a URI, so appHost holds only its host part; a name with no
    // host gives null.
    appHost = Uri.parse(new EnvironmentNameProvider().getEnvironmentName()).getHost();
  }

  @Override
  public void reportEvent(CatalogEntry reportData) {
    // getLabel must not return null here, because equals is called on its result.
    if (reportData.getLabel().equals(appHost)) {
      DebugLogger2.reportThrowable(new Exception(ConfigCopier.toDebugString(reportData)));
    } else {
      TrackedJsonObject json = new TrackedJsonObject();
      json.put("url", reportData.getTitle());
      json.put(knownPinsKey, reportData.getTags());
      json.put(servedChainKey, reportData.getItems());
      json.put(validatedChainKey, reportData.getOptions());
      json.put("error", reportData.getSubtitle());
      json.put("statusCode", reportData.getCount());
      json.put(
          "type",
          "metric_health_event");
      json.put("event", pinningFailureKey);
      // These keys are stripped from the payload whether or not anything above put them there.
      removeExcludedKeys(json);
      sendEvent(json.toString());
    }
  }

  public final void removeExcludedKeys(TrackedJsonObject json) {
    json.remove("locationPermission");
    json.remove("gpsEnabled");
    json.remove("utmSource");
    json.remove("utmCampaign");
    json.remove("utmMedium");
    json.remove("utmTerm");
    json.remove("utmContent");
    json.remove("gaId");
  }

  /**
   * Wraps one JSON object string as {"data":[event], "classType":"EVENT_DATA"}. The comma appended
   * after the event is deleted at once, so the array holds exactly one element.
   */
  public final void sendEvent(String event) {
    StringBuilder result = new StringBuilder();
    result.append("{\"data\":[");
    result.append(event);
    result.append(",");
    result.deleteCharAt(result.length() - 1);
    result.append("], \"classType\":\"EVENT_DATA\"}");
    metricsTracker.send(result.toString());
  }
}
