package com.lormevan.consumer.ui.view.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The titles of the previous, current and next pages of a pager, shown outside the pager itself (a
 * plain PagerTitleStrip must sit inside its pager). It follows the pager once setViewPager is called.
 */
public class IndependentPagerTitleStrip extends LinearLayout implements ViewPager.OnPageChangeListener {

    public final TextView prevText;
    public final TextView currentText;
    public final TextView nextText;
    public ViewPager viewPager;

    public IndependentPagerTitleStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        prevText = createTitle(context, Gravity.START);
        currentText = createTitle(context, Gravity.CENTER);
        nextText = createTitle(context, Gravity.END);
        prevText.setAlpha(0.6f);
        nextText.setAlpha(0.6f);
    }

    private TextView createTitle(Context context, int gravity) {
        TextView title = new TextView(context);
        title.setGravity(gravity);
        title.setSingleLine();
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return title;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        updateTitles(viewPager.getCurrentItem());
    }

    public void setTextColor(int color) {
        prevText.setTextColor(color);
        currentText.setTextColor(color);
        nextText.setTextColor(color);
    }

    private void updateTitles(int position) {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        prevText.setText(position > 0 && position - 1 < count ? adapter.getPageTitle(position - 1) : null);
        currentText.setText(position >= 0 && position < count ? adapter.getPageTitle(position) : null);
        nextText.setText(position + 1 < count ? adapter.getPageTitle(position + 1) : null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTitles(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
