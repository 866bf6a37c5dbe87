/*
 * A runtime-retained annotation whose constants name two display modes, "default" and
 * "native_referral_nudge". The same constants are repeated on the nested Companion singleton,
 * which is reachable through COMPANION.
 */
package com.lormevan.consumer.referral.nudge.domain.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ReferralNudgeDisplayMode
{
    Companion COMPANION = Companion.$$INSTANCE;
    public static final String DEFAULT = "default";
    public static final String NATIVE_REFERRAL_NUDGE = "native_referral_nudge";

    public final class Companion
    {
        public static final String DEFAULT = "default";
        public static final String NATIVE_REFERRAL_NUDGE = "native_referral_nudge";
        public static final Companion $$INSTANCE = new Companion();

        private Companion()
        {
        }
    }
}
