/*
 * Holds typed references to the container, icon, title and subtitle views of a data-bound layout.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class PaymentSummaryBinding extends ViewDataBinding {

    public final OyoConstraintLayout container;

    public final SimpleIconView icon;

    public final OyoTextView title;

    public final OyoTextView subtitle;

    /**
     * The first three arguments go to ViewDataBinding. The four views are stored in final fields
     * that never change afterwards.
     */
    public PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, OyoConstraintLayout container,
            SimpleIconView icon, OyoTextView title, OyoTextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
