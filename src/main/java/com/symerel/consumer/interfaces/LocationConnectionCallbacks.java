package com.symerel.consumer.interfaces;

import com.baidu.location.BDLocation;

/**
 * Told of each location fix the locating helper gets.
 */
public interface LocationConnectionCallbacks {

    void onLocationReceived(BDLocation location);
}
