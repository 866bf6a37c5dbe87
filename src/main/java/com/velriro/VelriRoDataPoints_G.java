/*
 * Collects device and account identifiers into a caller-supplied string map, turning missing
 * permissions and failures into the sentinel strings "NPERM" and "UnAvailable" rather than
 * exceptions. collectDataPoints calls five getters in turn, and each reads system services through
 * the context stored by the constructor, mostly after a checkPerms test. getAndroidId, getIMEI and
 * getIMSI first ask getisWifiOnly, which yields only "NPERM" or "false". Only "false" lets them
 * read telephony data, so without the network-state permission they report "UnAvailable".
 */
package com.velriro;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import java.util.Map;
import java.util.regex.Pattern;

public class VelriRoDataPoints_G {

    /**
     * Set by the constructor and read by every method; if it is null, each method's catch block
     * returns its fallback value instead of throwing.
     */
    public Context SDQ_context = null;

    public VelriRoDataPoints_G(Context context)
    {
        SDQ_context = context;
    }

    /*
	Check whether the given permission is allowed.
	*/
    public boolean checkPerms(String permission)
    {
        try{
            // Asks whether the permission is granted to this app's own package, not to some other
            // caller.
            int res = SDQ_context.getPackageManager().checkPermission(permission, SDQ_context.getPackageName());
            return (res == PackageManager.PERMISSION_GRANTED);
        }catch(Exception e)
        {
            VelriRoLogger.L("Exception in checkPerms");
        }
        // Reached only after an exception, so a failed lookup counts as not granted.
        return false;
    }

    /*
    * Returns the collected datapoints
    * */
    public Map<String, String> collectDataPoints(Map<String, String>  dataPoints)
    {
        try
        {
            VelriRoLogger.L("Collect datapoints G");
            // Fills the given map in place and also returns it; keys already present with these
            // names are overwritten.
            dataPoints.put("sdk_deviceid",getDeviceID());
            dataPoints.put("sdk_imei",getIMEI());
            dataPoints.put("sdk_imsi",getIMSI());
            dataPoints.put("sdk_email_id",getEmailId());
            // String concatenation turns a null id into the four-letter text null rather than
            // storing null.
            dataPoints.put("sdk_android_id", ""+getAndroidId());
            VelriRoLogger.L("Collected datapoints G");
            return dataPoints;
        }
        catch(Exception e)
        {
            VelriRoLogger.L("Exception while collecting datapoints G");
            // Returns whatever keys were written before the failure; a null map makes the first
            // put throw, and null is returned.
            return dataPoints;
        }
    }

    /*
		Returns the first gmail account registered on the phone.
*/
    public String getEmailId()
    {
        try
        {
            // A missing accounts permission returns "NPERM" before AccountManager is touched.
            if ( ! checkPerms(Manifest.permission.GET_ACCOUNTS) )
            {
                VelriRoLogger.L("VelriRoDataPoints ::MF_NP_0706 ");
                return "NPERM";
            }
        }
        catch( Exception e)
        {
            VelriRoLogger.L("VelriRoDataPoints ::MF_0706 ");
            e.printStackTrace();
        }

        try
        {
            // Find the first registered account matching the email regex.
            Pattern emailPattern = android.util.Patterns.EMAIL_ADDRESS;
            AccountManager accMgr = AccountManager.get(SDQ_context);
            Account[] accounts = accMgr.getAccounts();

            for (Account account : accounts) {
                //TODO : Optmize it to pick only gmail account rather than searching "gmail.com"
                if ((emailPattern.matcher(account.name).matches()) && (account.name.contains("gmail.com")))
                {

                    return account.name;
                }
            }
        }
        catch (SecurityException se)
        {
            VelriRoLogger.L("VelriRoDataPoints ::MF_EI_0706 ");	// Ideally should not reach here.
            se.printStackTrace();
        }
        catch( Exception e)
        {
            VelriRoLogger.L("VelriRoDataPoints ::MF_EI_0706 ");
            e.printStackTrace();
        }

        // Reached when no account qualifies, when the array is empty, or after an exception.
        return "UnAvailable";
    }


    /*
        Returns unique android device id
    */
    public String getAndroidId()
    {
        String androidId = null;
        try
        {

            TelephonyManager tm = (TelephonyManager) SDQ_context.getSystemService(Context.TELEPHONY_SERVICE);

            // Only the result "false" proceeds; "NPERM" from getisWifiOnly falls to the else
            // branch and yields "UnAvailable".
            if (getisWifiOnly().equalsIgnoreCase("false"))
            {
                if ( ! checkPerms(Manifest.permission.READ_PHONE_STATE) )
                {
                    VelriRoLogger.L("VelriRoDataPoints ::MF_NP_0702 ");
                    return "NPERM";
                }

                // Settings may return null here, which is passed straight back to the caller.
                androidId = Settings.Secure.getString(SDQ_context.getContentResolver(),Settings.Secure.ANDROID_ID);

                return androidId;
            }
            else
            {
                androidId = "UnAvailable";
            }
        }catch( Exception e)
        {
            VelriRoLogger.L("VelriRoDataPoints ::MF_NP_0702 ");
            e.printStackTrace();
            androidId = "UnAvailable";
        }

        VelriRoLogger.L("VelriRoDataPoints ::MF_AI_0702 ");
        return androidId;
    }


