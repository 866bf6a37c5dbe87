/*
 * Shows a collapsed filter button that, when tapped, fades in a dimming overlay and reveals a list
 * of section items, one per header passed to addItem. Tapping the overlay or an item plays the
 * reverse animation. When that animation ends or is cancelled, the picked item's id, if any, goes
 * to the tab click listener, so the caller reacts only after the menu is gone. The state field
 * holds 1 while open and 0 while closed, and the first layout pass forces the closed look. Each
 * item row carries its section id as its view tag, which setItemDotVisible and onClick both read.
 */
package com.lormevan.consumer.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FilterSectionHeader;
import com.lormevan.consumer.ui.custom.TabIndicatorContainerLayout;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import android.view.ViewAnimationUtils;
import unnamed.GaEventTracker;
import unnamed.HotelGaTracking;
import unnamed.ViewAnimator;
import unnamed.ViewSlideAnimator;

/**
 * View containing the floating action buttons with hotel list filter button and tab indicator
 */
public class FilterFabLayout extends FrameLayout implements View.OnClickListener {
    private View overlayView;
    private OyoLinearLayout itemList;
    private SimpleIconView headerFab;
    private View itemListContainer;
    private HotelGaTracking gaDimensionsProvider;

    /**
     * 0 means collapsed and 1 means expanded; animateToState and collapseToFab write it.
     */
    private int state = 0;
    /**
     * Cleared on the first onLayout so that collapseToFab runs exactly once.
     */
    private boolean pendingInit = true;

    /**
     * Id of the item tapped while the menu was open, or -1 for none; it is forwarded only after
     * the hide animation finishes.
     */
    private int selectedItemId = -1;


