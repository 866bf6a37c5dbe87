/*
 * Shows a payment chooser for a booking's prepay amount in one of two layouts that replace each
 * other inside this LinearLayout: a preferred layout for one selected method with a proceed
 * button, and a grid of all methods. applyPaymentMethods picks the starting layout from the last
 * payment-method key stored in AppPreferences. Tapping a grid item stores its key and then either
 * switches to the preferred layout, for a user method whose balance covers the amount, or reports
 * the choice to the listener as not completed. The preferred layout reports with completed true
 * and may fetch the wallet balance in the background, patching paymentMethods and selectedMethod
 * when the balance arrives. selectedMethod is the shared state, and it must be non-null before
 * buildPreferredLayout runs.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.adapter.PaymentOptionsAdapter;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.IUserPaymentMethod;
import com.lormevan.consumer.api.model.PaymentMethod;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;
import com.lormevan.consumer.ui.view.CustomGridView;
import com.lormevan.consumer.ui.view.button.IconRoundProgressButton;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppUtils2;
import unnamed.AppPreferences;
import unnamed.GaEventTracker;
import unnamed.BackgroundExecutor;
import unnamed.PaymentMode2;
import unnamed.StringUtils4;
import unnamed.UserPaymentInteractor;
import unnamed.WalletLinkController;

public class PaymentOptionsView extends LinearLayout {

    public final Context context;
    /**
     * The context cast to BaseActivity, so the constructor needs an activity context or the cast
     * throws ClassCastException; it is used for strings, the destroyed check and the wallet
     * controller.
     */
    public final BaseActivity activity;
    public final PaymentMethodSelectionListener selectionListener;
    public final Booking booking;
    public final String analyticsSource;
    public final String currencySymbol;

    /**
     * The list the grid indexes by position; applyPaymentMethods replaces it and the balance
     * callback swaps an updated method into it.
     */
    public List<PaymentMode2> paymentMethods;
    /**
     * The method shown by the preferred layout and handed to the listener; it is set from the
     * stored key, by a grid tap, and patched by the balance callback.
     */
    public PaymentMode2 selectedMethod;

    public PaymentOptionsView(final Context context,
                              final PaymentMethodSelectionListener selectionListener,
                              final Booking booking,
                              final String analyticsSource,
                              final List<PaymentMode2> paymentMethods,
                              final String currencySymbol) {
        super(context);
        this.context = context;
        this.activity = (BaseActivity) context;
        this.selectionListener = selectionListener;
        this.booking = booking;
        this.analyticsSource = analyticsSource;
        this.currencySymbol = currencySymbol;
        // Runs last so that booking, currency and listener are all assigned before either layout
        // reads them.
        applyPaymentMethods(paymentMethods);
    }

    public final void buildFullOptionsLayout() {
        // Clears whichever layout was inflated before so the two never stack; inflating with
        // attach set to true adds the new one to this view.
        removeAllViews();
        final View view =
                LayoutInflater.from(context).inflate(R.layout.payment_options_layout, this, true);
        final TextView prePayTextView = view.findViewById(R.id.pay_amount);
        prePayTextView.setText(
                context.getString(
                        R.string.pay_amount, currencySymbol, booking.getPrePayAmount()));

        applySlicedAmount(view);

        final CustomGridView gridView = view.findViewById(R.id.grid_view_payment_options);
        // Counts the methods whose name is one of PaymentMethod.paymentModeName, and that count
        // becomes the number of grid columns, e.g. three known names among five methods gives
        // three columns.
        final Set<String> paymentModeNameSet = new HashSet<>();
        paymentModeNameSet.addAll(Arrays.asList(PaymentMethod.paymentModeName));
        int count = 0;
        for (final PaymentMode2 paymentOption : paymentMethods) {
            if (paymentModeNameSet.contains(paymentOption.getName())) {
                count++;
            }
        }

        if (count > 0) {
            gridView.setColumnCount(count);
        } else {
            // When no name matches the count is zero, so one column is used to keep the grid
            // valid.
            gridView.setColumnCount(1);
        }
        gridView.setHeightWidthMultiplierRequired(false);
        gridView.setAdapter(new PaymentOptionsAdapter(context, paymentMethods, currencySymbol, count));
        gridView.setOnItemClickListener((parent, view1, position, id) -> {
            // The position maps straight into paymentMethods because the adapter was built from
            // the same list.
            PaymentMode2 paymentMethod = paymentMethods.get(position);
            final String paymentKey = paymentMethod.getKey();

            selectedMethod = paymentMethod;

            // Read before the background write so that the listener receives the key stored before
            // this tap.
            final String previousPaymentMethodKey = AppPreferences.getLastPaymentMethodKey();
            // The write runs on the background executor and is not awaited.
            BackgroundExecutor.getInstance().execute(() -> AppPreferences.setLastPaymentMethodKey(paymentKey));

            // Only a user payment method whose balance covers the prepay amount goes to the
            // preferred layout for confirmation; any other choice goes to the listener at once
            // with completed false.
            if (paymentMethod instanceof IUserPaymentMethod &&
                    ((IUserPaymentMethod) paymentMethod).isSufficientBalance(booking.getPrePayAmount())) {
                buildPreferredLayout();
            } else {
                selectionListener.onPaymentMethodSelected(paymentMethod, false, previousPaymentMethodKey);
            }
        });
    }

    public final void buildPreferredLayout() {
        removeAllViews();
        final View view =
                LayoutInflater.from(context).inflate(R.layout.payment_options_preferred_layout, this, true);
        final ImageView iconView = view.findViewById(R.id.wallet_image);
        // The lowercased method name selects the card style applied to the icon.
        PaymentOptionsAdapter.applyCardStyle(context, iconView, selectedMethod.getName().toLowerCase());
        view.findViewById(R.id.more_payment_options).setOnClickListener(moreOptionsClickListener);

        final IconRoundProgressButton proceedButton = view.findViewById(R.id.proceed_button);
        proceedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSelection();
            }
        });

        final View llLayout = findViewById(R.id.preferred_payable_mode_container);
        // A tap on the whole container also proceeds, but it is ignored while the button shows
        // loading so that nothing is submitted during a balance fetch.
        llLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!proceedButton.isLoading()) {
                    submitSelection();
                }
            }
        });

        final TextView payAmountView = view.findViewById(R.id.pay_with_amount);
        payAmountView.setText(
                context.getString(
                        R.string.pay_amount,
                        currencySymbol,
                        booking.getPrePayAmount()));

        final TextView payWithTextView = view.findViewById(R.id.pay_with_mode);
        payWithTextView.setText(selectedMethod.getName());

        final TextView paymentOptionDescription = view.findViewById(R.id.description);
        paymentOptionDescription.setText(selectedMethod.getDescription());
        // The description is hidden when it is null or empty.
        paymentOptionDescription.setVisibility(TextUtils.isEmpty(selectedMethod.getDescription()) ? View.GONE : View.VISIBLE);

        applySlicedAmount(view);

        final TextView walletAmountView = view.findViewById(R.id.wallet_amount);
        // The balance is shown or fetched only for a user method that is both connected and
        // verified.
        if (selectedMethod instanceof IUserPaymentMethod && ((IUserPaymentMethod) selectedMethod).isConnectedAndVerified()) {
            loadWalletBalance(proceedButton, walletAmountView);
        }
    }

    /**
     * Replaces the list and rebuilds. If the stored key matches a method in the new list, that
     * method is selected and the preferred layout is shown; an empty key or no match falls through
     * to the full grid.
     */
    public final void applyPaymentMethods(final List<PaymentMode2> paymentMethods) {
        this.paymentMethods = paymentMethods;
        final String defaultPaymentModeKey = AppPreferences.getLastPaymentMethodKey();
        if (!TextUtils.isEmpty(defaultPaymentModeKey)) {
            selectedMethod = PaymentMethod.getPaymentMethodByKey(defaultPaymentModeKey, this.paymentMethods);
            if (selectedMethod != null) {
                buildPreferredLayout();
                return;
            }
        }
        buildFullOptionsLayout();
    }

    /**
     * Called from buildPreferredLayout after the connected-and-verified check. A balance already
     * received is written at once; otherwise the proceed button shows loading while
     * UserPaymentUtility loads the balance by the method's id.
     */
    public final void loadWalletBalance(final IconRoundProgressButton proceedButton,
                                        final TextView walletAmountView) {
        final IUserPaymentMethod selectedMethod = (IUserPaymentMethod) this.selectedMethod;
        if (selectedMethod.isBalanceReceived) {
            walletAmountView.setVisibility(View.VISIBLE);
            walletAmountView.setText(String.format(activity.getString(R.string.wallet_amount),
                    StringUtils4.prependCurrency(String.valueOf(selectedMethod.checkBalance))));
        } else {
            proceedButton.setLoading(true);
            final long userPaymentId = ((UserPaymentMethod) this.selectedMethod).id;
            final UserPaymentInteractor paymentInteractor = new UserPaymentInteractor();
            WalletLinkController walletLinkController = new WalletLinkController((BaseActivity) context);
            final UserPaymentUtility paymentUtility = new UserPaymentUtility(paymentInteractor, walletLinkController);
            paymentUtility.loadBalance(userPaymentId, new UserPaymentUtility.PaymentListener() {
                @Override
                public void onPaymentCompleted(final IUserPaymentMethod method) {
                    // The activity may be gone by the time the callback arrives, and in that case
                    // its views are left untouched.
                    if (activity.isFinishingOrDestroyed()) {
                        return;
                    }
                    proceedButton.setLoading(false);
                    if (method.isVerified) {
                        walletAmountView.setVisibility(View.VISIBLE);
                        walletAmountView.setText(String.format(activity.getString(R.string.wallet_amount),
                                StringUtils4.prependCurrency(String.valueOf(method.checkBalance))));
                        // Marks the returned method connected and swaps it into paymentMethods,
                        // then copies the balance onto selectedMethod only while the ids still
                        // match, since the selection may have changed during the load.
                        method.isConnected = true;
                        paymentUtility.replaceMethod(method, paymentMethods);
                        if (PaymentOptionsView.this.selectedMethod instanceof UserPaymentMethod &&
                                ((UserPaymentMethod) PaymentOptionsView.this.selectedMethod).id == method.id) {
                            ((UserPaymentMethod) PaymentOptionsView.this.selectedMethod).checkBalance = method.checkBalance;
                        }
                    }
                }

                @Override
                public void onPaymentCancelListener() {
                    if (activity.isFinishingOrDestroyed()) {
                        return;
                    }
                    // Cancelling ends the loading state and records the balance as received.
                    selectedMethod.setBalanceReceived(true);
                    proceedButton.setLoading(false);
                }
            });
        }
    }

    /**
     * Shows the full payable amount struck through only when it differs from the prepay amount.
     * The struck range passed runs from the symbol length (1 when the symbol is empty) to one
     * before the end of the text.
     */
    public final void applySlicedAmount(final View view) {
        if (booking.getPrePayAmount() != booking.payableAmount) {
            final TextView priceTextView = view.findViewById(R.id.sliced_amount);
            final String upperPriceText = context.getString(R.string.sliced_price, currencySymbol, booking.payableAmount);
            priceTextView.setVisibility(View.VISIBLE);
            AppUtils2
                    .strikeThrough(priceTextView,
                            upperPriceText,
                            TextUtils.isEmpty(currencySymbol) ? 1 : currencySymbol.length(),
                            upperPriceText.length() - 1);
        }
    }

    /**
     * Logs the tap with the current method name, or an empty label when nothing is selected, then
     * switches to the full grid.
     */
    public View.OnClickListener moreOptionsClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GaEventTracker.sendEventWithLabel(
                            analyticsSource, "More Payment Options",
                            selectedMethod != null ? selectedMethod.getName() : "");
                    buildFullOptionsLayout();
                }
            };

    public final void submitSelection() {
        // Reports the selection as completed, passing the key stored at this moment.
        selectionListener.onPaymentMethodSelected(selectedMethod, true, AppPreferences.getLastPaymentMethodKey());

    }

    /**
     * completed is true from the preferred layout's proceed action and false from a direct grid
     * choice.
     */
    public interface PaymentMethodSelectionListener {
        void onPaymentMethodSelected(PaymentMode2 paymentMode,
                                     boolean completed,
                                     String previousPaymentMethodKey);
    }

}
