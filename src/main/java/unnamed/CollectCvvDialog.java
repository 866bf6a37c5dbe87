/*
 * Bottom-sheet dialog that asks for the CVV of a stored card and passes it, with the consent
 * choice, to a CvvListener. Factory.newInstance puts the card config and the pay-button label into
 * the arguments and sets the listener directly on the instance. onCreateView returns the root of
 * the lazily inflated binding; onViewCreated then reads both arguments back and either dismisses
 * the dialog or calls bindView. The consent toggle writes the shared consent field, which the pay
 * button's handler reads when it submits.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.model.StoredCard;
import com.lormevan.consumer.payament.v2.models.ConsentData;
import com.lormevan.consumer.payament.v2.models.StoredCardConfigData;

public final class CollectCvvDialog extends BaseBottomSheetDialog {

    /**
     * The DefaultConstructorMarker constructor only delegates to the no-argument one.
     */
    public static final Factory FACTORY = new Factory(null);
    /**
     * Null until the consent view reports a toggle, so onCvvSubmitted can receive null.
     */
    public Boolean consent;

    public static final class Factory {
        public Factory() {
        }

        /**
         * The two Bundle keys must match the ones read in onViewCreated. The listener is kept in a
         * field, not in the Bundle.
         */
        public final CollectCvvDialog newInstance(StoredCardConfigData configData, String payButtonString, CvvListener listener) {
            Bundle args;
            CollectCvvDialog dialog = new CollectCvvDialog();
            args = new Bundle();
            args.putParcelable("card_config_data", configData);
            args.putString("payable_amount", payButtonString);
            dialog.setArguments(args);
            dialog.listener = listener;
            return dialog;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface CvvListener extends ConsentActionListener {
        void onCvvSubmitted(String cvv, Boolean consent);
    }

    /**
     * The binding is inflated, and its bindings applied, on the first getBinding call.
     * That call needs getLayoutInflater, so it first happens in onCreateView.
     */
    public final Lazy bindingLazy;
    /**
     * Set only by Factory.newInstance. Every use checks it for null, so a dialog without a
     * listener still submits and dismisses.
     */
    public CvvListener listener;

    public ConsentToggleListener consentListener = new ConsentToggleListener() {

        @Override
        public void onConsentToggled(boolean checked) {
            CollectCvvDialog.this.consent = checked;
        }

        @Override
        public void onConsentClicked(ConsentData consentData, CTA cta) {
            CvvListener listener = CollectCvvDialog.this.listener;
            if (listener != null) {
                listener.onConsentClicked(consentData, cta);
            }
        }
    };

    public CollectCvvDialog() {
        final class BindingProvider extends Lambda<DialogCollectCvvBinding> implements Function0<DialogCollectCvvBinding> {
            @Override
            public DialogCollectCvvBinding invoke() {
                DialogCollectCvvBinding binding = DialogCollectCvvBinding.inflate(CollectCvvDialog.this.getLayoutInflater());
                // executePendingBindings runs right after inflate, before the lazy caches the
                // binding.
                binding.executePendingBindings();
                return binding;
            }

            public BindingProvider() {
                super(0);
            }
        }

        this.bindingLazy = LazyKt.lazy(new BindingProvider());
    }

    public final DialogCollectCvvBinding getBinding() {
        return (DialogCollectCvvBinding) this.bindingLazy.getValue();
    }

    /**
     * The card icon and number come from getCardDetails, each read null-safely, so missing details
     * show the placeholder icon and no number.
     */
    public final void bindView(DialogCollectCvvBinding binding, StoredCardConfigData configData, String payButtonText) {
        ImageRequestBuilder builder = ImageRequestBuilder.with(binding.getRoot().getContext());
        StoredCard cardDetails = configData.getCardDetails();
        builder.url(cardDetails == null ? null : cardDetails.cardTypeImageUrl).imageView(binding.cardTypeIcon).placeholderRes(com.lormevan.consumer.R.drawable.icon_credit_card).into();

        TextView textView = binding.cardNumberText;
        StoredCard cardDetails2 = configData.getCardDetails();
        textView.setText(cardDetails2 == null ? null : cardDetails2.cardNumber);
        binding.payButton.setText(payButtonText);
        // Close only dismisses the dialog; nothing is reported to the listener.
        binding.closeButton.setOnClickListener(clickedView -> onCancelClick(CollectCvvDialog.this, clickedView));

        ConsentView consentView = binding.consentView;
        ConsentBinder.bindConsent(consentView, configData.getConsentData(), consentListener);
        binding.payButton.setOnClickListener(clickedView -> onSubmitClick(binding, CollectCvvDialog.this, clickedView));
        binding.cvvInput.requestFocus();
    }

    public static final void onCancelClick(CollectCvvDialog this$0, View view) {
        this$0.dismissAllowingStateLoss();
    }

    /**
     * Missing text becomes the empty string, so an untouched field submits "". The listener is
     * called before the dialog is dismissed.
     */
    public static final void onSubmitClick(DialogCollectCvvBinding this_setView, CollectCvvDialog this$0, View view) {
        String cvv;
        CvvListener listener;
        Editable text = this_setView.cvvInput.getText();
        if (text == null) {
            cvv = null;
        } else {
            cvv = text.toString();
        }
        if (cvv == null) {
            cvv = "";
        }
        listener = this$0.listener;
        if (listener != null) {
            listener.onCvvSubmitted(cvv, this$0.consent);
        }
        this$0.dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog is created, as DialogFragment
        // requires.
        setStyle(0, com.lormevan.consumer.R.style.BottomSheetTransparent_InputResize);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first getBinding call inflates the layout here; the inflater and container passed in
        // are not used.
        DialogCollectCvvBinding binding = getBinding();
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments;
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments2 = getArguments();
        String payButtonText = null;
        String payablAmount;
        if (arguments2 == null) {
            payablAmount = null;
        } else {
            payablAmount = arguments2.getString("payable_amount");
        }
        arguments = getArguments();
        StoredCardConfigData configData;
        if (arguments == null) {
            configData = null;
        } else {
            configData = (StoredCardConfigData) arguments.getParcelable("card_config_data");
        }
        boolean canBind = false;
        if (configData != null) {
            // Binding needs a non-null config and a payable amount that is neither null nor blank
            // by StringExtensions.isBlank; otherwise the dialog dismisses without binding.
            if (payablAmount != null && !StringExtensions.isBlank(payablAmount)) {
                canBind = true;
            }
        }
        if (payablAmount != null && !StringExtensions.isBlank(payablAmount)) {
            payButtonText = payablAmount;
        }
        if (!canBind) {
            dismissAllowingStateLoss();
            return;
        }
        DialogCollectCvvBinding binding = getBinding();
        bindView(binding, configData, payButtonText);
    }

    @Override
    public String getScreenName() {
        return "Collect Cvv Dialog";
    }

    @Override
    public boolean shouldAdjustForKeyboard() {
        return true;
    }
}
