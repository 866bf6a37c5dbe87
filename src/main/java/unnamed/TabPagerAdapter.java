/*
 * Pager adapter over a fixed list of fragments, in which every position lookup wraps by the list
 * size. Page titles and tab icons come from fragments that implement NavigationItem, and other
 * fragments yield null. The find-first helpers walk the list in order and return a value from the
 * first TabContentProvider or CountrySelectionView they find.
 */
package unnamed;

import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    public final List<BaseFragment> items;

    public TabPagerAdapter(@NotNull FragmentManager fm, @NotNull List<? extends BaseFragment> list) {
        // The 1 selects the FragmentPagerAdapter behaviour in which only the current fragment is
        // resumed.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(list, "list");
        // The caller's list is kept as given, not copied, so getCount reflects later changes made
        // to it.
        this.items = (List<BaseFragment>) list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions wrap around: with 3 fragments, position 4 reads index 1. An empty list makes
        // the modulo throw ArithmeticException.
        var fragment = this.items.get(position % this.items.size());
        return (fragment instanceof NavigationItem) ? ((NavigationItem) fragment).getTitle() : null;
    }

    @NotNull
    @Override
    public Fragment getItem(int i) {
        return this.items.get(i % this.items.size());
    }

    @Nullable
    public final String findFirstTitle() {
        List<BaseFragment> $this$findFirstTitle = this.items;
        Iterator it = $this$findFirstTitle.iterator();

        while (it.hasNext()) {
            Object element = it.next();
            // The loop stops at the first TabContentProvider even if its title is null, so later
            // providers are never consulted.
            if (element instanceof TabContentProvider) {
                return ((TabContentProvider) element).getTabTitle();
            }
        }

        return null;
    }

    @Nullable
    public final Integer getTabIcon(int position) {
        var fragment = this.items.get(position % this.items.size());
        return (fragment instanceof NavigationItem) ? ((NavigationItem) fragment).getIcon() : null;
    }

    @Nullable
    public final Boolean findFirstFlag() {
        List<BaseFragment> $this$findFirstFlag = this.items;
        Iterator it = $this$findFirstFlag.iterator();
        while (true) {
            if (it.hasNext()) {
                BaseFragment element = (BaseFragment) it.next();
                if (element instanceof TabContentProvider) {
                    // As with the title, the first provider decides, and null is returned only
                    // when no element is a provider.
                    return ((TabContentProvider) element).getTabFlag();
                }
            } else {
                return null;
            }
        }
    }

    @Nullable
    public final String findFirstDescription() {
        List<BaseFragment> $this$findFirstDescription = this.items;
        Iterator it = $this$findFirstDescription.iterator();

        while (it.hasNext()) {
            Object element = it.next();
            // This returns the search query of the first CountrySelectionView, or null when the
            // list has none.
            if (element instanceof CountrySelectionView) {
                return ((CountrySelectionView) element).getSearchQuery();
            }
        }

        return null;
    }
}
