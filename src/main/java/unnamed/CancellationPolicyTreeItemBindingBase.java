package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for the cancellation_policy_tree_item layout: the row's icon, title, subtitle and text.
 */
public abstract class CancellationPolicyTreeItemBindingBase extends ViewDataBinding {

    public final ImageView icon;
    public final OyoTextView subTitle;
    public final OyoTextView text;
    public final OyoTextView title;

    public CancellationPolicyTreeItemBindingBase(Object component, View root, int localFieldCount,
                                                 ImageView icon, OyoTextView subTitle, OyoTextView text, OyoTextView title) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.subTitle = subTitle;
        this.text = text;
        this.title = title;
    }

    /**
     * Inflates with the default component and no parent; the caller adds the root.
     */
    public static CancellationPolicyTreeItemBinding inflate(LayoutInflater inflater) {
        return (CancellationPolicyTreeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cancellation_policy_tree_item, null, false, DataBindingUtil.getDefaultComponent());
    }
}
