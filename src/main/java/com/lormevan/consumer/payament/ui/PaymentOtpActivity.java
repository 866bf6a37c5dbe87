/*
 * Shows the payment OTP entry screen and hands each user action to a lazily built presenter, which
 * calls back through PaymentOtpView. onCreate inflates the layout, looks up the views in
 * initViews, then starts the presenter. The PaymentOtpView callbacks bindViewModel and
 * setResendTimer fill the screen and run the resend countdown. The countdown runs in an
 * OtpCountdownTimer that reads timeOutView and resendView through the static getters, and the
 * countDownTimer field is cancelled on restart and on destroy. Back presses, results for request
 * 1034, and clicks on resend, submit and redirect are all forwarded to the presenter.
 */
package com.lormevan.consumer.payament.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.payament.presenter.PaymentOtpPresenter;
import com.lormevan.consumer.payament.viewmodel.PaymentOtpPageViewModel;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PaymentOtpIntentData;
import unnamed.PaymentOtpContract;
import unnamed.PaymentOtpView;
import unnamed.PaymentResultHandler;
import unnamed.ResourceUtils;
import unnamed.SimpleTextWatcher;
import kotlin.Unit;

/**
 * Every view field is nullable, and each use null-checks it, because the fields are only assigned
 * in initViews.
 */
