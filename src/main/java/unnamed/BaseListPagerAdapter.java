/*
 * Abstract base for ViewPager adapters backed by a list. It holds the context, a LayoutInflater
 * made from that context, and the items. The page count follows the list size, and a null list
 * counts as empty.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

public abstract class BaseListPagerAdapter<T> extends PagerAdapter {

    public final Context context;

    public final LayoutInflater inflater;

    public List<T> items;

    public BaseListPagerAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, so subclasses must return the page View itself as the key
        // object.
        return view == object;
    }
}
