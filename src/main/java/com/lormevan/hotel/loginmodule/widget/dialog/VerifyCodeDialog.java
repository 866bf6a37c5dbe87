/*
 * Full-screen modal dialog that asks for a picture verification code before an OTP is requested
 * for the phone number typed in the owning LoginActivity. The caller sets encodedImage and then
 * shows the dialog, which decodes that string into the picture. Submitting sends the typed code
 * with the activity's phone data. On success it records userStatus and hands control back to the
 * activity. On failure it flags the error and fetches a fresh picture. Tapping the picture also
 * fetches a new one, and if none is needed it sends the OTP request directly. Clicks go through a
 * throttling wrapper before handleClick dispatches them by view id.
 */
package com.lormevan.hotel.loginmodule.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lormevan.hotel.loginmodule.R;
import com.lormevan.hotel.loginmodule.activity.LoginActivity;
import com.symerel.consumer.api.model.data.GenerateOtpResponse;
import com.symerel.consumer.api.model.data.GraphicVerifyCodeResponse;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ClickThrottle;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ClickClosure;
import unnamed.DeviceIdentifier;
import unnamed.LoginApiService;
import unnamed.ParamsMap;
import unnamed.SchedulerTransformer;
import unnamed.ToastHelper;

@Deprecated
@NBSInstrumented
public class VerifyCodeDialog extends Dialog implements View.OnClickListener {
    private ImageView closeIcon;
    private EditText verifyCodeInput;
    private ImageView verifyCodeImage;
    /**
     * Base64 picture shown when the views are built, so it must be assigned before the dialog is
     * first shown.
     */
    public String encodedImage;
    private View divider;
    private TextView tipsText;
    private Button submitButton;
    private LoginActivity loginActivity;

    /**
     * Stays -1 until an OTP request succeeds, then becomes 0 if the server reports the user
     * present and 1 otherwise.
     */
    public int userStatus = -1;

