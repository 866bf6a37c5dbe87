/*
 * Reverse-geocodes the GoogleLocation in the intent on the IntentService worker thread. From the
 * first address it builds text in the form "subLocality, locality". The result goes back through
 * the ResultReceiver in the intent: code 1 with that text on success, or code -1 with "Error Code
 * : n" otherwise. Nothing is sent when the location is missing or when no receiver was supplied.
 */
package com.symerel.consumer.service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v4.os.ResultReceiver;
import android.text.TextUtils;

import google.place.details.model.GoogleLocation;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import unnamed.LogUtils;

public class FetchAddressIntentService extends IntentService {

    /**
     * Replaced for each intent before geocoding starts. When it is null, deliverResult drops the
     * result.
     */
    protected ResultReceiver resultReceiver;

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        GoogleLocation location = intent.getParcelableExtra("location");
        if (location == null){
            // Returns before any receiver is read, so the caller gets no reply at all.
            return;
        }

        resultReceiver = intent.getParcelableExtra("result_receiver");

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        // 0 = success, 1 = I/O error, 2 = invalid coordinates
        int errorCode = 0;

        try {
            addresses = geocoder.getFromLocation(location.lat,
                    location.lng,
                    // Get just a single address.
                    1);
        } catch (IOException ioException) {
            errorCode = 1;
            // Catch network or other I/O problems.
            LogUtils.logError("FetchAddressIntentService", ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            errorCode = 2;
            // Catch invalid latitude or longitude values.
            LogUtils.logError("FetchAddressIntentService", "2. Latitude = " + location.lat +
                            ", Longitude = " +
                            location.lng, illegalArgumentException);
        }

        // errorCode stays 0 when the geocoder returns no addresses without throwing, so the caller
        // sees "Error Code : 0".
        if (addresses == null || addresses.size() == 0) {
            deliverResult(-1, "Error Code : " + errorCode);
        } else {
            Address address = addresses.get(0);
            StringBuilder addressSB = new StringBuilder();
            // Example: subLocality "Soho" and locality "London" give "Soho, London". A blank
            // subLocality gives just "London".
            if (!TextUtils.isEmpty(address.getSubLocality())) {
                addressSB.append(address.getSubLocality());
            }

            if (!TextUtils.isEmpty(address.getLocality())) {
                // The separator is added only when something has been written before it, so the
                // text never starts with ", ".
                if (!TextUtils.isEmpty(addressSB.toString())) {
                    addressSB.append(", ");
                }
                addressSB.append(address.getLocality());
            }

            String finalAddress = addressSB.toString();
            // An address with neither a sub-locality nor a locality counts as a failure, and
            // errorCode is still 0 here.
            if (TextUtils.isEmpty(finalAddress)) {
                deliverResult(-1, "Error Code : " + errorCode);
            } else {
                deliverResult(1, finalAddress);
            }
        }
    }

    private void deliverResult(int resultCode, String message) {
        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            // Both success and failure put their text under "result_data". Only the result code
            // tells the two apart.
            bundle.putString("result_data", message);
            resultReceiver.send(resultCode, bundle);
        }
    }
}
