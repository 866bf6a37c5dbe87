/*
 * Builds a server-driven account cancellation screen. onCreate binds the layout and init wires the
 * back and cancel buttons, then fetches the user profile. Its cancel account widget fills the
 * heading, sub-heading, list text, checkbox label and button label. The cancel button stays hidden
 * unless the widget has a button item. Cancelling needs the checkbox ticked, then a confirmation,
 * then a request carrying the session's phone and country code. Success clears tokens, session,
 * caches and preferences, then opens the launcher. Each network callback first returns if the
 * activity is finishing or destroyed.
 */
package com.lormevan.consumer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.android.volley.VolleyError;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.accountdetail.model.CancelAccountRequestModel;
import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;

import unnamed.AccountInteractor;
import unnamed.ActivityCancelAccountBinding;
import unnamed.ApiHeaders;
import unnamed.BundleUpdateCallback;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.ConfirmDialog;
import androidx.databinding.DataBindingUtil;
import unnamed.ErrorLogger;
import unnamed.FileStorage;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Logger2;
import unnamed.MoeWrapper;
import unnamed.RequestInfo;
import unnamed.ResponseDispatcher;
import unnamed.ResponseListener;
import unnamed.SessionCleaner;
import unnamed.CacheManager;
import unnamed.UserSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class CancelAccountActivity extends BaseActivity {
    /**
     * Assigned in onCreate before init runs. Every read checks for null and throws Kotlin's
     * uninitialized-property exception, so no method here may run before the binding is set.
     */
    public ActivityCancelAccountBinding viewBinding;

    @Override
    public String getSource() {
        return "cancel account";
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.setContentView(this,R.layout.activity_cancel_account);
        // A null binding fails here with an exception instead of later at the cast.
        Intrinsics.checkNotNullExpressionValue(binding,"setContentView(this, R.l\u2026.activity_cancel_account)");
        this.viewBinding=(ActivityCancelAccountBinding)binding;
        init();
    }

    public final void init() {
        ActivityCancelAccountBinding binding = this.viewBinding;
        ActivityCancelAccountBinding deleteBinding = null;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Both listeners forward to static helpers that take the activity explicitly and then call
        // its instance methods.
        binding.backButton.setOnClickListener(view -> onBackButtonClicked(this, view));
        ActivityCancelAccountBinding currentBinding = this.viewBinding;
        if(currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            deleteBinding = currentBinding;
        }
        deleteBinding.cancelButton.setOnClickListener(view -> onDeleteClicked(this, view));
        // Runs after both listeners are set. Its loading dialog is dismissed in the response or
        // error callback, unless the activity is already finishing by then.
        loadCancelAccountWidget();
    }

    public static final void onBackButtonClicked(CancelAccountActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity,"this$0");
        activity.onBackPressed();
    }

    public static final void onDeleteClicked(CancelAccountActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity,"this$0");
        activity.confirmCancelAccount();
    }

    public final void loadCancelAccountWidget() {
        showSimpleLoadingDialogRes(R.string.pleaseWait);
        new AccountInteractor().fetchUserProfile(new ResponseListener<JsonObject>() {
            // The three pass-through callbacks hand off to ResponseDispatcher. Only the typed
            // onResponse and onErrorResponse carry logic for this screen.
            @Override
            public void onDataParsed(RequestInfo requestInfo, String str, Object response) {
                ResponseDispatcher.onDataParsed(this,requestInfo,str,response);
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.onRequestStarted(this,requestInfo);
            }

            @Override
            public void onResponse(RequestInfo requestInfo,Object response) {
                ResponseDispatcher.onResponse(this,requestInfo,response);
            }

            @Override
            public void onResponse(JsonObject dataRoot) {
                JsonElement headingValue;
                JsonElement subHeadingValue;
                // Skips all view work once the activity is going away, leaving the loading dialog
                // as it is.
                if(CancelAccountActivity.this.isFinishingOrDestroyed()) {
                    return;
                }
                CancelAccountActivity.this.dismissLoadingDialog();
                ActivityCancelAccountBinding binding = null;
                ActivityCancelAccountBinding currentBinding = CancelAccountActivity.this.viewBinding;
                if(currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding = currentBinding;
                }
                // INVISIBLE, so the button keeps its layout space while hidden.
                binding.cancelButton.setVisibility(View.INVISIBLE);
                // A null or non-object root stops here, with the button hidden and the texts left
                // unset.
                boolean hasDataObject = false;
                if(dataRoot != null && dataRoot.isJsonObject()) {
                    hasDataObject = true;
                }
                if(!hasDataObject) {
                    return;
                }
                // Any parse error is logged and a retry toast is shown. For example, a member that
                // is not an object makes getAsJsonObject throw. Texts set before the failure stay
                // on screen.
                try {
                    JsonObject widget = dataRoot.getAsJsonObject("cancel_account_widget_widget");
                    // With no widget or no data, heading and sub-heading are set to null text and
                    // the method returns at the content check.
                    JsonObject data = widget == null ? null : widget.getAsJsonObject("data");
                    ActivityCancelAccountBinding headingBinding = CancelAccountActivity.this.viewBinding;
                    if(headingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        headingBinding = null;
                    }
                    TextView textView = headingBinding.headingText;
                    // A missing heading key gives null, which clears the text view.
                    String heading = (data == null || (headingValue = data.get("heading")) == null) ? null : headingValue.getAsString();

                    textView.setText(heading);
                    ActivityCancelAccountBinding subHeadingBinding = CancelAccountActivity.this.viewBinding;
                    if(subHeadingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        subHeadingBinding = null;
                    }
                    subHeadingBinding.subHeadingText.setText((data == null || (subHeadingValue = data.get("sub_heading")) == null) ? null : subHeadingValue.getAsString());
                    JsonArray contentItems = data == null ? null : data.getAsJsonArray("content");
                    // Without a content array the list text and checkbox label are left unchanged,
                    // and the button stays invisible.
                    if(contentItems == null) {
                        return;
                    }
                    CancelAccountActivity activity = CancelAccountActivity.this;
                    int size = contentItems.size();
                    int index = 0;
                    // Items are applied in array order, so if a type repeats, the later item's
                    // text wins. A null or unknown type is skipped. An element that is not an
                    // object throws, and the catch below handles it after the earlier items were
                    // applied.
                    while(index < size) {
                        int next = index + 1;
                        JsonObject item = contentItems.get(index).getAsJsonObject();
                        JsonElement contentValue;
                        JsonElement typeValue;
                        String content = (item == null || (contentValue = item.get("content")) == null) ? null : contentValue.getAsString();

                        String type = (item == null || (typeValue = item.get("type")) == null) ? null : typeValue.getAsString();
                        if(type != null) {
                            // Each case value is paired with the string its equals check names,
                            // and the equals guard handles any other string that shares the value.
                            // A new type needs both a case value and a matching equals.
                            switch(type.hashCode()) {
                                case -1377687758:
                                    if(!type.equals("button")) {
                                        break;
                                    } else {
                                        ActivityCancelAccountBinding buttonBinding = activity.viewBinding;
                                        if(buttonBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            buttonBinding = null;
                                        }
                                        TextView buttonView = buttonBinding.cancelButton;
                                        // Only a "button" item makes the cancel action reachable.
                                        buttonView.setVisibility(View.VISIBLE);
                                        // The label may be null, which leaves a visible button
                                        // with empty text.
                                        buttonView.setText(content);
                                        break;
                                    }
                                case 3322014:
                                    if(!type.equals("list")) {
                                        break;
                                    } else {
                                        ActivityCancelAccountBinding listBinding = activity.viewBinding;
                                        if(listBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            listBinding = null;
                                        }
                                        listBinding.listText.setText(content);
                                        break;
                                    }
                                case 1536891843:
                                    if(!type.equals("checkbox")) {
                                        break;
                                    } else {
                                        ActivityCancelAccountBinding checkboxBinding = activity.viewBinding;
                                        if(checkboxBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            checkboxBinding = null;
                                        }
                                        // Sets only the label. confirmCancelAccount reads whether
                                        // the box is checked when the cancel button is clicked.
                                        checkboxBinding.agreementCheckbox.setText(content);
                                        break;
                                    }
                            }
                        }
                        index = next;
                    }
                } catch(Throwable th) {
                    Logger2.INSTANCE.logException(th);
                    AppUtils2.showToastRes(R.string.try_again);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ActivityCancelAccountBinding binding;
                Intrinsics.checkNotNullParameter(error,"error");
                if(CancelAccountActivity.this.isFinishingOrDestroyed()) {
                    return;
                }
                CancelAccountActivity.this.dismissLoadingDialog();
                ActivityCancelAccountBinding currentBinding = CancelAccountActivity.this.viewBinding;
                if(currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                } else {
                    binding = currentBinding;
                }
                // After a failed fetch the button stays hidden and no message is shown, so the
                // cancel action cannot be reached from this screen.
                binding.cancelButton.setVisibility(View.INVISIBLE);
            }
        });
    }





    /**
     * Cancelling requires the agreement box to be checked. Otherwise a long toast is shown, since
     * duration 1 is Toast.LENGTH_LONG, and no dialog opens.
     */
    public final void confirmCancelAccount() {
        ActivityCancelAccountBinding binding = this.viewBinding;
        if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        if(binding.agreementCheckbox.isChecked()) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this.context);
            confirmDialog.setMessage(getString(R.string.cancel_account_popup));
            confirmDialog.setButtons(R.string.yes,R.string.cancel,new ConfirmDialog.OnButtonClickListener() {
                @Override
                public void onNegativeClick() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onPositiveClick() {
                    // Checked again because the user may answer after the activity has started
                    // finishing.
                    if(CancelAccountActivity.this.isFinishingOrDestroyed()) {
                        return;
                    }
                    requestCancelAccount();
                }
            });
            confirmDialog.show();
            return;
        }
        Toast.makeText(this.context,getString(R.string.read_agreement),1).show();
    }

    public final void requestCancelAccount() {
        showSimpleLoadingDialogRes(R.string.please_wait);
        // The account is identified by the phone and country code in the current session at the
        // moment of confirmation.
        String countryCode = UserSession.getInstance().getCountryCode();
        String phone = UserSession.getInstance().getPhone();
        CancelAccountRequestModel cancelAccountRequestModel = new CancelAccountRequestModel(phone,countryCode);
        new AccountInteractor().cancelAccount(cancelAccountRequestModel,new ResponseListener<JsonObject>() {
            @Override
            public void onDataParsed(RequestInfo requestInfo, String str, Object response) {
                ResponseDispatcher.onDataParsed(this,requestInfo,str,response);
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.onRequestStarted(this,requestInfo);
            }

            @Override
            public void onResponse(RequestInfo requestInfo,Object response) {
                ResponseDispatcher.onResponse(this,requestInfo,response);
            }

            @Override
            public void onResponse(JsonObject dataRoot) {
                if(CancelAccountActivity.this.isFinishingOrDestroyed()) {
                    return;
                }
                CancelAccountActivity.this.dismissLoadingDialog();
                // On success the toast is shown first, then all local user data is cleared. On
                // failure only a toast is shown and the screen stays open.
                Toast.makeText(CancelAccountActivity.this.context,CancelAccountActivity.this.getString(R.string.cancel_account_success),1).show();
                CancelAccountActivity.this.clearAllUserData();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Intrinsics.checkNotNullParameter(error,"error");
                if(CancelAccountActivity.this.isFinishingOrDestroyed()) {
                    return;
                }
                CancelAccountActivity.this.dismissLoadingDialog();
                Toast.makeText(CancelAccountActivity.this.context,CancelAccountActivity.this.getString(R.string.cancel_account_fail),1).show();
            }
        });
    }

    /**
     * Clears the error logger, access token, tracker, session and in-memory cache in order on the
     * calling thread. Preferences and the search cache are handed to BackgroundExecutor, the home
     * page file cache is cleared directly, then SessionCleaner runs and the launcher opens.
     * Nothing in this method waits for the executor tasks to finish.
     */
    public final void clearAllUserData() {
        ErrorLogger.reset();
        ApiHeaders.clearAccessToken();
        MoeWrapper.INSTANCE.getTrackerHelper().reset();
        UserSession.getInstance().clearSession();
        CacheManager.getInstance().clear();
        BackgroundExecutor.getInstance().execute(() -> {
            clearPreferences();
        });
        // One FileStorage instance serves both file caches, one cleared here and one in the
        // background task.
        FileStorage fileManager = new BundleUpdateCallback(AppController.getInstance().getApplicationContext());
        HomePageV2FileCache.get(fileManager).clearCache();
        BackgroundExecutor.getInstance().execute(() -> clearSearchCache(fileManager));
        SessionCleaner.clear();
        // Opens the launcher from the application object rather than from this activity.
        AppUtils.openLauncher(AppController.getInstance());
    }

    public static final void clearPreferences() {
        // Runs from the BackgroundExecutor task queued in clearAllUserData.
        UserSession.getInstance().clearPreferences();
    }

    public static final void clearSearchCache(FileStorage fileManager) {
        Intrinsics.checkNotNullParameter(fileManager,"$fileManager");
        // Runs from the BackgroundExecutor task, using the FileStorage captured by the lambda.
        SearchWidgetListResponseCache.get(fileManager).clearCache();
    }

    public static final ActivityCancelAccountBinding access$getBinding(CancelAccountActivity cancelAccountActivity) {
        // Returns the field as it is, possibly null, without the null check that other reads
        // perform.
        return cancelAccountActivity.viewBinding;
    }
}
