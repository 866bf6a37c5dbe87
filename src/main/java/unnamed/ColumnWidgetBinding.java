/*
 * Data-binding class for the column widget layout. It exposes the layout's root OyoLinearLayout
 * and its CardView as fields. The static inflate methods inflate R.layout.column_widget_view
 * through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

public abstract class ColumnWidgetBinding extends ViewDataBinding {

    public final CardView cardView;
    public final OyoLinearLayout rootLayout;

    /**
     * The two view arguments are stored as given. The binding component, root and localFieldCount
     * go to the ViewDataBinding constructor.
     */
    public ColumnWidgetBinding(
            final Object bindingComponent,
            final View root,
            final int localFieldCount,
            final OyoLinearLayout rootLayout,
            final CardView cardView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
    }

    public static ColumnWidgetBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies layout parameters.
     */
    @Deprecated
    public static ColumnWidgetBinding inflate(
            final LayoutInflater inflater,
            final ViewGroup root,
            final boolean attachToRoot,
            final Object bindingComponent
    ) {
        // The cast holds only when the binding class generated for this layout extends
        // ColumnWidgetBinding.
        return (ColumnWidgetBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.column_widget_view,
                root,
                attachToRoot,
                bindingComponent
        );
    }
}
