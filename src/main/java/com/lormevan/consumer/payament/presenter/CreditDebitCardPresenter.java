/*
 * Drives a card-entry payment form. Each edit reaches onCardDetailsChanged, which, when the number
 * changes, takes the six-character BIN prefix, loads per-BIN length rules from CardBinManager and
 * asks PaymentInteractor for issuer details. It then validates the other fields into a numeric
 * error code and message. All state lives in one mutable PaymentCreditDebitFragmentVM that is
 * republished through viewModelStream after each change, and network callbacks update it only when
 * they answer for the current prefix. submitCardDetails runs the same validation with index 0 and,
 * if everything passes, builds the PaymentRequestData handed to the CardPaymentListener.
 */
package com.lormevan.consumer.payament.presenter;

import unnamed.AppUtils2;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.payament.interactors.PaymentInteractor;
import com.lormevan.consumer.payament.model.CardBinDetails;
import com.lormevan.consumer.payament.model.CardDetails;
import com.lormevan.consumer.payament.model.CardValidationData;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PoliciesListModel;
import com.lormevan.consumer.payament.viewmodel.PaymentCreditDebitFragmentVM;
import com.lormevan.consumer.utils.exceptions.RequestNotCancelledException;

import unnamed.AnalyticsLogger;
import unnamed.BinMatcher;
import unnamed.BinMatcherImpl;
import unnamed.CardBinManager;
import unnamed.DisplayUtils;
import unnamed.ICreditDebitCardPresenter;
import unnamed.PaymentOptionTarget;
import unnamed.PaymentRequestData;
import unnamed.PaymentView;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.Subscription;
import unnamed.ValueObserver;
import unnamed.ViewModelStream;

/**
 * Presenter for card details option.
 */

