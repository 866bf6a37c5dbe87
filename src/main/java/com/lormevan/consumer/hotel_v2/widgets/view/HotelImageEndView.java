package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;

/**
 * The last tile of the hotel image gallery: a link to the photos of one tag and a button that
 * plays the gallery again.
 */
public class HotelImageEndView extends LinearLayout {

    public interface OnImageEndActionListener {
        void onTagClick(String tagId);

        void onSeeAgainClick();
    }

    private final TextView titleView;
    private final TextView seeAgainView;

    public HotelImageEndView(Context context) {
        this(context, null);
    }

    public HotelImageEndView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);
        seeAgainView = new TextView(context);
        seeAgainView.setGravity(Gravity.CENTER);
        seeAgainView.setPadding(0, padding, 0, 0);
        seeAgainView.setText(R.string.see_again);
        addView(seeAgainView);
    }

    /** Shows the title; a click on it opens the photos of tagId, a click on "see again" restarts. */
    public void setData(String title, final String tagId, final OnImageEndActionListener listener) {
        titleView.setText(title);
        titleView.setOnClickListener(v -> listener.onTagClick(tagId));
        seeAgainView.setOnClickListener(v -> listener.onSeeAgainClick());
    }
}
