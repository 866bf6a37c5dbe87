package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for referral_share_app_action, the share app widget: the first app's button
 * (layout_referral_main_shareapp_button), the default app button (default_share_btn), a header and
 * footer, and the spaces above and below.
 */
public abstract class ShareAppActionBinding extends ViewDataBinding {
    public final OyoTextView headerView;
    public final ItemLayoutBinding2 referralButton;
    public final IconFrameBinding defaultAppButton;
    public final OyoTextView footerView;
    public final Space spaceFirst;
    public final Space spaceSecond;

    public ShareAppActionBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView headerView,
                                 ItemLayoutBinding2 referralButton, IconFrameBinding defaultAppButton,
                                 OyoTextView footerView, Space spaceFirst, Space spaceSecond) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.referralButton = referralButton;
        this.defaultAppButton = defaultAppButton;
        this.footerView = footerView;
        this.spaceFirst = spaceFirst;
        this.spaceSecond = spaceSecond;
    }

    /**
     * Inflates through the default binding component.
     */
    public static ShareAppActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        return (ShareAppActionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.referral_share_app_action, parent, attached, DataBindingUtil.getDefaultComponent());
    }
}
