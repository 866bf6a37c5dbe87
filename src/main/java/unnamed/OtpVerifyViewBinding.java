/*
 * Abstract data binding for a message row, keeping final references to its container, a left and a
 * right icon, and a message text view. The constructor hands the binding component, root and local
 * field count to ViewDataBinding. It then maps the second and third icon arguments to leftIcon and
 * rightIcon, in that order.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class OtpVerifyViewBinding extends ViewDataBinding {
    public final OyoLinearLayout container;
    public final SimpleIconView leftIcon;
    public final SimpleIconView rightIcon;
    public final OyoTextView messageView;

    public OtpVerifyViewBinding(Object bindingComponent, View root, int localFieldCount, OyoLinearLayout container,
                                   SimpleIconView simpleIconView, SimpleIconView simpleIconView2, OyoTextView oyoTextView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.leftIcon = simpleIconView;
        this.rightIcon = simpleIconView2;
        this.messageView = oyoTextView;
    }
}
