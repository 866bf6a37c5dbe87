/*
 * Static phone number helpers: the possibility check and E.164 formatting are passed to
 * PhoneNumberHelper, and the default country is worked out from the SIM or the locale.
 */
package com.sinch.verification;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.sinch.util.PhoneNumberHelper;

import java.util.Locale;

/**
 * PhoneNumberUtils.
 *
 * The phone unified api to work with phone number in different formats
 */
public class PhoneNumberUtils {

  /**
   * Checks whether given phone number is possible.
   * @param phoneNumberInE164 Phone number in E164 format
   * @param countryIso Country ISO as alpha-2 country code
   * @return true if number is possible, otherwise false
   */
  public static boolean isPossibleNumber(String phoneNumberInE164, String countryIso) {
    return PhoneNumberHelper.isPossibleNumber(phoneNumberInE164, countryIso);
  }

  /**
   * Format phone number to E164 format
   * @param phoneNumberInLocalFormat Phone number in local format
   * @param countryIso Country ISO as alpha-2 country code
   * @return Phone number in E164 format
   */
  public static String formatNumberToE164(String phoneNumberInLocalFormat, String countryIso) {
    return PhoneNumberHelper.formatNumberToE164(phoneNumberInLocalFormat, countryIso);
  }

  public static String getDefaultCountryIso(Context context) {
    // The context must not be null, because getSystemService is called on it directly.
    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    int simState = telephonyManager.getSimState();

    // Only a SIM in the READY state is trusted. For example, a ready SIM reporting "se" gives
    // "SE", while a locked or absent SIM falls back to the locale, so en_US gives "US".
    if (simState == TelephonyManager.SIM_STATE_READY) {
      return telephonyManager.getSimCountryIso().toUpperCase(Locale.US);
    }

    return Locale.getDefault().getCountry();
  }
}
