/*
 * Abstract binding for a login-booking view. It holds a container, an edit text, an image and an
 * icon. A subclass supplies the views, and the inflate overloads create the layout detached from
 * any parent. There are no variables or setters, so callers only read the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class LoginBookingViewBinding extends ViewDataBinding {

    public final OyoLinearLayout container;

    public final OyoEditText searchEditText;

    public final UrlImageView imageView;

    public final SimpleIconView iconView;

    /**
     * The parameter order (image, icon, container, edit text) differs from the field declaration
     * order. Callers must follow this parameter order.
     */
    public LoginBookingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   UrlImageView imageView,
                                   SimpleIconView iconView,
                                   OyoLinearLayout container,
                                   OyoEditText searchEditText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.iconView = iconView;
        this.container = container;
        this.searchEditText = searchEditText;
    }

    /**
     * Forwards with DataBindingUtil's default component.
     */
    public static LoginBookingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBookingViewBinding inflate(LayoutInflater inflater,
                                                  Object component) {
        // The root is returned unattached because the parent is null and attach is false.
        return (LoginBookingViewBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.view_login_booking_view, null, false, component);
    }
}
