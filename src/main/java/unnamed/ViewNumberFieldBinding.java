package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/** Binding of the onboarding phone field: country code picker, number input, verify state and error line. */
public abstract class ViewNumberFieldBinding extends ViewDataBinding {
    public final OyoEditText edPhoneNumber;
    public final OyoTextView errorTv;
    public final SimpleIconView flagListArrow;
    public final OyoTextView title;
    public final OyoTextView tvCountryCode;
    public final TextView verifiedTv;
    public final TextView verifyTv;

    protected ViewNumberFieldBinding(Object bindingComponent, View root, int localFieldCount,
                                     OyoEditText edPhoneNumber, OyoTextView errorTv, SimpleIconView flagListArrow,
                                     OyoTextView title, OyoTextView tvCountryCode, TextView verifiedTv,
                                     TextView verifyTv) {
        super(bindingComponent, root, localFieldCount);
        this.edPhoneNumber = edPhoneNumber;
        this.errorTv = errorTv;
        this.flagListArrow = flagListArrow;
        this.title = title;
        this.tvCountryCode = tvCountryCode;
        this.verifiedTv = verifiedTv;
        this.verifyTv = verifyTv;
    }
}
