/*
 * Shows one privilege as a single text line in a row with 10dp padding on the left and right and
 * none on top or bottom. Every constructor chains to the three-argument one, which inflates the
 * layout and looks up the text view, so setPrivilege works only once construction has finished.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.ViewPaddingUtils;

public class PlanPrivilegeItemView extends OyoConstraintLayout {

    public OyoTextView titleText;

    public PlanPrivilegeItemView(Context context) {
        this(context, null);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_view_wizard_privilege, this, true);
        int horizontalPadding = AppUtils2.dpToPx(10.0f);
        ViewPaddingUtils.setPaddingPx(this, horizontalPadding, 0, horizontalPadding, 0);
        titleText = findViewById(R.id.tv_wpiv_title);
    }
    public void setPrivilege(String privilege) {
        this.titleText.setText(privilege);
    }
    public PlanPrivilegeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanPrivilegeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }
}
