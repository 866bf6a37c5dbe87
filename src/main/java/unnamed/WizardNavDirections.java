/*
 * Builds navigation actions that leave the wizard home destination. Each action is a fixed-id
 * ActionOnlyNavDirections with no arguments, reached through the static Companion instance.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lormevan.consumer.R;

public final class WizardNavDirections {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public final NavDirections faqAction() {
            return new ActionOnlyNavDirections(R.id.action_wizardHomeFragment_to_wizardFaqFragment);
        }

        public final NavDirections referralAction() {
            return new ActionOnlyNavDirections(R.id.action_wizardHomeFragment_to_wizardReferralFragment);
        }

        public final NavDirections settingsAction() {
            return new ActionOnlyNavDirections(R.id.action_wizardHomeFragment_to_wizardSettingsFragment);
        }

        /**
         * This overload takes the Kotlin marker, is used only to build the static Companion, and
         * delegates to the no-arg constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
