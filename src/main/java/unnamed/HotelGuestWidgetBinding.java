/*
 * Data-binding holder for the view_hotel_guest_widget layout. It exposes a root layout, a list and
 * three text views, and can be inflated only without a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelGuestWidgetBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final OyoTextView subtitle;
    public final OyoTextView title;
    public final OyoTextView footer;

    /**
     * The three text views arrive in the order title, subtitle, footer. They share a type, so
     * swapping them would compile but bind the wrong views.
     */
    public HotelGuestWidgetBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, RecyclerView recyclerView, OyoTextView oyoTextView, OyoTextView oyoTextView2, OyoTextView oyoTextView3) {
        super(obj, view, i2);
        this.root = constraintLayout;
        this.list = recyclerView;
        this.title = oyoTextView;
        this.subtitle = oyoTextView2;
        this.footer = oyoTextView3;
    }

    public static HotelGuestWidgetBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with the component from DataBindingUtil.getDefaultComponent(), producing an unattached root view.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelGuestWidgetBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates into no parent and does not attach, passing the given component to
        // inflateInternal.
        return (HotelGuestWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_hotel_guest_widget, null, false, obj);
    }
}
