/*
 * Data-binding holder for the guest info layout. It exposes the container, icon, title and
 * subtitle views as final fields, plus a click listener that a concrete subclass receives through
 * setClickListener. Instances come from the static inflate methods, which inflate the layout
 * without attaching it to a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelBookingGuestInfoBinding extends ViewDataBinding
{
    public final LinearLayout guestContainer;
    public final IconTextView iconText;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;
    public final View rootView;

    /**
     * Listener variable for the layout; the abstract setClickListener is where a subclass receives
     * it.
     */
    public View.OnClickListener mClickListener;

    public HotelBookingGuestInfoBinding(Object bindingComponent, View root, int localFieldCount, View rootView, LinearLayout guestContainer, OyoTextView titleText, IconTextView iconText, OyoTextView subtitleText)
    {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.guestContainer = guestContainer;
        this.titleText = titleText;
        this.iconText = iconText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public static HotelBookingGuestInfoBinding inflate(LayoutInflater layoutInflater)
    {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelBookingGuestInfoBinding inflate(LayoutInflater layoutInflater, Object component)
    {
        // Passes a null parent and false for attaching, so the caller must add the returned
        // binding's root to a view hierarchy itself.
        return (HotelBookingGuestInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_hotel_booking_guest_info, null, false, component);
    }
}
