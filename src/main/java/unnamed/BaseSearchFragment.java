/*
 * Base for search-screen fragments that, on resume and when a config flag allows, can push a
 * button-state update to a parent DealsSearchView, while subclasses supply the bottom-sheet and
 * tab actions. The nested Factory picks the concrete fragment from a feature flag and the user
 * session, and passes the same bundle to either one.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class BaseSearchFragment extends BaseFragment {

    public static final Factory FACTORY = new Factory();

    /**
     * Read once when the fragment object is built, so a later flag change does not affect an
     * existing instance.
     */
    public final boolean shouldRefreshOnResume = AbConfigManager.getInstance().isParentRefreshOnResumeEnabled();

    /**
     * Asks the parent fragment to update its button state when its filter mode is 1.
     */
    public final void notifyParentFragment() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            if (parentFragment instanceof DealsSearchView) {
                DealsSearchView callback = (DealsSearchView) parentFragment;
                // Parents of other types, and selected modes other than 1, are left untouched.
                if (callback.getRoomsFilter().getSelectedMode() == 1) {
                    callback.setButtonState(true, true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefreshOnResume) {
            notifyParentFragment();
        }
    }

    public abstract void onBottomSheetAction(CalendarListener calendarListener);

    public abstract void onTabAction(String str, boolean z);

    public static final class Factory {
        public Factory() {
        }

        public final BaseSearchFragment create(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            if (!AbConfigManager.getInstance().isAutocompleteV2Enabled() || (UserSession.getInstance().isCorporateUser() && UserSession.getInstance().isCorporateMode())) {
                return SearchFragment.newInstance(bundle);
            }
            return AutocompleteFragment.factory.newInstance(bundle);
        }
    }
}
