/*
 * Serves a fixed list of prebuilt SelectCouponFragment pages to a pager, and titles each page with
 * the mTitles entry at the same index.
 */
package com.symerel.consumer.booking.ui.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SelectCouponsPagerAdapter(
    fm: FragmentManager,
    private val mTitles: List<String>,
    private val couponsFragments: List<SelectCouponFragment>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return couponsFragments[position]
    }

    override fun getCount(): Int {
        return couponsFragments.size
    }

    /**
     * mTitles needs at least as many entries as couponsFragments, because getCount is based on the
     * fragment list.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }
}