    /*
	Returns unique android device id
*/
    public String getDeviceID()
    {
        String DeviceId = null;

        try
        {

            // This ID changes after factory data reset and also on update
            // But as this nos available in all devices, we don't have an option.

            DeviceId = Settings.Secure.getString(SDQ_context.getContentResolver(),Settings.Secure.ANDROID_ID);

            return DeviceId;

        }
        catch(Exception e)
        {
            VelriRoLogger.L("VelriRoDataPoints ::MF_DI_0702 ");
            e.printStackTrace();
            return "UnAvailable";
        }

    }


    /*
        Returns the first 8 characters of the device id followed by
        the first 8 characters of the MD5 of the rest
    */
    public String getIMEI()
    {
        String IMEI = null;

        try
        {

            // Same gate as getAndroidId: "NPERM" here leads to "UnAvailable", not "NPERM".
            if (getisWifiOnly().equalsIgnoreCase("false"))
            {
                if ( ! checkPerms(Manifest.permission.READ_PHONE_STATE) )
                {
                    VelriRoLogger.L("VelriRoDataPoints ::MF_NP_0702 ");
                    return "NPERM";
                }
                TelephonyManager tm = (TelephonyManager) SDQ_context.getSystemService(Context.TELEPHONY_SERVICE);
                // When the telephony device id is null, the else branch falls back to the
                // ANDROID_ID setting, returned whole.
                if (tm.getDeviceId() != null)
                {
                    String deviceId = tm.getDeviceId();
                    int strLen = deviceId.length();
                    // Keeps the first 8 characters as they are and hashes the rest; an id shorter
                    // than 8 characters throws here and ends as "UnAvailable".
                    String strPart1  = deviceId.substring(0,8);
                    String strPart2  = deviceId.substring(8,strLen);

                    VelriRoHash mFitMD5hash = new VelriRoHash();
                    strPart2 = mFitMD5hash.getMd5(strPart2);

                    // For a 15-character id, the 7 trailing characters are hashed and the first 8
                    // hash characters are appended, giving 16 characters in all; a hash shorter
                    // than 8 throws and ends as "UnAvailable".
                    strPart2  = strPart2.substring(0,8);

                    IMEI = strPart1.concat(strPart2);
                    return IMEI;
                }
                else
                {
                    IMEI = Settings.Secure.getString(SDQ_context.getContentResolver(),Settings.Secure.ANDROID_ID);
                    return IMEI;
                }
            }
            else
            {
                IMEI = "UnAvailable";
            }
        }
        catch(Exception e)
        {
            VelriRoLogger.L("VelriRoDataPoints ::MF_IM_0702 ");
            e.printStackTrace();
            IMEI = "UnAvailable";
        }


        return IMEI;
    }


    /*
	Returns the unique subscriber id, for example, the IMSI for a GSM phone.
	Return null if it is unavailable.
	In case of multiple simcards it will return IMSI of default GSM Sim
*/
    public String getIMSI()
    {
        String IMSI = null;		// Unavailable
        try
        {

            // Gated like getIMEI, so without the network-state permission the result is
            // "UnAvailable".
            if (getisWifiOnly().equalsIgnoreCase("false"))
            {
                if ( ! checkPerms(Manifest.permission.READ_PHONE_STATE) )
                {
                    VelriRoLogger.L("VelriRoDataPoints ::MF_NP_0702 ");
                    return "NPERM";
                }

                TelephonyManager tm = (TelephonyManager) SDQ_context.getSystemService(Context.TELEPHONY_SERVICE);
                // getSubscriberId may return null, which is returned unchanged as the initial
                // value documents.
                IMSI = tm.getSubscriberId();
            }
            else
            {
                IMSI = "UnAvailable";
            }
        }
        catch (Exception e)
        {
            VelriRoLogger.L("VelriRoDataPoints ::MF_IM_0702 ");	// Ideally should not reach here.
            e.printStackTrace();
            IMSI = "UnAvailable";
        }

        return IMSI;

    }

    /*
        Returns "NPERM" without the network state permission, else "false"
    */
    public String getisWifiOnly()
    {
        try
        {
            // This is the only way the method returns something other than "false".
            if ( ! checkPerms( Manifest.permission.ACCESS_NETWORK_STATE ) )
            {
                VelriRoLogger.L("VelriRoDataPoints ::MF_NP_0701 ");
                return "NPERM";
            }
        }
        catch(Exception e)
        {
            VelriRoLogger.L("VelriRoDataPoints ::MF_0701 ");
            e.printStackTrace();
        }

        try
        {

            TelephonyManager tm = (TelephonyManager) SDQ_context.getSystemService(Context.TELEPHONY_SERVICE);

            // Both branches return "false", so the phone type and SIM state never change the
            // result.
            if(tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)
            {
                int SIM_ENABLED = tm.getSimState();

                // The SIM state is queried again, but every path reports "false".
                if(SIM_ENABLED != TelephonyManager.SIM_STATE_ABSENT)
                {
                    tm.getSimState();
                }
                return "false";

            }
            else
            {
                return "false";
            }
        }
        catch(Exception e)
        {
            VelriRoLogger.L("VelriRoDataPoints ::MF_IW_0701 ");	// Ideally should not reach here.
            e.printStackTrace();
            // An exception also yields "false", so callers go on to their own permission checks
            // and telephony reads.
            return "false";
        }
    }


}
