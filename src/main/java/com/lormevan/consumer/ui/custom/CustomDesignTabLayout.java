/*
 * Extends TabLayout so each tab can show or hide a bottom indicator drawn as its text view's
 * bottom compound drawable. initTabIndicators must be called once the tabs exist: it sizes
 * indicatorStates to the tab count, adds padding, sets the hidden drawable and bolds every tab
 * text. setTabIndicatorVisible then swaps the drawable for one tab and records its state. Both
 * methods reach into the tab views by position: child 0 is the tab strip, and child 1 of each tab
 * is its text view.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;

import unnamed.FontManager;
import unnamed.ResourceUtils;

public class CustomDesignTabLayout extends TabLayout {

    /**
     * One entry per tab, all false after initTabIndicators; null until then.
     */
    public boolean[] indicatorStates;

    public CustomDesignTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabIndicatorVisible(int index, boolean isVisible) {
        // Does nothing before initTabIndicators, for an index past the last tab, or when the state
        // would not change. A negative index still throws ArrayIndexOutOfBoundsException.
        if (indicatorStates == null || index >= indicatorStates.length || indicatorStates[index]==isVisible) {
            return;
        }
        AppCompatTextView textView = (AppCompatTextView) ((ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(index)).getChildAt(1);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0,
                isVisible ? R.drawable.tab_bottom_indicator : R.drawable.tab_bottom_indicator_invisible);
        indicatorStates[index]=isVisible;
    }

    public void initTabIndicators() {
        // Applied as top and bottom padding so the text and its bottom indicator are spaced
        // evenly.
        int tabIndicatorMargin = ResourceUtils.getDimensionPixelSize(R.dimen.tab_bottom_indicator_padding);
        // Sized from the current tab count, so tabs added later have no entry and are ignored by
        // setTabIndicatorVisible.
        indicatorStates = new boolean[getTabCount()];
        ViewGroup tabStrip = ((ViewGroup) getChildAt(0));

        for (int i = 0; i < getTabCount(); i++) {
            AppCompatTextView textView = (AppCompatTextView) ((ViewGroup) tabStrip.getChildAt(i)).getChildAt(1);
            textView.setPadding(textView.getPaddingLeft(), tabIndicatorMargin,
                    textView.getPaddingRight(), tabIndicatorMargin);
            // Every tab starts with the invisible drawable, matching the false entries just
            // allocated.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.tab_bottom_indicator_invisible);
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            FontManager.applyTypeface(textView);
        }
    }
}
