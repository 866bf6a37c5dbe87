package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * Tells a listener which page of a pager the user moved to.
 */
public class PageChangeHelper {

    public interface PageChangeListener {
        void onPageChanged(int position);
    }

    public void attach(ViewPager viewPager, PageChangeListener listener) {
        viewPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageChanged(position);
            }
        });
    }
}
