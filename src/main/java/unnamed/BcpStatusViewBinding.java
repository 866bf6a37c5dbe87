/*
 * An abstract data binding for the booking confirmation status block. It holds the included anchor
 * row (title container), a centre guideline, the change icon, the padded outer container and the
 * status container, and the text views for the amount, dates, the separating dot, the title and
 * the rooms. It has no inflate or bind methods of its own.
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
    public final LinearLayout paddedContainer;
    public final OyoTextView amountText;
    public final LinearLayout statusContainer;
    public final OyoTextView roomsText;
    public final OyoTextView titleText;
    public final BcpAnchorViewBinding titleContainer;
    public final OyoTextView dotText;
    public final OyoTextView datesText;
    public final SmartIconView changeIcon;

    /**
     * The text views arrive in the order amount, dates, dot, title, rooms. Swapping two of those
     * arguments would put each text in the other's field.
     */
    public BcpStatusViewBinding(Object bindingComponent, View root, int localFieldCount, BcpAnchorViewBinding titleContainer, Guideline arrowGuideline, SmartIconView changeIcon, LinearLayout paddedContainer, LinearLayout statusContainer, OyoTextView amountText, OyoTextView datesText, OyoTextView dotText, OyoTextView titleText, OyoTextView roomsText) {
        super(bindingComponent, root, localFieldCount);
        this.titleContainer = titleContainer;
        this.arrowGuideline = arrowGuideline;
        this.changeIcon = changeIcon;
        this.paddedContainer = paddedContainer;
        this.statusContainer = statusContainer;
        this.amountText = amountText;
        this.datesText = datesText;
        this.dotText = dotText;
        this.titleText = titleText;
        this.roomsText = roomsText;
    }
}
