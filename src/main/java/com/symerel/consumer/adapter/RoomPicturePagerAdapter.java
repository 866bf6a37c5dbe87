/*
 * Pager adapter that shows a list of prepared ImageViews, one per page. instantiateItem adds the
 * view for a position to the container and returns that view as the page key, destroyItem removes
 * it, and isViewFromObject matches page and key by identity.
 */
package com.symerel.consumer.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class RoomPicturePagerAdapter extends PagerAdapter {
    /**
     * Holds its own copy of the caller's list, so later changes to that list take effect only
     * through refreshData.
     */
    private List<ImageView> mImageViewList = new ArrayList<>();

    public RoomPicturePagerAdapter() {
    }

    public RoomPicturePagerAdapter(List<ImageView> imageViewList) {
        // A null list leaves the adapter with no pages.
        if (imageViewList == null) {
            return;
        }
        mImageViewList.clear();
        mImageViewList.addAll(imageViewList);
    }

    public void refreshData(List<ImageView> imageViewList) {
        // A null list is ignored, leaving the current pages in place and sending no change notice.
        if (imageViewList == null) {
            return;
        }
        mImageViewList.clear();
        mImageViewList.addAll(imageViewList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImageViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mImageViewList.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
