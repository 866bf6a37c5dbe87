/*
 * Serves a pager one coupon fragment per page and labels each page from a parallel title list,
 * where position i pairs the i-th fragment with the i-th title. The page count comes from the
 * fragment list alone, so the title list must be at least as long, or getPageTitle throws an index
 * exception.
 */
package com.symerel.module.utility.adpter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symerel.module.utility.fragment.AllCouponsFragment;

import java.util.List;

import androidx.fragment.app.FragmentManager;

public class CouponsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> mTitles;
    private List<AllCouponsFragment> couponsFragments;

    public CouponsFragmentPagerAdapter(FragmentManager fm, List<String> mTitles, List<AllCouponsFragment> couponsFragments) {
        super(fm);

        this.mTitles = mTitles ;
        this.couponsFragments = couponsFragments;
    }

    @Override
    public Fragment getItem(int position) {
        return couponsFragments.get(position);
    }

    @Override
    public int getCount() {
        return couponsFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
