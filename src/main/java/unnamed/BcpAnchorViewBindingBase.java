package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of bcp_anchor_view: the status icon and the title in their row.
 */
public abstract class BcpAnchorViewBindingBase extends ViewDataBinding {
    public final SmartIconView statusIcon;
    public final LinearLayout anchorLayout;
    public final OyoTextView titleText;

    protected BcpAnchorViewBindingBase(Object component, View root, int localFieldCount, SmartIconView statusIcon,
                                       LinearLayout anchorLayout, OyoTextView titleText) {
        super(component, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.anchorLayout = anchorLayout;
        this.titleText = titleText;
    }
}
