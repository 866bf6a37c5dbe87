/*
 * Builds a fixed row of four OyoTextHorizontalProgressView bars over a gradient background and
 * routes per-bar commands to them by tag. The constructor creates every bar and leaves it
 * invisible. setTags then gives the first bars their text, tag, click handling and duration, and
 * makes them visible. The stop, resume, set, animate and finish methods look a bar up with
 * findViewWithTag and do nothing when no bar carries that tag, so they only act after setTags has
 * run. A tap on a tagged bar comes back to onClick, which hands the bar's tag to the
 * StoryClickListener.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelStoryVm;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.DrawableUtils;

/**
 * Description : A Layout that displays the bars representing the Images Sections that can be
 * viewed. It has the ability to start, stop, and show a loading progress on various bars in it.
 * It's dimensions and appearance are fixed.
 */
public final class HotelImagesStoryLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Number of bars built. setTags indexes storyViews by list position, so a list with more than
     * four entries throws IndexOutOfBoundsException on the fifth.
     */
    private static final int maxStories = 4;
    /**
     * Floor applied by setStoryProgress, so a requested value of 2 is drawn as 5. The animate and
     * finish paths do not apply it.
     */
    public static final int minProgress = 5;
    /**
     * Both spacings are converted to pixels once, when the class is loaded.
     */
    public static final int itemSpacing = AppUtils.dpToPx(8.f);
    public static final int edgeSpacing = AppUtils.dpToPx(16.f);

    public final ArrayList<OyoTextHorizontalProgressView> storyViews = new ArrayList<>();
    public StoryClickListener storyClickListener;

    public HotelImagesStoryLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelImagesStoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Setup the layout params
        this.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // Setup orientation
        this.setOrientation(LinearLayout.HORIZONTAL);

        // Set the padding and background
        this.setPadding(0, AppUtils.dpToPx(12.f), 0, AppUtils.dpToPx(8.f));
        // Because the orientation is BOTTOM_TOP, the first colour sits at the bottom edge, so the
        // bars sit on white that fades to transparent upward.
        this.setBackground(DrawableUtils.createGradientDrawable(
                new int[]{Color.WHITE, Color.TRANSPARENT},
                GradientDrawable.Orientation.BOTTOM_TOP,
                0
        ));

        // Add all the story views.
        addStoryViews();
    }

    public void addStoryViews() {
        // calculate the width of each view
        int totalItemSpacing = itemSpacing * (maxStories * 2 - 1);
        // Example at 3x density: itemSpacing is 24px and the total is 168px, so on a 1080px screen
        // each bar is (1080 − 168) / 4 = 228px wide.
        int childWidth = (AppUtils.getScreenWidth(getContext()) - totalItemSpacing) / maxStories;

        // create the layout params
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                childWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        // add all the views
        for(int i=0; i<maxStories; i++) {
            // set margins for various sections
            layoutParams.setMargins(i == 0 ? edgeSpacing : itemSpacing, 0,
                    (i == maxStories-1) ? edgeSpacing : 0, 0
            );

            OyoTextHorizontalProgressView childView = new OyoTextHorizontalProgressView(getContext());
            this.addView(childView, layoutParams);
            storyViews.add(childView);

            // Only show the progress bar once it has been set up.
            childView.setVisibility(INVISIBLE);
        }
    }

    /**
     * Pauses the running animator of the bar tagged tabId. An unknown tag is ignored.
     */
    public void stopStory(@NonNull String tabId) {
        OyoTextHorizontalProgressView progressView = findViewWithTag(tabId);
        if(progressView != null) {
            progressView.pauseAnimator();
        }
    }

    public void resumeStory(@NonNull String tabId) {
        OyoTextHorizontalProgressView progressView = findViewWithTag(tabId);
        if(progressView != null) {
            progressView.resumeAnimator();
        }
    }

    /**
     * Animation is switched off and the view is invalidated so the bar redraws straight at the new
     * value instead of animating to it.
     */
    public void setStoryProgress(@NonNull String tabId, int progress) {
        OyoTextHorizontalProgressView progressView = findViewWithTag(tabId);
        if(progressView != null) {
            progressView.setProgressValue(progress < minProgress ? minProgress : progress);
            progressView.setAnimate(false);
            progressView.invalidate();
        }
    }

    public void animateStory(@NonNull String tabId, int startProgress, int endProgress, int duration,
                             OyoTextHorizontalProgressView.OnAnimationEndListener endListener) {
        OyoTextHorizontalProgressView progressView = findViewWithTag(tabId);
        if(progressView != null) {
            progressView.setAnimate(true);
            progressView.setAnimationDuration(duration);
            // An end value of 99 is raised to 100 so the bar fills completely. Duration, target
            // and listener are all set before refreshProgress starts the run from startProgress.
            progressView.setProgressValue(endProgress == 99 ? 100 : endProgress);
            progressView.setAnimationEndListener(endListener);
            progressView.refreshProgress(startProgress);
        }
    }

    public void finishStory(@NonNull String tabId, int endProgress,
                            OyoTextHorizontalProgressView.OnAnimationEndListener endListener) {
        OyoTextHorizontalProgressView progressView = findViewWithTag(tabId);
        if(progressView != null) {
            // The final value and the listener are set before stopAnimation, so the stop works
            // with this end value and this listener.
            progressView.setProgressValue(endProgress == 99 ? 100 : endProgress);
            progressView.setAnimationEndListener(endListener);
            progressView.stopAnimation();
        }
    }


    public void setStoryClickListener(StoryClickListener listener) {
        this.storyClickListener = listener;
    }

    public StoryClickListener getStoryClickListener() {
        return storyClickListener;
    }

    @Override
    public void onClick(View v) {
        if(storyClickListener != null) {
            // The tag is cast to String, so a click on a view whose tag is not a String throws
            // ClassCastException. A null view reports a null id.
            storyClickListener.onStoryClick((String) (v == null ? null : v.getTag()));
        }
    }

    public interface StoryClickListener {
        void onStoryClick(String id);
    }

    /**
     * Item i configures bar i. Its progress is reset to 0 with animation off. Bars past the list
     * size keep their previous state, which is invisible if they were never tagged.
     */
    public void setTags(@NonNull List<HotelStoryVm> tabIds) {
        int size = tabIds.size();
        for(int i=0; i<size; i++) {
            HotelStoryVm hotelStoryVm = tabIds.get(i);
            String tabId = hotelStoryVm.getStoryTabId();
            OyoTextHorizontalProgressView progressView = storyViews.get(i);

            progressView.setText(hotelStoryVm.getStoryTabText());
            progressView.setAnimate(false);
            progressView.setProgressValue(0);
            progressView.setTag(tabId);
            progressView.setOnClickListener(this);
            progressView.setAnimationDuration(hotelStoryVm.getDuration());
            progressView.invalidate();

            progressView.setVisibility(VISIBLE);
        }
    }

}
