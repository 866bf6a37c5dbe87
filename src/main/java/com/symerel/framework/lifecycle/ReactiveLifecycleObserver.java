/*
 * Adds an onObserve hook, empty by default, which RouteableActivity.addLifecycleObserver calls
 * right after registering the observer.
 */
package com.symerel.framework.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;

import androidx.lifecycle.Lifecycle;

/**
 * 空的生命周期管理，方便实现，继承系统的lifecycle
 */
public interface ReactiveLifecycleObserver extends DefaultLifecycleObserver {

    default public void onObserve(Lifecycle lifecycle) {

    }

}
