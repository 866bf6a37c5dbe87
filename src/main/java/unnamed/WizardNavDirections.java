package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lormevan.consumer.R;

public final class WizardNavDirections {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public final i84 faqAction() {
            // Each action moves from the wizard home fragment to one destination.
            return new v1(R.id.action_wizardHomeFragment_to_wizardFaqFragment);
        }

        public final i84 referralAction() {
            return new v1(R.id.action_wizardHomeFragment_to_wizardReferralFragment);
        }

        public final i84 settingsAction() {
            return new v1(R.id.action_wizardHomeFragment_to_wizardSettingsFragment);
        }

        /**
         * Synthetic-style overload that ignores its argument.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
