package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A view pager adapter over a list of items, one page each; subclasses build the pages.
 */
public abstract class BaseImagePagerAdapter<T> extends PagerAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<T> items;

    public BaseImagePagerAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