public class CreditDebitCardPresenter extends BasePresenter
    implements ICreditDebitCardPresenter, PaymentInteractor.CardListener,
    PaymentInteractor.BankListener {

  public final PaymentView paymentView;

  public final PaymentInteractor paymentInteractor;

  public final CardPaymentListener paymentListener;

  public final AnalyticsLogger analyticsLogger;

  public final PaymentCreditDebitFragmentVM viewModel;

  public final int requestCode;

  /**
   * Built in the constructor from viewModel.paymentOption.binMappings; it decides card-number
   * validity and supplies the card-number error text.
   */
  public final BinMatcher binMatcher;

  public final PaymentOptionTarget paymentOptionTarget;

  /**
   * binPrefix holds the first six characters of the last number that had at least six, or null
   * after a shorter one. cardNumber is the last number seen by onCardDetailsChanged and lets
   * unchanged numbers skip BIN work.
   */
  public String binPrefix, cardNumber;

  /**
   * Set only through setValidationData, which never leaves it null, so it is null only before the
   * first updateBinDetails call.
   */
  public CardValidationData validationData;

  public ViewModelStream<PaymentCreditDebitFragmentVM> viewModelStream = new ViewModelStream<>();


  public interface CardPaymentListener {
    void onPaymentRequested(String paymentOption, PaymentRequestData requestData,
                            PayLaterPaymentInfo payLaterPaymentInfo, PaymentOptionTarget target);

    void onPoliciesLoaded(PoliciesListModel policiesListModel);

    AnalyticsLogger getAnalyticsLogger();
  }

  /**
   * The logger is read from the listener once here, so the listener must be non-null when the
   * presenter is built.
   */
  public CreditDebitCardPresenter(PaymentView view, PaymentInteractor paymentInteractor,
                                  CardPaymentListener cardPaymentListener,
                                  PaymentCreditDebitFragmentVM viewModel, int requestCode,
                                  PaymentOptionTarget target) {
    this.paymentView = view;
    this.paymentInteractor = paymentInteractor;
    this.paymentListener = cardPaymentListener;
    this.analyticsLogger = cardPaymentListener.getAnalyticsLogger();
    this.viewModel = viewModel;
    this.requestCode = requestCode;
    this.binMatcher = new BinMatcherImpl(viewModel.paymentOption.binMappings);
    this.paymentOptionTarget = target;
  }


  @Override
  public void onPayClicked() {
    paymentView.proceedToPay();
    analyticsLogger.logPayClicked(viewModel.paymentOption.code);
  }

  @Override
  public void onCardNumberFocusChanged(boolean hasFocus, String cardNumber) {
    // Logs only when focus leaves the number field, and takes validity from the last computed
    // errorCode instead of re-checking the passed number.
    if (!hasFocus) {
      int cardNumberLength = TextUtils.isEmpty(cardNumber) ? 0 : cardNumber.length();
      boolean isCardNumberValid = viewModel.errorCode != 1;
      analyticsLogger.logCardNumberEntered(cardNumberLength, isCardNumberValid);
    }
  }

  /**
   * Refreshes BIN state first, which may start a request. A number under six characters clears
   * binPrefix and is therefore always invalid.
   */
  public final boolean isCardNumberValid(String cardNumber) {

    // Update Bank Details
    updateBinDetails(cardNumber);

    // Not Valid If No BIN Prefix
    if (TextUtils.isEmpty(binPrefix)) {
      return false;
    }

    // Match Card Number Against Validation Data
    return binMatcher.matches(cardNumber, validationData);
  }

  public final void onCardNumberEntered(String cardNumber) {
    updateBinDetails(cardNumber);
    boolean isCardNumberValid = isCardNumberValid(cardNumber);
    analyticsLogger.logCardNumberChanged(isCardNumberValid);
  }

  /**
   * Example: typing "4111112" after "411111" keeps the prefix "411111", so nothing is reloaded or
   * fetched. Changing to "5111112" loads rules for "511111", publishes, and requests issuer
   * details for that prefix.
   */
  public final void updateBinDetails(String cardNumber) {
    // With no BIN, the prefix is cleared, the rules fall back to defaults and errorMessage (where
    // onBankReceived puts the logo) is reset before publishing.
    if (StringUtils.isNullOrEmpty(cardNumber) || cardNumber.length() < 6) {
      binPrefix = null;
      setValidationData(null);
      viewModel.errorMessage = null;
      viewModelStream.publish(viewModel);
      return;
    }

    boolean shouldFetchBanks = false;

    String prefix = cardNumber.substring(0, 6);
    if (TextUtils.isEmpty(binPrefix) || !binPrefix.equals(prefix)) {
      binPrefix = prefix;
      CardValidationData data = CardBinManager.getInstance().getValidationData(binPrefix);
      setValidationData(data);
      shouldFetchBanks = true;
      viewModelStream.publish(viewModel);
    }

    if (shouldFetchBanks) {
      fetchCardBinDetails();
    }
  }

  @Override
  public Subscription observeViewModel(ValueObserver<PaymentCreditDebitFragmentVM> observer) {
    return viewModelStream.subscribe(observer);
  }

  @Override
  public void onSaveToLockerChanged(boolean isChecked) {
    if (viewModel != null) {
      viewModel.isSaveCardEnabled = isChecked;
      String paymentCode = null;

      if (viewModel.paymentOption != null) {
        paymentCode = viewModel.paymentOption.code;
      }

      analyticsLogger.logSaveToLockerToggled(isChecked, paymentCode);
    }
  }

  @Override
  public void onSecondaryActionClicked() {
    paymentView.openSecondaryAction();
    analyticsLogger.logSecondaryActionClicked(viewModel.paymentOption.code);
  }


  @Override
  public void start() {
    super.start();
    viewModelStream.publish(viewModel);
  }

  /**
   * With requestCode 1002 a single call returns type and image to onCardBinDetailsReceived.
   * Otherwise card details arrive first, and onCardDetailsReceived chains a bank-details request.
   */
  public final void fetchCardBinDetails() {
    if (requestCode == 1002) {
      paymentInteractor.fetchCardBinDetails(binPrefix, this);
    } else {
      paymentInteractor.fetchCardDetails(binPrefix, this);
    }
  }

  @Override
  public void onCardDetailsChanged(String cardNumber, String cardHolderName, String expiryDate,
                                   String cvv, int currentIndex, PayLaterPaymentInfo payLaterPaymentInfo) {

    // Starts from the previous result, so an unchanged number keeps its earlier validity without
    // rerunning BIN matching.
    boolean isCardNumberInvalid = viewModel.errorCode == 1;

    // Is New CardNumber Entered
    if (StringUtils.isNullOrEmpty(this.cardNumber) || !this.cardNumber.equals(cardNumber)) {
      // Card Number Changed
      this.onCardNumberEntered(cardNumber);
      // Stored after onCardNumberEntered, so a later call with the same number skips this block.
      this.cardNumber = cardNumber;
      isCardNumberInvalid = !isCardNumberValid(cardNumber);
    }

    // Error Code - Card Number
    int errorCode = isCardNumberInvalid ? 1
        : validatePayment(cardHolderName, expiryDate, cvv, payLaterPaymentInfo);

    // currentIndex limits which field's error may be shown; submit passes 0 so any of them can
    // appear.
    String errorMessage = getValidationError(cardNumber, currentIndex, errorCode, cvv, expiryDate);

    viewModel.errorText = errorMessage;
    // isCardSaveChecked is true exactly when a message is shown, and isScanCardEnabled only when
    // every field passes.
    viewModel.isCardSaveChecked = !TextUtils.isEmpty(errorMessage);
    viewModel.isScanCardEnabled = errorCode == 0;
    viewModel.errorCode = errorCode;
    viewModelStream.publish(viewModel);
  }

  @Override
  public void submitCardDetails(String cardNumber, String holderName, String expiryDate,
                                String cvv, PayLaterPaymentInfo payLaterPaymentInfo) {

    onCardDetailsChanged(cardNumber, holderName, expiryDate, cvv,
        0, payLaterPaymentInfo);

    boolean validationError = viewModel.errorCode != 0;

    if (validationError) {
      analyticsLogger.logCardValidationFailed(viewModel.paymentOption.code);
      return;
    }

    // Validate CardExpiry for PayLater
    if (!PayLaterPaymentInfo.Companion.datesValidForPayment(expiryDate,
        viewModel.cardAlias, "MM/yy", payLaterPaymentInfo)) {
      analyticsLogger.logInvalidExpiryDate();
      paymentView.showInvalidExpiryDateError();
      return;
    }

    // Split Expiry Date
    String[] dateParams = expiryDate.split("/");

    // Params Requested
    PaymentRequestData requestData = new PaymentRequestData();
    // The expiry is split on "/" as MM/yy, so element 0 is the month and element 1 the year. This
    // relies on the date having passed validation above so that both parts exist.
    requestData.put("card_number", cardNumber);
    requestData.put("card_security_code", cvv);
    requestData.put("card_exp_month", dateParams[0]);
    requestData.put("card_exp_year", dateParams[1]);
    requestData.put("name_on_card", holderName);
    requestData.put("save_to_locker", Boolean.valueOf(viewModel.isSaveCardEnabled));

    String paymentCode = viewModel.paymentOption.code;

    // The card type from a BIN or card-details response overrides the option code: "credit" in any
    // case becomes "CC", "debit" becomes "DC", and anything else keeps the option's own code.
    if (!TextUtils.isEmpty(viewModel.tokenId)) {
      if (viewModel.tokenId.equalsIgnoreCase("CREDIT")) {
        paymentCode = "CC";
      } else if (viewModel.tokenId.equalsIgnoreCase("DEBIT")) {
        paymentCode = "DC";
      }
    }

    // Request Payment
    if (paymentListener != null) {
      paymentListener.onPaymentRequested(paymentCode, requestData,
          payLaterPaymentInfo, paymentOptionTarget);
      analyticsLogger.logPaymentRequested(viewModel.paymentOption.code);
    }
  }


  /**
   * An error shows only once the user is past the failing field or submitting (index 0). Example:
   * errorCode 3 while on expiry (index 3) gives null, but at index 4, or 0 on submit, the expiry
   * message appears.
   */
  public final String getValidationError(String cardNumber, int currentIndex,
                                         int errorCode, String cvv, String expiry) {
    String errorMessage = null;

    // A bad number is reported while typing it only from six characters on, so "4111" at index 1
    // gives null. At any other index, any length is reported.
    if (errorCode == 1
        && (currentIndex != 1 || cardNumber.length() >= 6)) {
      errorMessage = binMatcher.getErrorMessage(cardNumber,
          currentIndex == 1);
    } else if (errorCode == 2
        && (currentIndex > 2 || currentIndex == 0)) {
      errorMessage = ResourceUtils.getString(R.string.msg_error_card_holder_name);
    } else if (errorCode == 3
        && currentIndex != 3
        && (currentIndex > 3 || currentIndex == 0 ||
        !TextUtils.isEmpty(expiry))) {
      // Expiry and CVV errors also show on an earlier field once that field holds text, but never
      // while it is the current one.
      errorMessage = ResourceUtils.getString(R.string.msg_error_card_expiry_date);
    } else if (errorCode == 4
        && currentIndex != 4
        && (currentIndex > 4 || currentIndex == 0 ||
        !TextUtils.isEmpty(cvv))) {
      errorMessage = ResourceUtils.getString(R.string.msg_error_card_cvv_number);
    }

    return errorMessage;
  }

  /**
   * Fills missing length rules with defaults on the object passed in, and derives the view's
   * maximum input lengths from the arrays. Null data becomes a fresh CardValidationData with
   * defaults.
   */
  public void setValidationData(CardValidationData data) {
    validationData = data;
    if (validationData == null) {
      validationData = new CardValidationData();
    }

    if (validationData.validLength == null || validationData.validLength.length == 0) {
      validationData.validLength = CardValidationData.DEFAULT_CARD_NUM_LENGTHS;
    }

    if (validationData.cvvLength == null || validationData.cvvLength.length == 0) {
      validationData.cvvLength = CardValidationData.DEFAULT_CVV_LENGTHS;
    }

    viewModel.cardNumberLength = AppUtils2.maxOfArray(validationData.validLength);
    viewModel.cvvLength = AppUtils2.maxOfArray(validationData.cvvLength);

  }


  /**
   * Validates the card details.
   *
   * @param cardHolder          name of the card holder
   * @param date                card expiry date
   * @param cvv                 cvv number of the card
   * @param payLaterPaymentInfo pay later details used to check the expiry date
   * @return 0 if card details are valid else return +ive integer error code
   */
  public final int validatePayment(String cardHolder, String date, String cvv,
                                   PayLaterPaymentInfo payLaterPaymentInfo) {

    // Checks run in order and the first failure decides the code, so a bad name plus a bad CVV
    // gives 2. The expiry must pass both the format check and the PayLater date rule, and each
    // failure logs an analytics event on every edit while it stays invalid.
    if (validationData == null) {
      return 1;
    } else if (!validationData.isHolderNameValid(cardHolder)) {
      return 2;
    } else if (!validationData.isExpiryDateValid(date) ||
        !PayLaterPaymentInfo.Companion.datesValidForPayment(date, viewModel.cardAlias,
            "MM/yy", payLaterPaymentInfo)) {
      analyticsLogger.logInvalidExpiryDate();
      return 3;
    } else if (!validationData.isValidCVV(cvv)) {
      return 4;
    }
    return 0;
  }

  @Override
  public void onCardDetailsReceived(String cardNumber, CardDetails cardDetails) {
    if (!TextUtils.isEmpty(binPrefix) && !TextUtils.isEmpty(cardNumber) && cardDetails != null) {
      // Only a response whose key equals the current prefix applies: it stores the card type and
      // chains a bank lookup. A response for an older prefix is only logged.
      if (cardNumber.equals(binPrefix)) {
        viewModel.tokenId = cardDetails.type;
        paymentInteractor.fetchBankDetails(binPrefix, cardDetails.bank, this);
      } else {
        analyticsLogger.logError("Card number request not cancelled");
      }
    }
  }

  @Override
  public void onCardBinDetailsReceived(String cardNumber, CardBinDetails cardBinDetails) {
    if (StringUtils.isNullOrEmpty(binPrefix) || StringUtils.isNullOrEmpty(cardNumber)
        || cardBinDetails == null) {
      return;
    }

    // Same prefix check as onCardDetailsReceived. A match stores the type and the card image URL
    // and publishes; a mismatch logs a RequestNotCancelledException.
    if (cardNumber.equals(binPrefix)) {
      viewModel.tokenId = cardBinDetails.getType();
      viewModel.cardToken = cardBinDetails.getImageUrl();
      viewModelStream.publish(viewModel);
    } else {
      analyticsLogger.logException(
          new RequestNotCancelledException("Card Bin Details Request Not Cancelled"));
    }
  }

  @Override
  public void onBankReceived(String cardNumber, Bank bank) {
    if (!TextUtils.isEmpty(binPrefix) && !TextUtils.isEmpty(cardNumber) && bank != null) {
      if (cardNumber.equals(binPrefix)) {
        // The bank's logo goes into errorMessage, the same field that updateBinDetails and
        // onError2 clear.
        viewModel.errorMessage = bank.logo;
        viewModelStream.publish(viewModel);
      } else {
        analyticsLogger.logError("Bank details request not cancelled");
      }
    }
  }

  @Override
  public void onError2(int errorType, VolleyError error) {
    // Card Bank Details - Error
    if (errorType == 105) {
      // Only error type 105 is handled, clearing the logo set by onBankReceived. Other types leave
      // the view model unchanged.
      viewModel.errorMessage = null;
      viewModelStream.publish(viewModel);
    }
  }
}
