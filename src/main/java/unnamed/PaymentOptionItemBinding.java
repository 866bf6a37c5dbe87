package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of one checkout payment option row (view_hd_bottomsheet_payment_option): its selection
 * mark, title, subtitle, price, slashed price and offer text.
 */
public class PaymentOptionItemBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.payment_option_radio, 1);
        sViewsWithIds.put(R.id.payment_option_title, 2);
        sViewsWithIds.put(R.id.payment_option_subtitle, 3);
        sViewsWithIds.put(R.id.payment_option_price, 4);
        sViewsWithIds.put(R.id.payment_option_slasher_price, 5);
        sViewsWithIds.put(R.id.payment_option_offer, 6);
    }

    public final RadioButton selectionRadio;
    public final OyoTextView titleText;
    public final OyoTextView subtitleText;
    public final OyoTextView priceText;
    public final OyoTextView slasherPriceText;
    public final OyoTextView offerText;

    public PaymentOptionItemBinding(Object bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private PaymentOptionItemBinding(Object bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.selectionRadio = (RadioButton) bindings[1];
        this.titleText = (OyoTextView) bindings[2];
        this.subtitleText = (OyoTextView) bindings[3];
        this.priceText = (OyoTextView) bindings[4];
        this.slasherPriceText = (OyoTextView) bindings[5];
        this.offerText = (OyoTextView) bindings[6];
    }

    public static PaymentOptionItemBinding inflate(LayoutInflater inflater) {
        return new PaymentOptionItemBinding(null,
                inflater.inflate(R.layout.view_hd_bottomsheet_payment_option, null, false));
    }
}
