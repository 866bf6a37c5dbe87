package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;

/**
 * Binding of layout status_container_view: the error container over a list, with its loading and
 * empty states, the error message and the retry button. It binds no variables.
 */
public class HeaderBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.empty_view, 2);
        sViewsWithIds.put(R.id.error_message, 3);
        sViewsWithIds.put(R.id.retry_button, 4);
    }

    public final View errorContainer;
    public final View loadingView;
    public final View emptyView;
    public final TextView errorMessage;
    public final View retryButton;

    public HeaderBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HeaderBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.errorContainer = (View) bindings[0];
        this.loadingView = (View) bindings[1];
        this.emptyView = (View) bindings[2];
        this.errorMessage = (TextView) bindings[3];
        this.retryButton = (View) bindings[4];
    }
}
