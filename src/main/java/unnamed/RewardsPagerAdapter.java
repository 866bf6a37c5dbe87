package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lormevan.consumer.referral.milestone.model.RewardsCategory;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;

import java.util.List;

/**
 * The rewards screen's pages, one per category, titled by the category's name; the category whose
 * data is already loaded gets it.
 */
public class RewardsPagerAdapter extends FragmentStatePagerAdapter {
    public final RewardsPageVM pageVM;
    public final List<RewardsCategory> categories;
    public final RewardsCategoryData defaultCategoryData;
    public final SparseArray<RewardsCategoryFragment> pages = new SparseArray<>();

    public RewardsPagerAdapter(FragmentManager fm, RewardsPageVM pageVM, List<RewardsCategory> categories,
                               RewardsCategoryData defaultCategoryData) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pageVM = pageVM;
        this.categories = categories;
        this.defaultCategoryData = defaultCategoryData;
    }

    @Override
    public Fragment getItem(int position) {
        RewardsCategory category = categories.get(position);
        boolean loaded = defaultCategoryData != null && category.getId() != null
                && category.getId().equals(defaultCategoryData.getId());
        return RewardsCategoryFragment.newInstance(pageVM, category, loaded ? defaultCategoryData : null);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        pages.put(position, (RewardsCategoryFragment) page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        pages.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }

    /** The page at the position, if it is alive, loads its category again. */
    public void refreshFragment(int position) {
        RewardsCategoryFragment page = pages.get(position);
        if (page != null) {
            page.refresh();
        }
    }
}
