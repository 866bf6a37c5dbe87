/*
 * Keeps one lazily built HomeBroadcastReceiver registered with the local broadcast manager for a
 * single navigation-assist action, and passes that broadcast to onNavigationAssist, which
 * subclasses override. onCreate registers it. onResume removes and re-adds the registration.
 * onPause and onDestroy unregister it. The receiver is therefore active from creation, and from
 * each resume until the next pause. Every register and unregister call works on the same instance,
 * because each one reads it through getHomeReceiver from the one Lazy.
 */
package com.lormevan.consumer.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BaseNavActivity extends BaseActivity {
    /**
     * Holds the receiver built by HomeReceiverFactory. The same object must be used to register
     * and to unregister, or LocalBroadcastManager cannot match them.
     */
    public final Lazy<HomeBroadcastReceiver> homeReceiver;

    // The receiver is only created on first use.
    {
        final class HomeReceiverFactory extends Lambda<HomeBroadcastReceiver> implements Function0<HomeBroadcastReceiver> {
            public HomeReceiverFactory() {
                super(0);
            }

            @Override
            public final HomeBroadcastReceiver invoke() {
                // The receiver keeps this activity so that it can check whether the activity is
                // finishing and call onNavigationAssist on it.
                return new HomeBroadcastReceiver(BaseNavActivity.this);
            }
        }

        this.homeReceiver = LazyKt.lazy(new HomeReceiverFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerHomeReceiver();
    }

    @Override
    public void onDestroy() {
        // onPause has usually unregistered the receiver already. LocalBroadcastManager simply
        // returns when asked to unregister a receiver it does not hold.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(getHomeReceiver());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(getHomeReceiver());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate has already registered the receiver, so any earlier registration is dropped
        // first to keep a single active registration.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(getHomeReceiver());
        registerHomeReceiver();
    }

    public final void registerHomeReceiver() {
        LocalBroadcastManager v = LocalBroadcastManager.getInstance(selfActivity);
        Intrinsics.checkNotNullExpressionValue(v, "getInstance(mActivity)");
        IntentFilter filters = new IntentFilter();
        // This action string must match the one HomeBroadcastReceiver.onReceive compares against.
        // Change both together, or broadcasts are delivered but ignored.
        filters.addAction("Oyo Assist Navigation");
        v.registerReceiver(getHomeReceiver(), filters);
    }

    /**
     * Does nothing by default. HomeBroadcastReceiver calls it only when the matching action
     * arrives and this activity is not finishing or destroyed.
     */
    public void onNavigationAssist() {
    }

    public final BroadcastReceiver getHomeReceiver() {
        // The first call builds the receiver through HomeReceiverFactory. Later calls return that
        // same instance.
        return this.homeReceiver.getValue();
    }
}
