/*
 * Displays a single urgency message next to an icon, using views inflated from its own layout when
 * it is constructed.
 */
package com.lormevan.consumer.search.v1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.StringUtils;

public class UrgencyInfoView extends LinearLayout {

    public OyoTextView titleView;
    public AppCompatImageView iconView;

    public UrgencyInfoView(Context context) {
        this(context, null);
    }

    public UrgencyInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UrgencyInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.urgency_info_search_instant, this, true);
        titleView = view.findViewById(R.id.urgency_title);
        iconView = view.findViewById(R.id.urgency_icon);
    }

    /**
     * A null or empty text hides the view and leaves the old title unchanged. Any other text
     * replaces the title without changing visibility.
     */
    public void setUrgencyText(String urgencyInfoText) {
        if (StringUtils.isNullOrEmpty(urgencyInfoText)) {
            setVisibility(GONE);
            return;
        }
        titleView.setText(urgencyInfoText);
    }
}
