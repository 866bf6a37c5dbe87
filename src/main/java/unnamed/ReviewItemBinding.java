package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;

/**
 * Binding of one title and value row on the booking review screen; both are bound variables.
 */
public class ReviewItemBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.review_item_title, 1);
        sViewsWithIds.put(R.id.review_item_value, 2);
    }

    public final TextView titleView;
    public final TextView valueView;
    public String mTitle;
    public String mValue;

    public ReviewItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReviewItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleView = (TextView) bindings[1];
        this.valueView = (TextView) bindings[2];
        invalidateAll();
    }

    public static ReviewItemBinding inflate(LayoutInflater inflater) {
        return new ReviewItemBinding(null, inflater.inflate(R.layout.review_item, null, false));
    }

    public void setTitle(String title) {
        this.mTitle = title;
        invalidateAll();
    }

    public void setValue(String value) {
        this.mValue = value;
        invalidateAll();
    }

    @Override
    protected void bindVariables() {
        titleView.setText(mTitle);
        valueView.setText(mValue);
    }
}
