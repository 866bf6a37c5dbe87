/*
 * Data-binding class for a row holding a left icon, a right icon and a title text. Both static
 * helpers attach the binding to a root view that already exists; they do not inflate a new one.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class BcpManageItemBinding extends ViewDataBinding {

    public final SmartIconView iconLeft;

    public final SmartIconView iconRight;

    public final OyoTextView titleText;

    public BcpManageItemBinding(
            Object bindingComponent,
            View v,
            int localFieldCount,
            SmartIconView iconLeft,
            SmartIconView iconRight,
            OyoTextView titleText
    ) {
        super(bindingComponent, v, localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.titleText = titleText;
    }

    /**
     * Passes DataBindingUtil's default binding component, so callers need not supply one.
     */
    public static BcpManageItemBinding inflate(View root) {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BcpManageItemBinding inflate(
            View root,
            Object bindingComponent
    ) {
        // The layout is bound, not inflated: the root passed in must already show
        // view_bcp_manage_item. The cast holds only if that layout's generated binding extends
        // this class.
        return (BcpManageItemBinding) ViewDataBinding.bind(
                bindingComponent,
                root,
                R.layout.view_bcp_manage_item
        );
    }
}
