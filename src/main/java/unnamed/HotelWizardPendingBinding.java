/*
 * Data-binding class for the hotel wizard pending layout, holding its title and subtitle text
 * views, a UrlImageView and the root constraint layout. Both inflate overloads inflate that layout
 * through ViewDataBinding with no parent and without attaching. The one-argument form uses the
 * default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class HotelWizardPendingBinding extends ViewDataBinding {
    public final OyoTextView titleText;
    public final OyoTextView subtitleText;
    public final UrlImageView imageView;
    public final ConstraintLayout rootLayout;

    public HotelWizardPendingBinding(Object bindingComponent, View view, int localFieldCount, OyoTextView oyoTextView, OyoTextView oyoTextView2, UrlImageView urlImageView, ConstraintLayout constraintLayout) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = oyoTextView;
        this.subtitleText = oyoTextView2;
        this.imageView = urlImageView;
        this.rootLayout = constraintLayout;
    }

    public static HotelWizardPendingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelWizardPendingBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the inflated view comes back detached, so
        // the caller must add the binding's root view to a container itself.
        return (HotelWizardPendingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hotel_wizard_pending_view, (ViewGroup) null, false, bindingComponent);
    }
}
