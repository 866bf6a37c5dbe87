package unnamed;

/**
 * Endpoint URLs for the wizard screens, each built fresh per call as the base request plus one
 * path segment.
 */
public final class WizardUrls extends ApiQueryBuilder {
    public static final Companion companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public final String getSetBaseHotelUrl() {
            String url = new ClosestBookingRequest().addPath("wizard_set_base_hotel").build();
            // The builder result is checked as non-null before it is returned.
            mc3.e(url, "builder.build()");
            return url;
        }

        public final String getHomeUrl() {
            String url = new ClosestBookingRequest().addPath("wizard_home").build();
            mc3.e(url, "builder.build()");
            return url;
        }

        public final String getPlusPlansPageUrl() {
            String url = new ClosestBookingRequest().addPath("wizard_plus_plans_page").build();
            mc3.e(url, "urlBuilder.build()");
            return url;
        }

        public final String getPlusReferralUrl() {
            String url = new ClosestBookingRequest().addPath("wizard_plus_referral").build();
            mc3.e(url, "urlBuilder.build()");
            return url;
        }

        public final String getPlusSettingsPageUrl() {
            String url = new ClosestBookingRequest().addPath("wizard_plus_settings_page").build();
            mc3.e(url, "builder.build()");
            return url;
        }

        /**
         * This overload only delegates to the no-argument constructor; its argument is ignored.
         */
        public Companion(d21 defaultConstructorMarker) {
            this();
        }
    }
}
