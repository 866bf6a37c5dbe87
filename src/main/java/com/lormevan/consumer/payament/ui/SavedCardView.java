/*
 * Displays one saved payment card: the bank, card type, number and holder name, a CVV field, a
 * delete icon and a Pay Now button. setData binds a card and sets the CVV length cap. Every CVV
 * edit re-checks whether the entered length is one the card allows and enables Pay Now
 * accordingly. Taps on delete, the CVV field and Pay Now are forwarded to the presenter with the
 * card id. Click handling reads data whenever a presenter is set, so setData must have supplied a
 * card before any click arrives.
 */
package com.lormevan.consumer.payament.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils2;
import unnamed.MapMarkerDrawable;
import unnamed.PaymentCard;
import unnamed.SavedCardPresenter;

public class SavedCardView extends OyoLinearLayout implements View.OnClickListener {
  public OyoTextView payNowButton;
  public SimpleIconView deleteIcon;
  public OyoTextView numberView;
  public OyoTextView userNameView;
  public OyoTextView cardTypeView;
  public TextView bankNameView;
  public OyoEditText cvvEditText;

  // This will point to the actual card data that was set and not a copy of that data.
  public PaymentCard data;
  /**
   * Optional; while it is null, every click in onClick is ignored.
   */
  public SavedCardPresenter presenter;

  public SavedCardView(Context context) {
    this(context, null);
  }

  public SavedCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SavedCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.initViews(context);
  }

  public final void initViews(Context context) {
    setOrientation(VERTICAL);
    LayoutInflater.from(context).inflate(R.layout.payment_saved_card_layout, this, true);
    AppUtils2.setBackgroundCompat(this, new MapMarkerDrawable(getContext()));


    deleteIcon = (SimpleIconView) findViewById(R.id.pm_saved_card_del_ic);
    deleteIcon.setOnClickListener(this);
    bankNameView = (TextView) findViewById(R.id.pm_saved_card_bank_name);
    cardTypeView = (OyoTextView) findViewById(R.id.pm_saved_card_card_type_tv);
    numberView = (OyoTextView) findViewById(R.id.pm_saved_card_number_tv);
    userNameView = (OyoTextView) findViewById(R.id.pm_saved_card_user_name_tv);
    cvvEditText = (OyoEditText) findViewById(R.id.pm_saved_card_cvv_et);
    // Every CVV edit re-evaluates the Pay Now state through updatePayEnabled.
    cvvEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        updatePayEnabled(s.toString());
      }
    });
    cvvEditText.setOnClickListener(this);
    cvvEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing the keyboard's Done action is treated as a Pay Now tap while that button is
        // enabled, and the event is consumed; other actions fall through.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          if (payNowButton.isEnabled()) {
            payNowButton.performClick();
          }
          return true;
        }
        return false;
      }
    });
    payNowButton = (OyoTextView) findViewById(R.id.pm_saved_card_pay_now_btn);
    payNowButton.setOnClickListener(this);
    // No card is set during construction, so data is null here and the button starts enabled.
    updatePayEnabled(cvvEditText.getText().toString());
  }

  /**
   * Allowed lengths of {3, 4} disable the button for "12" and enable it for "123". When no allowed
   * lengths are given, any length, even zero, leaves it enabled.
   */
  public final void updatePayEnabled(String s) {
    int length = s != null ? s.length() : 0;
    // Enabled unless allowed CVV lengths are given and none of them matches
    boolean isEnabled = true;
    if (data != null && !AppUtils2.isEmpty(data.cvvLengths)) {
      isEnabled = false;
      for (int value : data.cvvLengths) {
        if (length == value) {
          isEnabled = true;
          break;
        }
      }
    }
    payNowButton.setEnabled(isEnabled);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.pm_saved_card_del_ic:
        if (presenter != null) {
          presenter.onDeleteCard(data.cardId);
        }
        break;

      case R.id.pm_saved_card_pay_now_btn:
        //fire action to submit data
        if (presenter != null) {
          // The typed CVV is written into the card object the caller passed to setData, not into a
          // copy, then sent to the presenter with the card id.
          data.cvv = cvvEditText.getText().toString();
          presenter.onPayNowClick(data.cardId, data.cvv, null, null);
        }
        break;

      case R.id.pm_saved_card_cvv_et:
        if (presenter != null) {
          presenter.onCvvClick(data.cardId);
        }
        break;
    }
  }

  //Set the data
  public void setData(PaymentCard data) {
    // A null card is ignored, and the previously bound card and its texts stay in place.
    if (data == null) {
      return;
    }
    this.data = data;
    deleteIcon.setVisibility(data.hideDeleteIcon ? View.GONE : View.VISIBLE);
    numberView.setText(data.cardNumber);
    userNameView.setText(data.userName);
    // Without a bank name, the card type is shown in the bank slot and cardTypeView is not
    // updated, so on a reused view it keeps its earlier text.
    if (TextUtils.isEmpty(data.bankName)) {
      bankNameView.setText(data.cardType);
    } else {
      bankNameView.setText(data.bankName);
      cardTypeView.setText(data.cardType);
    }
    // The length filter caps typing at maxCvvLength. The pay state is then evaluated as if the CVV
    // were empty, so a card with allowed lengths starts with Pay Now disabled.
    cvvEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(data.maxCvvLength)});
    updatePayEnabled("");
  }

  public void setPresenter(SavedCardPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public int getDefaultStyleResource() {
    return R.style.PaymentCardStyle;
  }
}
