/*
 * Backs a FragmentPagerAdapter with a caller-supplied list of AllCouponsFragment pages and a
 * parallel list of titles. The page count comes from the fragment list, so the titles list needs
 * at least as many entries, matched by index.
 */
package com.symerel.module.utility.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.symerel.module.utility.fragment.AllCouponsFragment;

import java.util.List;

public class CouponsFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<AllCouponsFragment> couponsFragments ;
    private List<String> mTitles;

    public CouponsFragmentPagerAdapter(FragmentManager fm, List<String> mTitles,
                                       List<AllCouponsFragment> couponsFragments) {
        super(fm);
        this.mTitles = mTitles;
        this.couponsFragments = couponsFragments;
    }

    @Override
    public int getCount() {
        return couponsFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's existing fragment at that index rather than creating a new one.
        return couponsFragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
