/*
 * Abstract data-binding class for the booking card info layout that holds its primary and
 * secondary text views. Its inflate helpers build a concrete binding through the data-binding
 * library, with no parent view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class BookingCardInfoBinding extends ViewDataBinding {
    public final OyoTextView primaryText;

    public final OyoTextView secondaryText;

    /**
     * The concrete subclass passes in the two text views, and they are kept as final fields. The
     * super call gets the binding component, the root view and the count of observed local fields.
     */
    public BookingCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, OyoTextView primaryText, OyoTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Uses the default component registered with DataBindingUtil, so callers need not supply one.
     */
    public static BookingCardInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @Deprecated
    public static BookingCardInfoBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the caller must add the returned root view
        // to a hierarchy itself.
        return (BookingCardInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.booking_card_info_view, null, false, component);
    }
}
