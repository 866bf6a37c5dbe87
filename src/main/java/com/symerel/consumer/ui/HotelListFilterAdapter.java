/*
 * Shows string values as "¥"-prefixed filter chips through BaseQuickAdapter. The chip at
 * selectedPosition is drawn in the highlight color and drawable, and every other chip uses the
 * plain gray style. Rows are built as ViewHold so the text view is looked up once per holder
 * rather than on every bind.
 */
package com.symerel.consumer.ui;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symerel.hotel.R;

import java.util.Arrays;

import unnamed.ResourceUtils;

public final class HotelListFilterAdapter extends BaseQuickAdapter {

    /**
     * -1 never equals a layout position, so no chip is highlighted until a position is set.
     * Setting it does not redraw rows that are already bound.
     */
    private int selectedPosition = -1;

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // Items must be Strings, and holders must be ViewHold, which createBaseViewHolder ensures.
        convertItem((ViewHold) holder, (String) item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new ViewHold(view);
    }

    public HotelListFilterAdapter() {
        super(R.layout.view_hotel_list_filter_item_layout);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    protected void convertItem(HotelListFilterAdapter.ViewHold helper, String item) {
        if (null == helper) {
            return;
        }
        TextView textView = helper.getTextView();
        Object[] objs = new Object[]{item};
        // The single item becomes the format argument, so "199" is shown as "¥199".
        String format = String.format("¥%s", Arrays.copyOf(objs, objs.length));
        textView.setText(format);
        // Both branches set the color and the background, so a recycled holder never keeps the
        // highlighted look from an earlier position.
        if (helper.getLayoutPosition() == selectedPosition) {
            helper.getTextView().setTextColor(ResourceUtils.getColor(R.color.color_fa3c3c));
            helper.getTextView().setBackgroundResource(R.drawable.hotel_list_filter_item_drawable);
        } else {
            helper.getTextView().setTextColor(Color.parseColor("#4b5762"));
            helper.getTextView().setBackgroundResource(R.drawable.hotel_list_filter_item_drawable_1);
        }
    }

    public static final class ViewHold extends BaseViewHolder {
        private final TextView textView;

        public ViewHold(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.hotelListFilterItemTvShow);
            textView = (TextView) findViewById;
        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
