/*
 * Feeds a fragment pager with one BrandCategoryFragment page per entry in the categories list,
 * each titled with that category's name. Every page gets its own category as an argument. The
 * single BrandCategoryData passed in is attached only to the page whose category id matches the
 * data's id, so every other page starts without data.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lormevan.consumer.brandlanding.model.BrandCategory;
import com.lormevan.consumer.brandlanding.model.BrandCategoryData;

import java.util.List;

public class BrandCategoryPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<BrandCategory> categories;
    public BrandCategoryData categoryData;

    public BrandCategoryPagerAdapter(FragmentManager fragmentManager, List<BrandCategory> list, BrandCategoryData brandCategoryData) {
        super(fragmentManager);
        // The list is kept by reference, so getCount, titles and pages follow whatever the list
        // holds when the pager asks.
        this.categories = list;
        this.categoryData = brandCategoryData;
    }

    @Override
    public int getCount() {
        return this.categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.categories.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        BrandCategory brandCategory = this.categories.get(position);
        BrandCategoryFragment brandCategoryFragment = new BrandCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("brand_category_info", brandCategory);
        BrandCategoryData brandCategoryData = this.categoryData;
        // getId() is called on the data, so the data's id must be non-null whenever data is
        // present. For example, data for id 7 is attached to the id 7 page and skipped on the id 3
        // page.
        if (brandCategoryData != null && brandCategoryData.getId().equals(brandCategory.getId())) {
            bundle.putParcelable("brand_category_data", this.categoryData);
        }
        brandCategoryFragment.setArguments(bundle);
        return brandCategoryFragment;
    }
}
