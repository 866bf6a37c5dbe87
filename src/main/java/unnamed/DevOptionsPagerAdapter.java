/*
 * Supplies four developer-options tabs to a pager. Positions 0 to 2 (Curls, Logs, GA) share the
 * logs list fragment, which is told its tab through the activeTabType argument. Position 3 (APIs)
 * gets the APIs fragment, and any other position throws IndexOutOfBoundsException.
 */
package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class DevOptionsPagerAdapter extends FragmentPagerAdapter {

    public static final Companion Companion = new Companion();

    public DevOptionsPagerAdapter(FragmentManager fragmentManager) {
        // Flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible tab is resumed.
        super(fragmentManager, 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title;
        if (position == 0) {
            title = "Curls";
        } else if (position == 1) {
            title = "Logs";
        } else if (position == 2) {
            title = "GA";
        } else if (position == 3) {
            title = "APIs";
        } else {
            throw new IndexOutOfBoundsException();
        }

        return title;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment tabItem;
        if (position == 0 || position == 1 || position == 2) {
            tabItem = new DevOptionsLogsListFragment();
            Bundle args = new Bundle();
            // The tab type passed is the raw position, matching the titles above.
            args.putInt("activeTabType", position);
            tabItem.setArguments(args);
        } else if (position == 3) {
            tabItem = new DevOptionsApisFragment();
        } else {
            throw new IndexOutOfBoundsException();
        }
        return tabItem;
    }

    @Override
    public int getCount() {
        // Must stay equal to the number of positions handled by getPageTitle and getItem.
        return 4;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
