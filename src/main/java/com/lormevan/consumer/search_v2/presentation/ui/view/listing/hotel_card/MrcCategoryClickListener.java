/*
 * Forwards a tap on one category row to the owning MrcView's listener, converting the category's
 * string id to an int on the way.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card;

import android.view.View;

import com.lormevan.consumer.search_v2.network.model.MrcCategory;

public final class MrcCategoryClickListener implements View.OnClickListener {
    /**
     * May be null, in which case the tap reports -1.
     */
    public final MrcCategory category;
    public final MrcView mrcView;

    public MrcCategoryClickListener(MrcCategory mrcCategory, MrcView mrcView2) {
        this.category = mrcCategory;
        this.mrcView = mrcView2;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up on every tap, so none is needed when the row is built. With no
        // listener set, the tap is ignored.
        MrcView.OnCategoryClickListener mListener = this.mrcView.getMListener();
        if (mListener != null) {
            MrcCategory mrcCategory = this.category;
            String id;
            int categoryId;
            if (mrcCategory != null && (id = mrcCategory.getId()) != null) {
                // The id must be a plain decimal integer string for Integer.parseInt; for example,
                // "42" gives 42.
                categoryId = Integer.parseInt(id);
            } else {
                categoryId = -1;
            }
            mListener.onCategoryClick(categoryId);
        }
    }
}
