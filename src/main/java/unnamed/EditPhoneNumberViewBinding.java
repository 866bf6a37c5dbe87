package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of layout edit_phone_number_view: the country code with its picker arrow, the phone
 * number field and its submit button.
 */
public abstract class EditPhoneNumberViewBinding extends ViewDataBinding {
    public final OyoLinearLayout editPhoneContainer;
    public final OyoEditText etPhoneNumber;
    public final FrameLayout flEditPhoneNumber;
    public final SimpleIconView flagListArrow;
    public final OyoTextView tvCountryCode;
    public final SimpleIconView verifyButton;

    protected EditPhoneNumberViewBinding(Object bindingComponent, View root, int localFieldCount,
                                         OyoLinearLayout editPhoneContainer, OyoEditText etPhoneNumber,
                                         FrameLayout flEditPhoneNumber, SimpleIconView flagListArrow,
                                         OyoTextView tvCountryCode, SimpleIconView verifyButton) {
        super(bindingComponent, root, localFieldCount);
        this.editPhoneContainer = editPhoneContainer;
        this.etPhoneNumber = etPhoneNumber;
        this.flEditPhoneNumber = flEditPhoneNumber;
        this.flagListArrow = flagListArrow;
        this.tvCountryCode = tvCountryCode;
        this.verifyButton = verifyButton;
    }
}
