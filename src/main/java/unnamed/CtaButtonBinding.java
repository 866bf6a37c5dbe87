package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Views of a CTA button (view_cta_button) that CtaButtonView styles: the content row it places,
 * the tappable container and the title. It has no variables.
 */
public class CtaButtonBinding extends ViewDataBinding {
    public final LinearLayout content;
    public final OyoLinearLayout container;
    public final OyoTextView title;

    public CtaButtonBinding(View root) {
        super(null, root, 0);
        content = root.findViewById(R.id.content);
        container = root.findViewById(R.id.container);
        title = root.findViewById(R.id.title);
    }

    /**
     * The layout is not one the binding mapper knows, so its root is inflated here and bound directly.
     */
    public static CtaButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_cta_button, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new CtaButtonBinding(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
