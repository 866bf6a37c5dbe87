/*
 * Binds a PaymentPageOptionBinding to an existing item view. It is passed to LazyKt.lazy, so bind
 * runs once, on the first getBinding call.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.view.View;

public final class BindingFactory extends Lambda<PaymentPageOptionBinding> implements Function0<PaymentPageOptionBinding> {

    public final View itemView;

    public BindingFactory(View view) {
        super(0);
        this.itemView = view;
    }

    @Override
    public final PaymentPageOptionBinding invoke() {
        return PaymentPageOptionBinding.bind(this.itemView);
    }
}
