package com.sinch.verification;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.sinch.util.PhoneNumberHelper;

import java.util.ArrayList;
import java.util.List;

public class SimUtils {

  public static final String TAG = "SimUtils";

  /**
   * Returns phone numbers of all SIMs available on device.
   *
   * @param context Context
   * @return List of MSISDNs
   */
  public static ArrayList<String> getPhoneNumbers(Context context) {
    if (context == null) {
      throw new IllegalArgumentException("Context cannot be null.");
    }
    ArrayList<String> phoneNumbers = new ArrayList<>();

    // The subscription pass runs only when PhoneNumberHelper reports support and READ_PHONE_STATE
    // has been granted; otherwise it is skipped without error.
    if (PhoneNumberHelper.isSubscriptionManagerSupported() &&
        PhoneNumberHelper.hasPermission("android.permission.READ_PHONE_STATE", context)) {
      // SIM numbers can be returned on Android >= 5.1 if user has SIMs inserted

      SubscriptionManager subscriptionManager = SubscriptionManager.from(context);

      if (subscriptionManager != null) {
        List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

        if (subscriptionInfoList != null) {
          for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
            // Null subscriptions and subscriptions with no number are skipped. Duplicate numbers
            // are kept as they come.
            if (subscriptionInfo != null) {
              String number = subscriptionInfo.getNumber();
              if (number != null) {
                phoneNumbers.add(number);
              }
            }
          }
        }
      }
    }

    if (phoneNumbers.isEmpty() && PhoneNumberHelper.canReadPhoneNumber(context)) {
      TelephonyManager telephonyManager =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      if (telephonyManager != null) {
        String number = telephonyManager.getLine1Number();
        if (number != null) {
          phoneNumbers.add(number);
        }
      }
    }

    return phoneNumbers;
  }
}
