package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.OyoTextHorizontalProgressView;

/**
 * Binding of the booking review screen: the rows of the booking's details and the button that
 * stops the booking while its countdown runs. It binds no variables.
 */
public class ReviewScreenBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.review_screen_items, 1);
        sViewsWithIds.put(R.id.review_screen_action, 2);
    }

    public final LinearLayout itemsContainer;
    public final OyoTextHorizontalProgressView actionButton;

    public ReviewScreenBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ReviewScreenBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.itemsContainer = (LinearLayout) bindings[1];
        this.actionButton = (OyoTextHorizontalProgressView) bindings[2];
    }

    public static ReviewScreenBinding inflate(LayoutInflater inflater) {
        return new ReviewScreenBinding(null, inflater.inflate(R.layout.review_screen, null, false));
    }
}
