/*
 * Holds typed references to the root frame, text, content layout and image views of the reward
 * info state layout. Instances come from inflating that layout through
 * ViewDataBinding.inflateInternal with either the default binding component or a given one, and
 * the result is cast to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class RewardInfoStateViewBinding extends ViewDataBinding {
    public final OyoLinearLayout contentLayout;
    public final OyoTextView infoText;
    public final UrlImageView iconImage;
    public final FrameLayout rootContainer;

    public RewardInfoStateViewBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootContainer, OyoTextView infoText, OyoLinearLayout contentLayout, UrlImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.infoText = infoText;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
    }

    /**
     * When attachToParent is true, the inflated root is added to viewGroup; viewGroup also
     * supplies layout parameters.
     */
    public static RewardInfoStateViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardInfoStateViewBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (RewardInfoStateViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.reward_info_state_view, viewGroup, attachToParent, component);
    }
}
