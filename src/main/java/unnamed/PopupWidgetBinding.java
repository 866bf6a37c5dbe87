package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of the home page's discover popup (layout discover_popup_view): the card, its texts,
 * the accent bar and the two call-to-action buttons. DiscoverPopupViewBinding finds the views.
 */
public abstract class PopupWidgetBinding extends ViewDataBinding {
    public final TextView contentRegular;
    public final View bar;
    public final OyoTextView negativeButton;
    public final CardView card;
    public final OyoTextView positiveButton;
    public final OyoTextView secTitleRegular;
    public final TextView titleBold;
    public final OyoTextView titleRegular;

    public PopupWidgetBinding(Object bindingComponent, View root, int localFieldCount, TextView contentRegular,
                              View bar, OyoTextView negativeButton, CardView card, OyoTextView positiveButton,
                              OyoTextView secTitleRegular, TextView titleBold, OyoTextView titleRegular) {
        super(bindingComponent, root, localFieldCount);
        this.contentRegular = contentRegular;
        this.bar = bar;
        this.negativeButton = negativeButton;
        this.card = card;
        this.positiveButton = positiveButton;
        this.secTitleRegular = secTitleRegular;
        this.titleBold = titleBold;
        this.titleRegular = titleRegular;
    }

    public static PopupWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, com.lormevan.consumer.R.layout.discover_popup_view, parent,
                attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
