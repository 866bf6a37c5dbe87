/*
 * Data-binding class for one reward option row, holding an icon text view and the option's text
 * view. Both inflate overloads inflate the row layout through ViewDataBinding with no parent. The
 * one-argument form uses the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class RewardOptionsItemBinding extends ViewDataBinding {
    public final IconTextView iconTextView;
    public final OyoTextView optionText;

    public RewardOptionsItemBinding(Object bindingComponent, View root, int localFieldCount, IconTextView iconTextView, OyoTextView optionText) {
        super(bindingComponent, root, localFieldCount);
        this.iconTextView = iconTextView;
        this.optionText = optionText;
    }

    public static RewardOptionsItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardOptionsItemBinding inflate(LayoutInflater layoutInflater, Object component) {
        // No parent is given and attachToParent is false, so the returned root is detached and the
        // caller must add it to its container.
        return (RewardOptionsItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_reward_options_item, (ViewGroup) null, false, component);
    }
}
