package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class PaymentOfferBinding2 extends ViewDataBinding {
    public final Barrier barrier;
    public final OyoConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;

    public PaymentOfferBinding2(Object _bindingComponent, View _root, int _localFieldCount, OyoConstraintLayout rootLayout, OyoTextView titleText, RecyclerView recyclerView, Barrier barrier, OyoTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.barrier = barrier;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    public static PaymentOfferBinding2 bindWithComponent(View view, Object bindingComponent) {
        return (PaymentOfferBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.payment_page_offer_view);
    }

    public static PaymentOfferBinding2 bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
}
