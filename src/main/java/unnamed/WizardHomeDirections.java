package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormevan.consumer.R;

/**
 * Into the wizard's own navigation graph: from its landing fragment to the home, which takes the
 * landing's place, so back leaves the pages rather than landing there again.
 */
public final class WizardHomeDirections {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final NavDirections toWizardNavGraph() {
            return new ActionOnlyNavDirections(R.id.action_wizardBaseFragment_to_wizardHomeFragment);
        }
    }
}
