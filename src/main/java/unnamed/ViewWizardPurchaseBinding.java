package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding for view_wizard_purchase_widget as the booking confirmation purchase card uses it.
 */
public abstract class ViewWizardPurchaseBinding extends ViewDataBinding {
    public final OyoTextView titleView;
    public final OyoTextView subtitleView;
    public final UrlImageView imageView;
    public final OyoLinearLayout ctaContainer;
    public final OyoTextView ctaText;

    public ViewWizardPurchaseBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView titleView,
            OyoTextView subtitleView, UrlImageView imageView, OyoLinearLayout ctaContainer, OyoTextView ctaText) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
        this.ctaContainer = ctaContainer;
        this.ctaText = ctaText;
    }

    public static ViewWizardPurchaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.view_wizard_purchase_widget, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
