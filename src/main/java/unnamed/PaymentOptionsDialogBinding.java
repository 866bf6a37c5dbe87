/*
 * Abstract data binding for the payment options dialog layout that holds its icon, list,
 * container, title and footer views. A generated subclass supplies the binding logic. The static
 * methods inflate the layout into such a binding, using either the default component or one that
 * is passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class PaymentOptionsDialogBinding extends ViewDataBinding {
    public final LinearLayoutCompat footerLayout;
    public final SimpleIconView iconView;
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final OyoTextView titleView;

    public PaymentOptionsDialogBinding(Object obj, View root, int localFieldCount,
                                       SimpleIconView simpleIconView, RecyclerView recyclerView, FrameLayout frameLayout, OyoTextView oyoTextView, LinearLayoutCompat linearLayoutCompat) {
        // localFieldCount is the number of observable fields that the subclass tracks.
        super(obj, root, localFieldCount);
        this.iconView = simpleIconView;
        this.recyclerView = recyclerView;
        this.container = frameLayout;
        this.titleView = oyoTextView;
        this.footerLayout = linearLayoutCompat;
    }

    public static PaymentOptionsDialogBinding inflate(LayoutInflater inflater) {
        // Uses the default binding component from DataBindingUtil.getDefaultComponent().
        return inflateWithDataBindingComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentOptionsDialogBinding inflateWithDataBindingComponent(LayoutInflater layoutInflater, Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the root view
        // goes. The cast relies on the layout producing a PaymentOptionsDialogBinding subclass.
        return (PaymentOptionsDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_payment_options_dialog, null, false, component);
    }
}