    public VerifyCodeDialog(Context context, int theme) {
        super(context, theme);
        // The context must be a LoginActivity, or this cast throws ClassCastException; the dialog
        // reads phone fields from it and delegates dismissal to it.
        loginActivity = (LoginActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // Back presses and outside touches are ignored, so the close icon is the only way out and
        // it goes through the activity.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_verify_code);
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(p);
        closeIcon = (ImageView) findViewById(R.id.close);
        verifyCodeInput = (EditText) findViewById(R.id.verifyCode);
        verifyCodeImage = (ImageView) findViewById(R.id.verifyCodePic);
        divider = findViewById(R.id.view);
        tipsText = (TextView) findViewById(R.id.tips);
        submitButton = (Button) findViewById(R.id.submit);
        closeIcon.setOnClickListener(this);
        verifyCodeImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // Starts in the neutral state: grey divider and hidden tips, which a 410 OTP failure later
        // turns red and visible.
        divider.setBackgroundResource(R.color.grey_EB);
        tipsText.setVisibility(View.INVISIBLE);
        verifyCodeImage.setImageBitmap(decodeBase64Image(encodedImage));
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void requestVerifyCode(final boolean sendOtp) {
        // Asks for a new picture code keyed by the device id, with fixed version and channel
        // values.
        ApiClient.create(LoginApiService.class)
                .requestBase64VerifyCode(DeviceIdentifier.getDeviceId(), "1.5.5", "ANDROID")
                .compose(SchedulerTransformer.create())
                .subscribe(new ApiCallback(loginActivity) {
                    @Override
                    public void onSuccess(Object responseData) {
                        handleVerifyCodeResponse((GraphicVerifyCodeResponse) responseData);
                    }

                    public void handleVerifyCodeResponse(GraphicVerifyCodeResponse baseResponse) {
                        // isNeed of "1" means another picture code is required, so the new image
                        // replaces the old one; any other value goes straight to requesting the
                        // OTP unless this fetch followed a failed OTP request. A null isNeed throws here.
                        if (baseResponse.isNeed.equals("1")) {
                            verifyCodeImage.setImageBitmap(decodeBase64Image(baseResponse.encoderStr));
                        } else if (sendOtp) {
                            requestOtp();
                        }
                    }

                    @Override
                    public void onFailure(String responseCode, String message, String url) {
                        super.onFailure(responseCode, message, url);
                    }
                });
    }

    private void requestOtp() {
        // Clears any error indication left by a previous failed attempt before sending again.
        divider.setBackgroundResource(R.color.grey_EB);
        tipsText.setVisibility(View.INVISIBLE);
        Map<String, String> params = new ParamsMap<>();
        params.put("appVersion", "1.5.5");
        params.put("firstChannel", "ANDROID");
        params.put("country_code", loginActivity.countryCodeText.getText().toString());
        params.put("phone", loginActivity.phoneInput.getText().toString());
        params.put("deviceToken", DeviceIdentifier.getDeviceId());
        // The code is trimmed here, while hasVerifyCode counts untrimmed characters.
        params.put("verifyCode", verifyCodeInput.getText().toString().trim());

        ApiClient.create(LoginApiService.class)
                .requestOtpCall(params)
                .compose(SchedulerTransformer.create())
                .subscribe(new ApiCallback(loginActivity) {
                    @Override
                    public void onSuccess(Object responseData) {
                        handleOtpResponse((GenerateOtpResponse) responseData);
                    }

                    public void handleOtpResponse(GenerateOtpResponse otpResponse) {
                        if (otpResponse.is_user_present) {
                            userStatus = 0;
                        } else {
                            userStatus = 1;
                        }
                        // The activity is notified of the sent OTP before it is asked to close
                        // this dialog.
                        loginActivity.onOtpSent();
                        loginActivity.dismissVerifyCodeDialog();
                    }

                    @Override
                    public void onFailure(String responseCode, String message, String url) {
                        // A 410 code is shown inline by the red divider and the tips text. Every
                        // other failure code is shown as a toast with the server message.
                        if ("410".equals(responseCode)) {
                            divider.setBackgroundResource(R.color.red);
                            tipsText.setVisibility(View.VISIBLE);
                        } else {
                            ToastHelper.getInstance().show(message);
                        }
                        // Each failure fetches a fresh picture. Passing false keeps a reply
                        // without a new picture from re-sending the OTP, which could otherwise
                        // repeat failure after failure.
                        requestVerifyCode(false);
                    }
                });
    }

    // Click handling is routed through the throttling aspect, which invokes handleClick.
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        try {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // Packs this dialog, the view and a join point for onClick into a closure; the
            // throttler decides whether it runs, and the closure leads to handleClick.
            ClickThrottle.getInstance().throttleClick(new ClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            NBSActionInstrumentation.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Filled by the static initializer below, so it is set before any instance can receive a
     * click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    private static void initJoinPoints() {
        Factory fac = new Factory("VerifyCodeDialog.java", VerifyCodeDialog.class);
        clickJoinPoint = fac.createStaticPart("method-execution", fac.makeMethodSig("1", "onClick", "com.lormevan.hotel.loginmodule.widget.dialog.VerifyCodeDialog", "android.view.View", "v", "", "void"), 181);
    }

    static {
        initJoinPoints();
    }

    /**
     * Dispatches by view id, so close, picture and submit each take their own path. Any other id
     * does nothing, but the click is still tracked.
     */
    public static final void handleClick(VerifyCodeDialog verifyCodeDialog, View view, JoinPoint jp) {
        if (R.id.close == view.getId()) {
            verifyCodeDialog.loginActivity.dismissVerifyCodeDialog();
        } else if (R.id.verifyCodePic == view.getId()) {
            verifyCodeDialog.requestVerifyCode(true);
        } else if (R.id.submit == view.getId()) {
            verifyCodeDialog.requestOtp();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns null when decoding fails, because any exception is caught and only printed. For
     * example, a string that is not Base64 makes setImageBitmap receive null.
     */
    public Bitmap decodeBase64Image(String pictureString) {
        Bitmap bitmap = null;
        byte[] decodedByte;
        try {
            decodedByte = Base64.decode(pictureString, Base64.DEFAULT);
            bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(decodedByte, 0, decodedByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * True as soon as the field holds any character, whitespace included.
     */
    public boolean hasVerifyCode() {
        return verifyCodeInput.getText().length() == 0 ? false : true;
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased and never fails. The RuntimeException return type lets
        // callers write throw sneakyThrow(t) so that checked throwables pass out of onClick
        // unwrapped.
        throw (T) thrown;
    }
}
