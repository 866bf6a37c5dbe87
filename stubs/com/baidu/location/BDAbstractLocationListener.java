/*
 * Stand-in for the Baidu location SDK's BDAbstractLocationListener (no registry serves the SDK): receives fixes.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
