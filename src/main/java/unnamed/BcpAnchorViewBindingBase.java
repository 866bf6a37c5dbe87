package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the booking confirmation anchor row (bcp_anchor_view): its container, the status icon
 * and the title text.
 */
public abstract class BcpAnchorViewBindingBase extends ViewDataBinding {
    public final LinearLayout containerView;
    public final OyoTextView subtitleView;
    public final SmartIconView titleView;

    public BcpAnchorViewBindingBase(Object bindingComponent, View root, int localFieldCount, SmartIconView icon,
            LinearLayout container, OyoTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = icon;
        this.containerView = container;
        this.subtitleView = title;
    }
}
