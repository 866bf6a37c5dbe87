/*
 * Gives ViewPager page-change listeners empty defaults, so subclasses override only the callbacks
 * they need. A position can optionally be stored at construction.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public abstract class SimplePageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Stays 0 when the no-argument constructor is used.
     */
    public int position;

    public SimplePageChangeListener(int position) {
        this.position = position;
    }

    public SimplePageChangeListener() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int value) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }
}
