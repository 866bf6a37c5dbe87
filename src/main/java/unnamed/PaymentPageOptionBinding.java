/*
 * Abstract binding for the payment option layout, holding eight views as final fields that the
 * constructor sets once. bind attaches to an existing view using the default binding component.
 * bindWithComponent casts whatever ViewDataBinding.bind returns for the payment_page_option_layout
 * resource.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class PaymentPageOptionBinding extends ViewDataBinding
{
    public final OyoTextView actionText;
    public final Barrier barrier;
    public final RecyclerView optionList;
    public final OyoTextView priceText;
    public final ConstraintLayout rootLayout;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;
    public final TextView footerText;
    
    /**
     * The view parameters arrive in a different order from the field declarations, so callers must
     * pass them in this parameter order.
     */
    public PaymentPageOptionBinding(final Object o, final View view, final int n, final OyoTextView actionText, final OyoTextView subtitleText, final OyoTextView priceText, final OyoTextView titleText, final Barrier barrier, final ConstraintLayout rootLayout, final RecyclerView optionList, final TextView footerText) {
        super(o, view, n);
        this.actionText = actionText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.optionList = optionList;
        this.footerText = footerText;
    }
    
    public static PaymentPageOptionBinding bind(final View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PaymentPageOptionBinding bindWithComponent(final View view, final Object o) {
        // The layout ID tells the binding mapper which binding class to create for the view.
        return (PaymentPageOptionBinding)ViewDataBinding.bind(o, view, R.layout.payment_page_option_layout);
    }
}
