/*
 * An abstract data binding for a booking status card. It holds an included booking header, an
 * arrow guideline and toggle icon, a booking info layout and its text, a check-in and check-out
 * layout, and text views for the hotel name, address, check-in and check-out. It has no inflate or
 * bind methods of its own.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class BcpStatusViewBinding extends ViewDataBinding {
    public final Guideline arrowGuideline;
    public final LinearLayout bcpStatusRoot;
    public final OyoTextView bookingInfoText;
    public final LinearLayout checkInOutLayout;
    public final OyoTextView checkInText;
    public final OyoTextView checkOutText;
    public final BcpAnchorViewBinding bcpAnchorView;
    public final OyoTextView hotelAddressText;
    public final OyoTextView hotelNameText;
    public final SmartIconView iconArrowToggle;

    /**
     * The text views arrive in the order booking info, hotel name, hotel address, check-out,
     * check-in, so check-out comes before check-in. Swapping those two arguments would put each
     * date in the other's field.
     */
    public BcpStatusViewBinding(Object obj, View view, int i, BcpAnchorViewBinding bookingHeaderBinding, Guideline guideline, SmartIconView smartIconView, LinearLayout linearLayout, LinearLayout linearLayout2, OyoTextView oyoTextView, OyoTextView oyoTextView2, OyoTextView oyoTextView3, OyoTextView oyoTextView4, OyoTextView oyoTextView5) {
        super(obj, view, i);
        this.bcpAnchorView = bookingHeaderBinding;
        this.arrowGuideline = guideline;
        this.iconArrowToggle = smartIconView;
        this.bcpStatusRoot = linearLayout;
        this.checkInOutLayout = linearLayout2;
        this.bookingInfoText = oyoTextView;
        this.hotelNameText = oyoTextView2;
        this.hotelAddressText = oyoTextView3;
        this.checkOutText = oyoTextView4;
        this.checkInText = oyoTextView5;
    }
}
