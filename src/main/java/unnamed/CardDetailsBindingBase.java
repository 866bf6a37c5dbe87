package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.view.PaymentEmiOptionView;
import com.lormevan.consumer.ui.view.CheckBoxPadding;
import com.lormevan.consumer.ui.view.DateEditText;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.MaskEditText;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SeparatorEditText;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding base of credit_debit_payment_option_container: the card row header, the expandable card form
 * (number, name, expiry, CVV, security number, address), the save-card row and the pay button.
 */
public abstract class CardDetailsBindingBase extends ViewDataBinding {
    public final OyoConstraintLayout headerLayout;
    public final UrlImageView headerIcon;
    public final OyoTextView headerTitle;
    public final OyoLinearLayout cardViewContainer;
    public final CheckBoxPadding saveCardCheckbox;
    public final DateEditText expiryInput;
    public final ExpandView expandableLayout;
    public final UrlImageView cardTypeImage;
    public final OyoLinearLayout saveCardLayout;
    public final OyoTextView modeWarning;
    public final PaymentEmiOptionView emiOptionView;
    public final Barrier rightBarrier;
    public final LinearLayout securityContainer;
    public final OyoTextView securityTitle;
    public final FlexboxLayout supportedCardsLayout;
    public final SeparatorEditText addressInput;
    public final SeparatorEditText cardNameInput;
    public final SeparatorEditText cardNumberInput;
    public final OyoEditText cvvInput;
    public final OyoTextView payButton;
    public final OyoTextView consentText;
    public final MaskEditText securityNumberInput;
    public final OyoTextView errorText;

    protected CardDetailsBindingBase(Object component, View root, int localFieldCount, OyoConstraintLayout headerLayout,
                                     UrlImageView headerIcon, OyoTextView headerTitle, OyoLinearLayout cardViewContainer,
                                     CheckBoxPadding saveCardCheckbox, DateEditText expiryInput, ExpandView expandableLayout,
                                     UrlImageView cardTypeImage, OyoLinearLayout saveCardLayout, OyoTextView modeWarning,
                                     PaymentEmiOptionView emiOptionView, Barrier rightBarrier, LinearLayout securityContainer,
                                     OyoTextView securityTitle, FlexboxLayout supportedCardsLayout,
                                     SeparatorEditText addressInput, SeparatorEditText cardNameInput,
                                     SeparatorEditText cardNumberInput, OyoEditText cvvInput, OyoTextView payButton,
                                     OyoTextView consentText, MaskEditText securityNumberInput, OyoTextView errorText) {
        super(component, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.cardViewContainer = cardViewContainer;
        this.saveCardCheckbox = saveCardCheckbox;
        this.expiryInput = expiryInput;
        this.expandableLayout = expandableLayout;
        this.cardTypeImage = cardTypeImage;
        this.saveCardLayout = saveCardLayout;
        this.modeWarning = modeWarning;
        this.emiOptionView = emiOptionView;
        this.rightBarrier = rightBarrier;
        this.securityContainer = securityContainer;
        this.securityTitle = securityTitle;
        this.supportedCardsLayout = supportedCardsLayout;
        this.addressInput = addressInput;
        this.cardNameInput = cardNameInput;
        this.cardNumberInput = cardNumberInput;
        this.cvvInput = cvvInput;
        this.payButton = payButton;
        this.consentText = consentText;
        this.securityNumberInput = securityNumberInput;
        this.errorText = errorText;
    }

    public static CardDetailsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (CardDetailsBindingBase) ViewDataBinding.inflateInternal(inflater,
                R.layout.credit_debit_payment_option_container, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
