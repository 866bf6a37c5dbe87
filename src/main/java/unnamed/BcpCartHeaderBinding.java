package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for view_bcp_cart_header: cart icon, price items and the done button.
 */
public abstract class BcpCartHeaderBinding extends ViewDataBinding {
    public final OyoLinearLayout rootLayout;
    public final FlowLayout itemsContainer;
    public final SmartIconView headerIcon;
    public final OyoTextView ctaButton;

    public BcpCartHeaderBinding(Object bindingComponent, View root, int localFieldCount, OyoLinearLayout rootLayout,
            FlowLayout itemsContainer, SmartIconView headerIcon, OyoTextView ctaButton) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.itemsContainer = itemsContainer;
        this.headerIcon = headerIcon;
        this.ctaButton = ctaButton;
    }
}