public final class PaymentOtpActivity extends BaseActivity implements PaymentOtpView,
        View.OnClickListener {

    @Nullable public OyoTextView otpDataView;
    @Nullable public OyoTextView phoneNumberView;
    @Nullable public OyoEditText otpEditText;
    @Nullable public OyoTextView timeOutView;
    @Nullable public OyoTextView resendView;
    @Nullable public OyoTextView submitView;
    @Nullable public OyoTextView completeTitleView;
    @Nullable public OyoTextView redirectToBankView;

    /**
     * Holds the running resend countdown so that a later setResendTimer call or onDestroy can
     * cancel it.
     */
    @Nullable public CountDownTimer countDownTimer;

    /**
     * Kept so that a repeat bindViewModel can remove the previous watcher before adding a new one,
     * leaving only one watcher on the field.
     */
    @Nullable private SimpleTextWatcher otpTextWatcher;

    /**
     * The presenter is built on the first getPresenter call, from the activity's intent.
     */
    public final Lazy presenter$delegate = LazyKt.lazy(new PresenterInitializer());

    public final void initViews() {
        initOyoToolbar();
        setToolbarTitleText(context.getString(R.string.payment_authentication));

        if (oyoToolbar != null) {
            // The toolbar back arrow goes through onBackPressed, so it is handled by the presenter
            // like the system back key.
            oyoToolbar.setNavigationClickListener(() -> navigateBack(this));
        }

        this.otpDataView = findViewById(R.id.tv_otp_data);
        this.phoneNumberView = findViewById(R.id.tv_phone_number);
        this.otpEditText = findViewById(R.id.ed_enter_otp);
        this.timeOutView = findViewById(R.id.tv_time_out);
        this.resendView = findViewById(R.id.tv_resend_title);
        this.submitView = findViewById(R.id.tv_submit_btn);
        this.completeTitleView = findViewById(R.id.tv_complete_transaction_title);
        this.redirectToBankView = findViewById(R.id.tv_redirect_to_bank_btn);

        // Resend, redirect and submit all share this activity as listener, and onClick tells them
        // apart by view id.
        TextView resendViewV = this.resendView;
        if (resendViewV != null) {
            resendViewV.setOnClickListener(this);
        }

        TextView redirectToBankViewV;
        if ((redirectToBankViewV = this.redirectToBankView) != null) {
            redirectToBankViewV.setOnClickListener(this);
        }

        TextView submitViewV;
        if ((submitViewV = this.submitView) != null) {
            submitViewV.setOnClickListener(this);
        }
    }

    /**
     * Any typed OTP is cleared first. With show true, the resend and time-out views are shown,
     * resend is disabled until the countdown finishes, and a new timer of duration seconds starts.
     * With show false, both views are hidden and the timer is cancelled.
     */
    @Override
    public void setResendTimer(int duration, boolean show) {
        OyoEditText editTextV;
        if ((editTextV = otpEditText) != null) {
            editTextV.setText("");
        }

        if (show) {
            TextView resendViewV;
            if ((resendViewV = this.resendView) != null) {
                resendViewV.setVisibility(View.VISIBLE);
            }

            TextView timeOutViewV;
            if ((timeOutViewV = this.timeOutView) != null) {
                timeOutViewV.setVisibility(View.VISIBLE);
            }

            TextView resendViewVA;
            if ((resendViewVA = this.resendView) != null) {
                resendViewVA.setEnabled(false);
            }

            // A timer from an earlier call is cancelled before the new one starts.
            if (this.countDownTimer != null) {
                this.countDownTimer.cancel();
            }
            IntRef intRef = new IntRef();
            // duration is in seconds, so 30 becomes 30000 ms. The new IntRef starts the label
            // state at 0 instead of carrying over the previous timer's last second.
            CountDownTimer c = new OtpCountdownTimer(
                    intRef,
                    this,
                    (long) (duration * 1000));
            this.countDownTimer = c;
            c.start();
        } else {
            TextView resendViewV;
            if ((resendViewV = this.resendView) != null) {
                resendViewV.setVisibility(View.GONE);
            }

            TextView timeOutViewV;
            if ((timeOutViewV = this.timeOutView) != null) {
                timeOutViewV.setVisibility(View.GONE);
            }

            CountDownTimer countDownTimer;
            if ((countDownTimer = this.countDownTimer) != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Fills the labels from the view model and starts the resend countdown. It then sets a length
     * limit and installs a watcher that colors the submit button by how much has been typed.
     */
    @Override
    public void bindViewModel(@NotNull final PaymentOtpPageViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "vm");

        TextView otpDataViewV;
        if ((otpDataViewV = this.otpDataView) != null) {
            otpDataViewV.setText(viewModel.h());
        }

        TextView phoneNumberViewV;
        if ((phoneNumberViewV = this.phoneNumberView) != null) {
            phoneNumberViewV.setText(viewModel.e());
        }

        OyoEditText otpEditTextV;
        if ((otpEditTextV = this.otpEditText) != null) {
            otpEditTextV.setHint(viewModel.d());
        }

        TextView resendViewV;
        if ((resendViewV = this.resendView) != null) {
            resendViewV.setText(viewModel.f());
        }

        TextView completeTitleViewV;
        if ((completeTitleViewV = this.completeTitleView) != null) {
            completeTitleViewV.setText(viewModel.b());
        }

        TextView redirectToBankViewV;
        if ((redirectToBankViewV = this.redirectToBankView) != null) {
            redirectToBankViewV.setText(viewModel.a());
        }

        // Starting the countdown here also clears the OTP field, because setResendTimer always
        // empties it.
        setResendTimer(viewModel.g(), true);

        OyoEditText otpEditTextVL;
        if ((otpEditTextVL = this.otpEditText) != null) {
            // Caps input at the view model's length while keeping the filters already on the
            // field. The same value later decides when submit turns green.
            otpEditTextVL.setFilters(AppUtils.appendIfAbsent(
                    otpEditTextVL.getFilters(),
                    new InputFilter.LengthFilter(viewModel.c())));
        }

        OyoTextView submitViewV;
        if ((submitViewV = this.submitView) != null) {
            // Submit starts in line_end, the color it keeps until the input reaches full length.
            submitViewV.setSheetColor(ResourceUtils.getColor(R.color.line_end));
        }

        OyoEditText otpEditTextVA;
        if ((otpEditTextVA = this.otpEditText) != null) {
            if (this.otpTextWatcher != null) {
                otpEditTextVA.removeTextChangedListener(this.otpTextWatcher);
            }
            otpEditTextVA.addTextChangedListener(this.otpTextWatcher = new SimpleTextWatcher() {
                public void afterTextChanged(@Nullable Editable s) {
                    OyoEditText editTextV;
                    if ((editTextV = otpEditText) != null) {
                        // Every edit clears the field's activated state.
                        editTextV.setActivated(false);
                    }

                    // Stays null when there is no text, so the submit button falls back to the default color
                    Unit letResult;
                    if ((s) == null) {
                        letResult = null;
                    } else {
                        letResult = Unit.INSTANCE;
                        int length = s.length();
                        OyoTextView submitViewV;
                        if ((submitViewV = submitView) != null) {
                            // Green only when the length exactly equals the limit. With a limit of
                            // 6, five digits keep line_end and six turn it green.
                            submitViewV.setSheetColor(ResourceUtils.getColor(
                                    (length == viewModel.c()) ? R.color.payment_button_green : R.color.line_end));
                        }

                        // setLetterSpacing exists only from API 21. Spacing widens to 1.5 once
                        // there are two or more characters and goes back to 0 for one or none.
                        if (Build.VERSION.SDK_INT >= 21) {
                            if (length > 1) {
                                if ((editTextV = otpEditText) != null) {
                                    editTextV.setLetterSpacing(1.5f);
                                }
                            } else {
                                if ((editTextV = otpEditText) != null) {
                                    editTextV.setLetterSpacing((float) 0);
                                }
                            }
                        }
                    }

                    if ((letResult) == null) {
                        OyoTextView submitViewV;
                        if ((submitViewV = submitView) != null) {
                            submitViewV.setSheetColor(ResourceUtils.getColor(R.color.line_end));
                        }
                    }
                }
            });
        }
    }

    /**
     * These static helpers let the toolbar lambda and OtpCountdownTimer reach this activity's back
     * handling and views.
     */
    public static final void navigateBack(PaymentOtpActivity activity) {
        activity.onBackPressed();
    }

    public static final OyoEditText getOtpEditText(PaymentOtpActivity activity) {
        return activity.otpEditText;
    }

    public static final OyoTextView getResendView(PaymentOtpActivity activity) {
        return activity.resendView;
    }

    public static final OyoTextView getSubmitView(PaymentOtpActivity activity) {
        return activity.submitView;
    }

    public static final OyoTextView getTimeOutView(PaymentOtpActivity activity) {
        return activity.timeOutView;
    }

    public final PaymentOtpContract getPresenter() {
        Lazy delegate = this.presenter$delegate;
        // The first call runs PresenterInitializer, and later calls return the same instance.
        return (PaymentOtpContract) delegate.getValue();
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1034 is passed to the presenter; other results reach only the base class.
        if (requestCode == 1034) {
            getPresenter().onActivityResult(resultCode, data);
        }
    }

    /**
     * super is not called, so leaving the screen is up to the presenter.
     */
    public void onBackPressed() {
        getPresenter().onBackPressed();
    }

    /**
     * A null view or an unknown id does nothing. Submit passes the field's text, or null when the
     * field or its text is missing.
     */
    public void onClick(@Nullable View v) {
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.tv_resend_title) {
            getPresenter().resendOtp();
        } else if (viewId != null && viewId == R.id.tv_submit_btn) {
            PaymentOtpContract presenter = getPresenter();
            String otpString = (otpEditText != null
                    && otpEditText.getText() != null) ? otpEditText.getText().toString() : null;
            presenter.submitOtp(otpString);
        } else if (viewId != null && viewId == R.id.tv_redirect_to_bank_btn) {
            getPresenter().startPayment();
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_otp);
        // Views are looked up before the presenter starts, so any PaymentOtpView callback made
        // during start finds them assigned instead of null.
        initViews();
        getPresenter().start();
    }

    public void onDestroy() {
        // Cancelled so the countdown stops updating this activity's views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public String getSource() {
        return "Payment Otp Screen";
    }

    /**
     * Supplies the lazy presenter. It wraps the launching intent in PaymentOtpIntentData and
     * passes this activity as the view, plus a PaymentResultHandler bound to it. super(0) declares
     * a function of no arguments.
     */
    private final class PresenterInitializer extends Lambda<PaymentOtpPresenter> implements Function0<PaymentOtpPresenter> {
        public final PaymentOtpPresenter invoke() {
            PaymentOtpActivity paymentOtpActivity = PaymentOtpActivity.this;
            Intent intent = paymentOtpActivity.getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            PaymentOtpIntentData paymentOtpIntentData = new PaymentOtpIntentData(intent);
            PaymentOtpActivity activity = PaymentOtpActivity.this;
            return new PaymentOtpPresenter(
                    paymentOtpIntentData,
                    (PaymentOtpView) activity,
                    new PaymentResultHandler(activity));
        }

        PresenterInitializer() {
            super(0);
        }
    }
}
