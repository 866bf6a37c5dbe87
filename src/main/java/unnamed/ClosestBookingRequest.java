/*
 * Builds a request URL in a StringBuilder through chained calls that add path segments and query
 * parameters. When built, it can also append version, device-id, location and session parameters.
 * The hasQuery flag is shared by every append method and decides whether the next parameter opens
 * the query with '?' or continues it with '&'. A URL must first be set through setUrl, the String
 * constructor or the boolean constructor.
 */
package unnamed;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Collection;

public class ClosestBookingRequest {
  public StringBuilder url;
  /**
   * True once the URL holds a '?', so the next parameter is joined with '&'.
   */
  public boolean hasQuery = false;

  public ClosestBookingRequest() {
  }

  public ClosestBookingRequest appendIntSegment(int segment) {
    return this.appendPath(String.valueOf(segment));
  }

  public ClosestBookingRequest appendLongSegment(long segment) {
    return this.appendPath(String.valueOf(segment));
  }

  /**
   * A path containing '?' marks the query as started. One leading slash is stripped, so 'x' plus
   * '/b' gives 'x/b', not 'x//b'.
   */
  public ClosestBookingRequest appendPath(String path) {
    if(path != null && path.contains("?")) {
      this.hasQuery = true;
    }

    String segment = path != null && path.startsWith("/")? path.substring(1) : path;
    this.url.append('/').append(segment);
    return this;
  }

  /**
   * Example: on 'host/list' the first call appends '?' and later calls append '&', giving
   * 'host/list?a=1&b=2'.
   */
  public final ClosestBookingRequest appendSeparator() {
    if(this.hasQuery) {
      this.url.append('&');
    } else {
      this.url.append('?');
      this.hasQuery = true;
    }

    return this;
  }

  /**
   * Embeds the other builder's current URL without its version or extra parameters.
   */
  public ClosestBookingRequest appendUrl(ClosestBookingRequest url) {
    this.url.append(url.build(false, false));
    return this;
  }

  public ClosestBookingRequest appendDouble(String param, double value) {
    return this.appendParam(param, String.valueOf(value));
  }

  public ClosestBookingRequest appendInt(String param, int value) {
    return this.appendParam(param, String.valueOf(value));
  }

  public ClosestBookingRequest appendLong(String param, long value) {
    return this.appendParam(param, String.valueOf(value));
  }

  /**
   * The value is encoded by Uri.encode; the parameter name is appended as given.
   */
  public ClosestBookingRequest appendParam(String param, String value) {
    this.appendSeparator();
    this.url.append(param).append('=').append(Uri.encode(value, "UTF-8"));
    return this;
  }

  public ClosestBookingRequest appendBoolean(String param, boolean value) {
    return this.appendParam(param, String.valueOf(value));
  }

  /**
   * Joins the encoded values with commas under one parameter, so ids [1, 2] gives 'ids=1,2'. The
   * loop leaves a trailing comma, which the deletion removes.
   */
  public ClosestBookingRequest appendListParam(String param, Collection<?> listValues) {
    this.appendSeparator();
    this.url.append(param).append("=");

    for (Object objValue : listValues) {
      this.url.append(Uri.encode(String.valueOf(objValue), "UTF-8")).append(",");
    }

    // Drops the trailing separator
    this.url.deleteCharAt(this.url.length() - 1);
    return this;
  }

  public ClosestBookingRequest appendArrayParam(String param, String[] objValue) {
    this.appendSeparator();
    this.url.append(param).append("=");

    for (String value : objValue) {
      this.url.append(Uri.encode(value, "UTF-8")).append(",");
    }

    // Drops the trailing separator
    this.url.deleteCharAt(this.url.length() - 1);
    return this;
  }

  /**
   * Adds one 'user_mode[]' parameter per non-empty value, so ('a', '', 'b') yields
   * user_mode[]=a&user_mode[]=b. A null or empty array adds nothing.
   */
  public ClosestBookingRequest appendUserModes(String... objValue) {
    if(objValue != null && objValue.length >= 1) {
      for (String value : objValue) {
        if(!TextUtils.isEmpty(value)) {
          this.appendParam("user_mode[]", value);
        }
      }

      return this;
    } else {
      return this;
    }
  }

  public String build() {
    return this.build(true);
  }

  public String build(boolean addVersion) {
    return this.build(addVersion, true);
  }

  public String build(boolean addVersion, boolean addAdditionalInfo) {
    return this.buildInternal(addVersion, addAdditionalInfo, false);
  }

  /**
   * Appends the extra parameters to this builder's own URL before returning it, so they stay in
   * the URL for any later call.
   */
  public String buildInternal(boolean addVersion, boolean addAdditionalInfo, boolean allowCachedLocation) {
    if(addVersion) {
      this.appendInt("version", DeviceInfo.getCityId());
      this.appendInt("partner_app_version", DeviceInfo.getCityId());
    }

    if(addAdditionalInfo) {
      this.appendAdIDs();
      this.appendLocation(allowCachedLocation);
      this.appendLong("sid", CommonParamsInjector.getInstance().getSessionId());
    }

    return this.url.toString();
  }

  public final void appendAdIDs() {
    this.appendParam("android_id", DeviceIdentifier.getAndroidId());
    this.appendParam("idfa", AppPreferences.getGoogleAdvertisementId());
  }

  /**
   * With the cached-location flag set, only the cache is used. Otherwise the last known location
   * is tried first, and the cache only when that is null and allowCachedLocation is true. No
   * location means no lat/lon parameters.
   */
  public final void appendLocation(boolean allowCachedLocation) {
    Location loc;
    if(AppFlags.preferCachedLocation) {
      loc = LocationHelper.getCachedLocation(CacheManager.getInstance().getMaxLocationAge());
    } else {
      loc = LocationHelper.getLastKnownLocation();
      if(loc == null && allowCachedLocation) {
        loc = LocationHelper.getCachedLocation(CacheManager.getInstance().getMaxLocationAge());
      }
    }

    if(loc != null) {
      this.appendDouble("lat", loc.getLatitude());
      this.appendDouble("lon", loc.getLongitude());
    }

  }

  public String resolveUrl(String urlTemplate) {
    return EndpointRegistry.getInstance().resolveUrl(urlTemplate);
  }

  /**
   * Detects an existing query so that appended parameters use '&' instead of a second '?'.
   */
  public final void setUrl(String url) {
    if(url.contains("?")) {
      this.hasQuery = true;
    }

    this.url = new StringBuilder(url);
  }

  public ClosestBookingRequest setUrlWithTemplate(String urlTemplate) {
    this.setUrl(EndpointRegistry.getInstance().resolveUrl(urlTemplate));
    return this;
  }

  /**
   * Passing true, as createEmpty does, makes even the first parameter begin with '&'.
   */
  public ClosestBookingRequest(boolean hasQueryOnEmpty) {
    this.url = new StringBuilder();
    this.hasQuery = hasQueryOnEmpty;
  }

  public ClosestBookingRequest(String url) {
    this.setUrl(url);
  }

  public static ClosestBookingRequest createEmpty() {
    return new ClosestBookingRequest(true);
  }
}
