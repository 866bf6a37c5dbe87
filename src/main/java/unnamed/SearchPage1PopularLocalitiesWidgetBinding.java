package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of search_page_1_popular_localities_widget: the widget's title over the list its
 * locality rows are added to.
 */
public class SearchPage1PopularLocalitiesWidgetBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.items_container, 2);
    }

    public final OyoTextView title;
    public final LinearLayout popularLocalitiesLayout;

    public SearchPage1PopularLocalitiesWidgetBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SearchPage1PopularLocalitiesWidgetBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.title = (OyoTextView) bindings[1];
        this.popularLocalitiesLayout = (LinearLayout) bindings[2];
        invalidateAll();
    }

    public static SearchPage1PopularLocalitiesWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_page_1_popular_localities_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SearchPage1PopularLocalitiesWidgetBinding(null, root);
    }
}
