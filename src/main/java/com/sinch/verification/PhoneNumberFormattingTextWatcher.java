/*
 * Formats phone numbers as the user types by wrapping the platform
 * PhoneNumberFormattingTextWatcher and forwarding every TextWatcher callback to it unchanged. The
 * country used for formatting is fixed once, in the constructor. On LOLLIPOP and later it is
 * passed straight to the delegate's constructor. On older releases the delegate is built with no
 * country, and its mFormatter field is then overwritten through reflection with a formatter
 * created for that country.
 */
package com.sinch.verification;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.sinch.util.PhoneNumberHelper;
import com.sinch.util.ReflectionHelper;
import com.sinch.verification.internal.ReflectionException;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The phone number text watcher (delegates to android.telephony.PhoneNumberFormattingTextWatcher)
 * will allow you formatting edit text as you type.
 * Please see its description for more details.
 */
public class PhoneNumberFormattingTextWatcher implements TextWatcher {
    /**
     * Assigned once by the constructor and never null afterwards; all three text callbacks go to
     * this object.
     */
    public android.telephony.PhoneNumberFormattingTextWatcher mDelegate;

    /**
     * This contructor uses the given ISO 3166-1 two letters country code.
     */
    public PhoneNumberFormattingTextWatcher(String countryCode) {
        // The branch decides how the country code reaches the delegate, either through its
        // constructor or through the reflection step below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDelegate = new android.telephony.PhoneNumberFormattingTextWatcher(countryCode);
        }
        else {
            mDelegate = new android.telephony.PhoneNumberFormattingTextWatcher();
            setAsYouTypeFormatterCountryCodeFix(countryCode);
        }
    }

    // The delegate has no country code constructor here, so its formatter is replaced via reflection.
    private void setAsYouTypeFormatterCountryCodeFix(String countryCode) {
        // Every exception is caught, so construction never fails here; if any step throws, the
        // delegate keeps the formatter it was created with.
        try {
            Class<?> phoneNumberUtilClass = ReflectionHelper.findClass("com.android.i18n.phonenumbers.PhoneNumberUtil");
            Object phoneNumberUtilObject = PhoneNumberHelper.getPhoneNumberUtil();

            Method getAsYouTypeFormatter = ReflectionHelper.findMethod(phoneNumberUtilClass, "getAsYouTypeFormatter", String.class);
            // Asking PhoneNumberUtil's getAsYouTypeFormatter for the given country code returns a
            // formatter bound to that region.
            Object formatterInstance = ReflectionHelper.invoke(getAsYouTypeFormatter, phoneNumberUtilObject, countryCode);

            Field mFormatterField = ReflectionHelper.findField(android.telephony.PhoneNumberFormattingTextWatcher.class, "mFormatter");
            // setAccessible lets the following write succeed even when the field is not public.
            mFormatterField.setAccessible(true);

            try {
                mFormatterField.set(mDelegate, formatterInstance);
            } catch (IllegalAccessException e) {
                // This wraps the checked access error so the outer ReflectionException handler
                // deals with it.
                throw new ReflectionException(e);
            }
        } catch(ReflectionException e) {
            Log.w(PhoneNumberFormattingTextWatcher.class.getSimpleName(), new StringBuilder("Failed to set formatter country code, reflection exception: ").append(e.toString()).toString(), e);
        } catch (Exception e) {
            Log.w(PhoneNumberFormattingTextWatcher.class.getSimpleName(), new StringBuilder("Failed to set formatter country code, exception: ").append(e.toString()).toString(), e);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        mDelegate.onTextChanged(text, start, before, count);
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        mDelegate.beforeTextChanged(text, start, count, after);
    }

    @Override
    public void afterTextChanged(Editable s) {
        mDelegate.afterTextChanged(s);
    }
}
