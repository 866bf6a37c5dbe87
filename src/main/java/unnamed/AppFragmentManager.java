/*
 * Subclass of androidx FragmentManager that adds no members or overrides of its own.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

public class AppFragmentManager extends FragmentManager {

}
