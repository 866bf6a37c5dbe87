/*
 * Text view for booking policies that adds an info icon to its initial text and shows itself only
 * when a PoliciesListModel has been supplied. It must be created with a BaseActivity context.
 * Callers set the model, then call showPolicies to update visibility.
 */
package com.lormevan.consumer.payament.view;

import android.view.View;
import android.content.Context;
import android.util.AttributeSet;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.payament.model.PoliciesListModel;
import com.lormevan.consumer.ui.view.OyoTextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.TextIconUtils;

public final class BookingPoliciesTv extends OyoTextView {
    public PoliciesListModel policiesListModel;

    public BookingPoliciesTv(Context context) {
        this(context, null, 0, 6, null);
    }

    public BookingPoliciesTv(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public BookingPoliciesTv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses the text present at construction, normally from layout attributes; text set later
        // does not get the icon from here.
        TextIconUtils.setTextWithEndIcon(this, getText().toString(), R.drawable.ic_info_16dp);
        // The check runs after super and the icon call, so a wrong context fails construction with
        // a RuntimeException.
        if (!(context instanceof BaseActivity)) {
            throw new RuntimeException("should attached to base activity");
        }
    }

    // Default-arguments constructor: bits set in the mask select the default for that argument
    public BookingPoliciesTv(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final PoliciesListModel getPoliciesListModel() {
        return this.policiesListModel;
    }

    public final void setPoliciesListModel(PoliciesListModel policiesListModel2) {
        this.policiesListModel = policiesListModel2;
    }

    /**
     * Same effect as setPoliciesListModel; neither changes visibility, so showPolicies must be
     * called afterwards.
     */
    public final void updatePoliciesListModel(PoliciesListModel policiesListModel2) {
        this.policiesListModel = policiesListModel2;
    }

    /**
     * With a model set it shows the view and returns true; with null it makes the view GONE and
     * returns false.
     */
    public final boolean showPolicies() {
        if (this.policiesListModel != null) {
            setVisibility(View.VISIBLE);
            return true;
        }
        setVisibility(View.GONE);
        return false;
    }
}
