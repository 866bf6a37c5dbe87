/*
 * Collects a credit card number, expiry date and CVV and submits them to add money to a stored
 * user payment method, with a switch to a netbanking screen. A pay tap fetches a remote script and
 * takes as key the text between its first and last single quote. The form is then validated and
 * the card info posted to the payment-method endpoint. Each card field of the returned "query"
 * object is replaced with its value encoded against the key by encodeWithKey. The whole response
 * goes to UserPaymentUtility.addToWallet. The payButton loading state guards against double
 * submission and is cleared on every end of the chain.
 */
package com.lormevan.consumer.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.PaymentVisaNetbankingListActivity;
import com.lormevan.consumer.api.model.CardInfo;
import com.lormevan.consumer.payament.utility.UserPaymentUtility;
import com.lormevan.consumer.ui.view.CustomDateEditLayout;
import com.lormevan.consumer.ui.view.CustomEditTextLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.ResponseListener;
import unnamed.PaymentNavigator;
import unnamed.ApiQueryBuilder;
import unnamed.ErrorLogger;
import com.google.gson.JsonObject;
import unnamed.ApiRequests;
import unnamed.ApiHeaders;
import unnamed.PaymentInteractor;
import unnamed.AppUtils2;

public class CreditDetailsLayout extends LinearLayout {

    /**
     * Must be a BaseActivity for the API calls and an Activity for startActivityForResult; the
     * casts throw otherwise.
     */
    public Context context;
    public EditText cvvInput;
    public EditText cardNumberInput;
    public OyoTextView payButton;
    public CustomEditTextLayout cardNumberLayout;
    public CustomDateEditLayout expiryDateLayout;
    public ImageView cardImage;
    public long userPaymentMethodId;
    public double amount;
    /**
     * Filled by getEncryptionKey before submitPayment runs; encodeWithKey depends on it.
     */
    public String encryptionKey;
    public View netbankingButton;
    public LayoutInflater inflater;

    public CreditDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreditDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /** The payment method to top up and the amount the payment needs. */
    public void setTopUpDetails(long userPaymentMethodId, double amount) {
        this.userPaymentMethodId = userPaymentMethodId;
        this.amount = amount;
    }

