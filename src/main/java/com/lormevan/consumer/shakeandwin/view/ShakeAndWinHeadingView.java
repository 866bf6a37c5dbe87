/*
 * Horizontal heading row made of an optional icon and a title, inflated from
 * view_shake_n_win_heading. bindData hides the whole row when the title is null or empty, and
 * otherwise sets the title and either loads the icon URL without the image cache or hides the
 * icon.
 */
package com.lormevan.consumer.shakeandwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ImageRequestBuilder;
import unnamed.StringUtils4;

public class ShakeAndWinHeadingView extends OyoLinearLayout {

    public UrlImageView iconView;
    public OyoTextView titleView;

    public ShakeAndWinHeadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeAndWinHeadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_shake_n_win_heading, this, true);
        iconView = findViewById(R.id.uiv_icon);
        titleView = findViewById(R.id.tv_heading_title);
    }

    public void bindData(String iconUrl, String title) {
        // A missing title hides the row even if an icon URL is present. This method only ever sets
        // the row to GONE, so making it visible again is left to the caller.
        if (StringUtils4.isEmpty(title)) {
            setVisibility(GONE);
            return;
        }
        titleView.setText(title);

        if (StringUtils4.isEmpty(iconUrl)) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            ImageRequestBuilder.with(getContext())
                    .skipCache(true)
                    .url(iconUrl)
                    .imageView(iconView)
                    .into();
        }
    }
}
