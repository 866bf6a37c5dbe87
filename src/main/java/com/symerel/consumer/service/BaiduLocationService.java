package com.symerel.consumer.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Locates the device through the map SDK's client: fixes go to the listeners that asked, and the
 * client runs while any listener is waiting.
 */
public class BaiduLocationService {

    private final LocationClient client;

    private int listeners;

    public BaiduLocationService(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        client.setLocOption(option);
    }

    public synchronized void start(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
        listeners++;
        if (!client.isStarted()) {
            client.start();
        }
    }

    public synchronized void stop(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
        listeners = Math.max(0, listeners - 1);
        if (listeners == 0 && client.isStarted()) {
            client.stop();
        }
    }
}
