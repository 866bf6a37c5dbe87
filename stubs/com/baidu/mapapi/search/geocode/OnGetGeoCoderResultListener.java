/*
 * Stand-in for the Baidu map SDK's OnGetGeoCoderResultListener (no registry serves the SDK): receives address
 * lookups' answers.
 */
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
