/*
 * Pager adapter with one tab per SectionData, titled from the item; each page is a
 * PlacesInterestFragment created from the tab index alone.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class TabPagerAdapter2 extends androidx.fragment.app.FragmentPagerAdapter {

    public List<SectionData> items;

    public TabPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // A null list counts as zero tabs, so no title is requested before setItems.
        return items != null ? items.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    @Override
    public Fragment getItem(int position) {
        return PlacesInterestFragment.newInstance(position);
    }

    public void setItems(List<SectionData> values) {
        items = values;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every existing page is
        // treated as removed and recreated.
        return -2;
    }
}
