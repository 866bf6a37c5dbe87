package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lormevan.consumer.R;

/**
 * From the wizard's landing fragment to its home, with the referral code and the flow to open.
 */
public final class WizardLandingDirections {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final NavDirections create(String referralCode, String navigateTo) {
            Bundle arguments = new Bundle();
            arguments.putString("referal_code", referralCode);
            arguments.putString("wizard_landing_flow", navigateTo);
            return new NavDirections() {
                @Override
                public int getActionId() {
                    return R.id.action_wizardBaseFragment_to_wizardHomeFragment;
                }

                @Override
                public Bundle getArguments() {
                    return arguments;
                }
            };
        }
    }
}
