/*
 * Callback that receives a fragment together with its FragmentManager.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface FragmentChangeListener {
    void onFragmentChanged(FragmentManager fragmentManager, Fragment fragment);

}
