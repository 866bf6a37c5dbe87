/*
 * Builds request URLs for the wizard feature in two ways. The static methods ask a new
 * QueryBuilder for a named endpoint, while the Companion methods fill a named template on a new
 * ClosestBookingRequest. Each call builds a fresh builder, so calls share no state and nothing is
 * cached.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class WizardUrls extends ApiQueryBuilder {
    public static final Companion companion = new Companion(null);

    public static String getWizardPageUrl() {
        // Unlike the Companion methods, these results are returned without a null check.
        return new QueryBuilder().endpoint("wizard_plus_page").build();
    }

    public static String getWizardPageV2Url() {
        return new QueryBuilder().endpoint("wizard_plus_page_v2").build();
    }

    public static String getWizardPageV3Url() {
        return new QueryBuilder().endpoint("wizard_plus_page_v3").build();
    }

    public static String getWizardActionUrl() {
        return new QueryBuilder().endpoint("wizard_plus_action").build();
    }

    public static final class Companion {
        public Companion() {
        }

        public final String getSetBaseHotelUrl() {
            String url = new ClosestBookingRequest().setUrlWithTemplate("wizard_set_base_hotel").build();
            // Throws if build() returns null; only the message text differs between the Companion
            // methods.
            Intrinsics.checkNotNullExpressionValue(url, "builder.build()");
            return url;
        }

        public final String getHomeUrl() {
            String url = new ClosestBookingRequest().setUrlWithTemplate("wizard_home").build();
            Intrinsics.checkNotNullExpressionValue(url, "builder.build()");
            return url;
        }

        public final String getPlusPlansPageUrl() {
            String url = new ClosestBookingRequest().setUrlWithTemplate("wizard_plus_plans_page").build();
            Intrinsics.checkNotNullExpressionValue(url, "urlBuilder.build()");
            return url;
        }

        public final String getPlusReferralUrl() {
            String url = new ClosestBookingRequest().setUrlWithTemplate("wizard_plus_referral").build();
            Intrinsics.checkNotNullExpressionValue(url, "urlBuilder.build()");
            return url;
        }

        public final String getPlusSettingsPageUrl() {
            String url = new ClosestBookingRequest().setUrlWithTemplate("wizard_plus_settings_page").build();
            Intrinsics.checkNotNullExpressionValue(url, "builder.build()");
            return url;
        }

        /**
         * Receives null from the static initializer and only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
