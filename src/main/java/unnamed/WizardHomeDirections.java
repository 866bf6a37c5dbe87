package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lormevan.consumer.R;

/**
 * Into the wizard's own navigation graph.
 */
public final class WizardHomeDirections {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        public final NavDirections toWizardNavGraph() {
            return new ActionOnlyNavDirections(R.id.wizard_nav_graph);
        }
    }
}
