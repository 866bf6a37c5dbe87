/*
 * Gson model of a login-mode response: GDPR questions, an OTP bypass flag, user presence, a
 * status, and the list of verification modes, each with a type and a timeout. Callers query the
 * mode list by type: isModeEnabled tells whether a type appears, and getModeTimeOut returns the
 * timeout of the first matching entry. Both treat a null or empty list as having no modes, so a
 * missing JSON field does not throw. AUTH_VERIFICATION_MODE marks int parameters that hold a mode
 * type, and its companion exposes OTP as 0.
 */
package com.lormevan.consumer.api.model;

import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.core.api.model.GdprQuestion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import unnamed.BooleanUtils;
import com.google.gson.annotations.SerializedName;

public final class LoginModeResponse {

    @SerializedName("gdpr")
    private ArrayList<GdprQuestion> gdprQuestions;

    @SerializedName("bypass_otp")
    private boolean bypassOtp;

    @SerializedName("login_verification_mode")
    private List<LoginMode> loginModeList;

    private String status;

    @SerializedName("is_user_present")
    private boolean isUserPresent;

    /**
     * Boxed so that a missing key stays null; shouldAlwaysCallLoginApi reads it through
     * BooleanUtils.isTrue instead of unboxing, which would throw on null.
     */
    @SerializedName("always_call_login_api")
    private Boolean alwaysCallLoginApi;

    public final Boolean getAlwaysCallLoginApi() {
        return alwaysCallLoginApi;
    }

    public final boolean getBypassOtp() {
        return bypassOtp;
    }

    public final ArrayList<GdprQuestion> getGdprQuestions() {
        return gdprQuestions;
    }

    public final List<LoginMode> getLoginModeList() {
        return loginModeList;
    }

    /**
     * Scans the list in order and returns the first match's timeout. It returns 0 both for a null
     * or empty list and when no entry matches, so a missing mode looks like a zero timeout. With
     * entries (type 0, timeout 30) and (type 0, timeout 60), asking for 0 gives 30.
     */
    public final int getModeTimeOut(@AUTH_VERIFICATION_MODE int authVerificationMode) {
        if (CollectionUtils.isEmpty(loginModeList)) {
            return 0;
        }
        for (LoginMode loginMode : loginModeList) {
            if (loginMode.getType() == authVerificationMode) {
                return loginMode.getTimeout();
            }
        }
        return 0;
    }

    public final String getStatus() {
        return status;
    }

    /**
     * Checks presence only; the timeout is not consulted, so a mode whose timeout is 0 still
     * counts as enabled.
     */
    public final boolean isModeEnabled(@AUTH_VERIFICATION_MODE int type) {
        if (CollectionUtils.isEmpty(loginModeList)) {
            return false;
        }
        for (LoginMode loginMode : loginModeList) {
            if (loginMode.getType() == type) {
                return true;
            }
        }
        return false;
    }

    public final boolean isUserPresent() {
        return isUserPresent;
    }

    public final void setBypassOtp(boolean bypassOtp) {
        this.bypassOtp = bypassOtp;
    }

    public final void setGdprQuestions(ArrayList<GdprQuestion> gdprQuestions) {
        this.gdprQuestions = gdprQuestions;
    }

    public final void setLoginModeList(List<LoginMode> loginModeList) {
        this.loginModeList = loginModeList;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setUserPresent(boolean isUserPresent) {
        this.isUserPresent = isUserPresent;
    }

    public final boolean shouldAlwaysCallLoginApi() {
        return BooleanUtils.isTrue(alwaysCallLoginApi);
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface AUTH_VERIFICATION_MODE {

        public Companion Companion = LoginModeResponse.AUTH_VERIFICATION_MODE.Companion.$$INSTANCE;

        final class Companion {
            /**
             * OTP is 0, so the value from getOTP() can be passed to isModeEnabled or
             * getModeTimeOut to look up the OTP entry.
             */
            private static final int OTP = 0;
            public static final LoginModeResponse.AUTH_VERIFICATION_MODE.Companion $$INSTANCE;

            private Companion() {
            }

            public final int getOTP() {
                return OTP;
            }

            static {
                LoginModeResponse.AUTH_VERIFICATION_MODE.Companion companion = new LoginModeResponse.AUTH_VERIFICATION_MODE.Companion();
                $$INSTANCE = companion;
            }
        }
    }

    public static final class LoginMode {

        /**
         * Filled from the JSON key "time_out"; type is matched against the AUTH_VERIFICATION_MODE
         * values by the outer class's lookups.
         */
        @SerializedName("time_out")
        private int timeout;

        private int type;

        public final int getTimeout() {
            return timeout;
        }

        public final int getType() {
            return type;
        }

        public final void setTimeout(int timeout) {
            this.timeout = timeout;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }

}
