package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * PagerAdapter that hands every call to the adapter it wraps; subclasses change single calls.
 */
public class PagerAdapterWrapper extends PagerAdapter {
    private final PagerAdapter adapter;
    /** The count last announced to the pager: observers of the wrapped adapter (a TabLayout) may be told first and move the pager. */
    private int count;

    public PagerAdapterWrapper(PagerAdapter adapter) {
        this.adapter = adapter;
        count = adapter.getCount();
        // Changes announced on the wrapped adapter reach the pager that holds this wrapper.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                count = PagerAdapterWrapper.this.adapter.getCount();
                PagerAdapterWrapper.super.notifyDataSetChanged();
            }
        });
    }

    public PagerAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    @Deprecated
    public void startUpdate(View container) {
        adapter.startUpdate(container);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    @Deprecated
    public Object instantiateItem(View container, int position) {
        return adapter.instantiateItem(container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return adapter.instantiateItem(container, position);
    }

    @Override
    @Deprecated
    public void destroyItem(View container, int position, Object object) {
        adapter.destroyItem(container, position, object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        adapter.destroyItem(container, position, object);
    }

    @Override
    @Deprecated
    public void setPrimaryItem(View container, int position, Object object) {
        adapter.setPrimaryItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        adapter.setPrimaryItem(container, position, object);
    }

    @Override
    @Deprecated
    public void finishUpdate(View container) {
        adapter.finishUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }

    @Override
    public Parcelable saveState() {
        return adapter.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        adapter.restoreState(state, loader);
    }

    @Override
    public int getItemPosition(Object object) {
        return adapter.getItemPosition(object);
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return adapter.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return adapter.getPageWidth(position);
    }
}