    public FilterFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.filter_fab_layout, this, true);
        overlayView = findViewById(R.id.fab_window_overlay);
        overlayView.setOnClickListener(this);
        headerFab = findViewById(R.id.filter_header_fab);
        headerFab.setOnClickListener(this);
        itemList = findViewById(R.id.filter_fab_item_list);
        itemListContainer = findViewById(R.id.filter_fab_item_list_container);
    }


    public void addItem(FilterSectionHeader sectionHeader) {
        // Inflated without attaching (false) so the row can be filled in first and then appended;
        // the header id becomes the tag that setItemDotVisible and onClick read back.
        OyoLinearLayout view = (OyoLinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.filter_fab_list_item, this, false);
        ((TextView)view.findViewById(R.id.text)).setText(AppUtils.toTitleCase(sectionHeader.header));
        view.setTag(sectionHeader.id);
        view.setOnClickListener(this);
        itemList.addView(view);
    }

    private void collapseToFab() {
        state = 0;
        overlayView.setVisibility(GONE);
        itemListContainer.setVisibility(GONE);
        headerFab.setVisibility(VISIBLE);
    }

    public void clearItems() {
        itemList.removeAllViews();

    }

    /**
     * Called when the dot on the item corresponding to given id is to be shown or hidden
     */
    public void setItemDotVisible(int sectionId, boolean visible) {
        // Linear scan comparing each row's tag; it stops at the first match and does nothing if no
        // row has that id.
        for (int i = 0; i < itemList.getChildCount(); i++) {
            View child = itemList.getChildAt(i);
            int id = ((Integer)child.getTag());
            if (id == sectionId) {
                child.findViewById(R.id.dot_view).setVisibility(visible ? VISIBLE : GONE);
                break;
            }
        }
    }


    /**
     * Called to switch between visible and hidden filter fabs
     * @param state The new state (1 for visible, 0 for hidden)
     */
    private void animateToState(int state) {
        this.state = state;
        // The reveal is centred on the list's right and bottom edges, and its radius is the list's
        // diagonal: a 300 by 400 list gives hypot = 500, enough to cover every corner from that
        // point.
        int cx = itemList.getRight();
        int cy = itemList.getBottom();
        int finalRadius = (int)Math.hypot(itemList.getWidth(), itemList.getHeight());

        if (state == 1) {
            // Opening clears any earlier pick, so a later dismissal through the overlay reports no
            // section.
            selectedItemId = -1;
            itemListContainer.setVisibility(VISIBLE);
            // Alpha is set to 0 before the overlay becomes visible, so the fade always starts from
            // transparent.
            overlayView.setAlpha(0);
            overlayView.setVisibility(VISIBLE);
            overlayView.animate().setDuration(300).alpha(1f);
            // Circular reveal needs Lollipop; older versions slide the list in over the same 300
            // ms instead.
            if (AppUtils.isLollipopOrHigher()) {
                Animator reveal = ViewAnimationUtils.createCircularReveal(itemList, cx, cy,
                        0, finalRadius);
                reveal.setDuration(300);
                reveal.start();
            } else {
                ViewSlideAnimator slideAnimator =
                        new ViewSlideAnimator(itemList, 3, false);
                slideAnimator.setDuration(300);
                slideAnimator.setInterpolator(ViewAnimator.interpolator);
                slideAnimator.start();
            }

        } else {
            overlayView.animate().setDuration(300).alpha(0);
            // Both end and cancel run finishHide, so the views are hidden and the pick is
            // delivered even when the animation is interrupted.
            Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    finishHide();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    finishHide();
                }

                private void finishHide() {
                    overlayView.setVisibility(GONE);
                    itemListContainer.setVisibility(GONE);
                    // The pick is reported only once the list is gone and only for a real id; the
                    // name is passed as null because only the id is known here.
                    if (tabIndicatorListener != null && selectedItemId >= 0) {
                        tabIndicatorListener.onTabSelected(selectedItemId, null);
                    }
                    selectedItemId = -1;
                }
            };

            if (AppUtils.isLollipopOrHigher()) {
                Animator reveal = ViewAnimationUtils.createCircularReveal(itemList, cx, cy,
                        finalRadius, 0);
                reveal.setDuration(300);
                reveal.addListener(listener);
                reveal.start();
            } else {
                ViewSlideAnimator slideAnimator =
                        new ViewSlideAnimator(itemList, 3, true);
                slideAnimator.setDuration(300);
                slideAnimator.setInterpolator(ViewAnimator.interpolator);
                slideAnimator.addListener(listener);
                slideAnimator.start();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_window_overlay:
                animateToState(0);
                break;
            case R.id.filter_header_fab:
                animateToState(1);
                // Analytics is sent on the background executor, and it reads gaDimensionsProvider,
                // which setGaDimensionsProvider must have set before the first header tap.
                BackgroundExecutor.getInstance().execute(() -> trackFilterClick());
                break;
            // All item rows share this id, so the section comes from the tag; selectedItemId must
            // be set before animateToState(0) because finishHide reads it.
            case R.id.filter_fab_item:
                selectedItemId = (int)v.getTag();
                animateToState(0);
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first layout pass puts the view in its closed form, with the overlay and list gone
        // and only the header button shown.
        if (pendingInit) {
            pendingInit = false;
            collapseToFab();
        }
    }

    public void setGaDimensionsProvider(HotelGaTracking gaDimensionsProvider) {
        this.gaDimensionsProvider = gaDimensionsProvider;
    }

    private void trackFilterClick() {
        GaEventTracker.sendEventWithDimensions("Filters page", "Filter Floating List Clicked", null,
                gaDimensionsProvider.getClickEvent().putNonNullValue(401, Boolean.FALSE));
    }

    /**
     * Receives the picked section id from finishHide; FilterLayout sets it so that a pick expands
     * that section.
     */
    private TabIndicatorContainerLayout.TabClickListener tabIndicatorListener;

    public void setTabIndicatorClickListener(TabIndicatorContainerLayout.TabClickListener listener) {
        this.tabIndicatorListener = listener;
    }
}