    public final void setUpListeners() {
        payButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A request already in flight ignores further taps.
                if (payButton.isLoading()) {
                    return;
                }
                getEncryptionKey();
            }
        });

        // Card numbers are capped at 16 characters; validateInput accepts 15 or 16.
        cardNumberInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(16)
        });

        cvvInput.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(3)
        });

        cardNumberLayout.setTextWatcher(new CustomEditTextLayout.TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the brand icon on every keystroke from the first two digits.
                cardImage.setImageResource(getCardBrandIcon(s.toString()));
            }
        });

        netbankingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startNetbankingActivity();
            }
        });
    }

    private void getEncryptionKey() {
        final BaseActivity baseActivity = (BaseActivity) context;
        payButton.setLoading(true);
        ApiRequests.getWithParams(String.class, "https://api.zaakpay.com/zaakpay.js?random=40", new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                if (baseActivity == null || baseActivity.isFinishingOrDestroyed())
                    return;

                // the key is the text between the first and the last single quote
                response = response.substring(response.indexOf("'") + 1, response.lastIndexOf("'"));

                encryptionKey = response;
                // The form is validated only after the key arrives, inside submitPayment.
                submitPayment();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (baseActivity == null || baseActivity.isFinishingOrDestroyed())
                    return;

                ErrorLogger.logError(error);
                // Clears loading so the user can retry after a failed key fetch.
                payButton.setLoading(false);
            }
        }, ApiHeaders.getUserAgentHeaders(),
                baseActivity.getScreenId());
    }

    /**
     * Picks the brand drawable from the two-digit prefix: "4111" gives 41, which is Visa; "5500"
     * gives 55, MasterCard; "34" or "37" give American Express. Shorter input keeps prefix 0 and
     * yields the default card. Non-digit characters in the first two positions make
     * Integer.valueOf throw NumberFormatException.
     */
    public final int getCardBrandIcon(String s) {
        int prefix = 0;
        if (s.length() >= 2)
            prefix = Integer.valueOf(s.substring(0, 2));

        if (prefix >= 40 && prefix <= 49)
            return R.drawable.visa;
        else if (prefix >= 50 && prefix <= 59)
            return R.drawable.master_card;
        else if (prefix == 34 || prefix == 37)
            return R.drawable.american_express;

        return R.drawable.default_card;
    }

    /**
     * Request body for the payment-method call: the top-up amount, a fixed redirect address and
     * the "recharge" update type.
     */
    public final CardInfo buildCardInfo() {
        CardInfo cardInfo = new CardInfo();
        cardInfo.amount = amount;
        cardInfo.redirectUrl = "https://www.hotelbooking.example/booking-paid";
        cardInfo.update = "recharge";
        return cardInfo;
    }

    public final void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflated without attaching, then added explicitly by addView below.
        View view = inflater.inflate(R.layout.credit_details_layout, this, false);
        cardNumberLayout = (CustomEditTextLayout) view.findViewById(R.id.custom_edit_card_number);
        expiryDateLayout = (CustomDateEditLayout) view.findViewById(R.id.expiration_date);
        CustomEditTextLayout cvvLayout = (CustomEditTextLayout) view.findViewById(R.id.cvv);
        payButton = (OyoTextView) view.findViewById(R.id.make_payment_button);
        cardImage = (ImageView) view.findViewById(R.id.iv_card_image);
        netbankingButton = view.findViewById(R.id.tv_pay_via_netbanking);

        cardNumberInput = cardNumberLayout.getInputView();
        cvvInput = cvvLayout.getInputView();

        addView(view);
        // Listeners are set last because they use the views found above.
        setUpListeners();
    }

    /**
     * Checks card length first and expiry second, so only the first failing rule is shown in a
     * toast. The CVV is not checked here.
     */
    public final boolean validateInput() {
        String errorMessage = null;
        if (cardNumberInput.getText().toString().length() < 15)
            errorMessage = context.getString(R.string.valid_card_number);
        else if (expiryDateLayout.isExpired())
            errorMessage = context.getString(R.string.valid_expiry_date);

        if (!TextUtils.isEmpty(errorMessage)) {
            AppUtils2.showToast(errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Encodes each character as the decimal sum of its code and the key character at the same
     * position modulo the key length, each followed by a comma. For example, with a key whose
     * first character is 'a' (97), the input "A" (65) becomes "162,". Summing two chars gives an
     * int, so digits are appended rather than a character.
     */
    public String encodeWithKey(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i) + encryptionKey.charAt(i % encryptionKey.length()));
            sb.append(",");
        }
        return sb.toString();
    }

    public final void submitPayment() {
        if (!validateInput()) {
            // Loading was set by the pay tap; it must be cleared here or the button stays stuck.
            payButton.setLoading(false);
            return;
        }
        final BaseActivity baseActivity = (BaseActivity) context;
        payButton.setLoading(true);
        String url = ApiQueryBuilder.userPaymentMethodByIdQuery(userPaymentMethodId);
        ApiRequests.postModel(JsonObject.class, url,
                new ResponseListener<JsonObject>() {
                    @Override
                    public void onResponse(JsonObject data) {
                        if (baseActivity.isFinishingOrDestroyed())
                            return;
                        String[] dateValues = expiryDateLayout.getExpiryDateValues();
                        // Card fields are added only when the response has a "query" object;
                        // otherwise the response is passed on unchanged.
                        if (data.has("query")) {
                            JsonObject postQueryObject = data.getAsJsonObject("query");
                            postQueryObject.addProperty("ccnumber", encodeWithKey(cardNumberInput.getText().toString()));
                            postQueryObject.addProperty("cvv", encodeWithKey(cvvInput.getText().toString()));
                            postQueryObject.addProperty("expmonth", encodeWithKey(dateValues[0]));
                            // The two-digit year from the date layout gets "20" prefixed to form a
                            // four-digit year before encoding.
                            postQueryObject.addProperty("expyear", encodeWithKey("20" + dateValues[1]));
                            postQueryObject.addProperty("paymenttype", "CC");
                        }

                        PaymentInteractor paymentInteractor = new PaymentInteractor();
                        PaymentNavigator paymentNavigator = new PaymentNavigator(baseActivity);
                        UserPaymentUtility paymentUtility = new UserPaymentUtility(paymentInteractor, paymentNavigator);
                        // The whole response, including the encoded query fields, is passed on as
                        // a JSON string.
                        paymentUtility.addToWallet(data.toString(), userPaymentMethodId);
                        payButton.setLoading(false);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (baseActivity.isFinishingOrDestroyed())
                            return;
                        ErrorLogger.logError(error);
                        payButton.setLoading(false);
                    }
                }, buildCardInfo(), baseActivity.getScreenId());
    }

    /**
     * set user payment card details
     */
    public void setPaymentDetails(long userPaymentMethodId, double amount) {
        this.userPaymentMethodId = userPaymentMethodId;
        this.amount = amount;
    }

    public final void startNetbankingActivity() {
        Intent intent = new Intent(context, PaymentVisaNetbankingListActivity.class);
        intent.putExtra("user_payment_method_id", userPaymentMethodId);
        intent.putExtra("amount_to_be_paid", amount);
        ((Activity) context).startActivityForResult(intent, 1008);
    }
}
