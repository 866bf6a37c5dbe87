/*
 * Runs the account screen, which swaps a read-only profile fragment and an edit-profile fragment
 * in one content frame and layers a city selector view over them. Profile saves go through
 * AccountInteractor as either a User update or an EditProfileRequestModel update, and sign-out
 * goes through it too, followed by wiping the session and caches and opening the launcher. The
 * editMode and editField fields are shared by the back handling, the save callbacks and the
 * analytics source label. onCreate either starts a login flow or registers the update receiver and
 * runs init, and init must run before anything that touches the fragments or the selector.
 */
package com.lormevan.consumer.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.lormevan.consumer.AppController;
import com.bumptech.glide.Glide;
import com.lormevan.consumer.R;
import com.lormevan.consumer.accountdetail.model.SignOutRequestModel;
import com.lormevan.consumer.api.model.CityConfig;
import com.lormevan.consumer.api.model.LogoutResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.developer_options.ui.DevOptionsActivity;
import com.lormevan.consumer.fragment.ShowProfileFragment;
import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search_v2.sp1.data.source.SearchPage1ResponseCache;
import com.lormevan.consumer.social_login.models.EditProfileRequestModel;
import com.lormevan.consumer.social_login.models.UpdateProfileResponse;
import com.lormevan.consumer.ui.view.CitySelectorView;
import com.lormevan.lib.util.json.model.OyoJSONObject;

import unnamed.AbConfigManager;
import unnamed.AccountInteractor;
import unnamed.ActivityResultHandler;
import unnamed.DateUtils;
import unnamed.MoeWrapper;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AuthCallback;
import unnamed.AuthMessageFactory;
import unnamed.BackgroundExecutor;
import unnamed.BaseFragment;
import unnamed.BundleUpdateCallback;
import unnamed.CacheCleaner;
import unnamed.ColorUtils;
import unnamed.ConfirmDialog;
import unnamed.DeviceIdentifier;
import unnamed.DeviceInfo;
import unnamed.EditProfileFragment;
import unnamed.ErrorMapper;
import unnamed.EventManager;
import unnamed.FileStorage;
import unnamed.GaEventTracker;
import com.google.gson.JsonObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.LocationHelper;
import unnamed.ProfileResponseListener;
import unnamed.ViewItemTracker;
import unnamed.RequestHeaders;
import unnamed.ResourceUtils;
import unnamed.ResponseListener;
import unnamed.SessionCleaner;
import unnamed.StringUtils2;
import unnamed.UserPrefs;
import unnamed.UserSession;

public class AccountDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Created once in init and reused for every edit session; its pendingAction is set before each
     * startEditing call.
     */
    private EditProfileFragment profileEditor;
    /**
     * Replaced by a fresh instance on every showProfileView call, so callbacks must be reattached
     * each time.
     */
    private ShowProfileFragment profileFragment;
    private CitySelectorView citySelector;

    /**
     * True while the editor fragment is showing; set in startEditing and cleared in
     * showProfileView, and it drives the back handling and the getSource label.
     */
    private boolean editMode = false;
    /**
     * Read from the "account_edit_field" extra, defaulting to 0. A value above 0 means the screen
     * was opened to edit one field, so a save or cancel ends the activity instead of returning to
     * the profile view. For example, an extra of 3 sets pendingAction 3 and opens the editor
     * without animation.
     */
    private int editField;

    /**
     * Kept as a field so onDestroy can dismiss it if it is still showing.
     */
    private ConfirmDialog logoutDialog;
    /**
     * Set only by startLogin; on the normal path it stays null, and forwardActivityResult then
     * drops results.
     */
    private ActivityResultHandler loginFlow;

    /**
     * Created at the top of onCreate on both paths, so the stop() call in onDestroy always has an
     * instance.
     */
    private AccountInteractor requestService;
    /**
     * The three listeners are held in fields so showProfileView can hand the same callbacks to
     * each new fragment.
     */
    private ShowProfileFragment.ProfileCallbacks profileFragmentListener;
    private EditProfileFragment.EditProfileListener profileEditorListener;
    private CitySelectorView.CitySelectorListener citySelectorListener;

    @Override
    public String getScreenId() {
        return "AccountDetailRequestTags";
    }

    /**
     * Static and given only a FileStorage, so it can run on a background thread without holding
     * the activity.
     */
    public static void clearSearchWidgetCache(FileStorage storage) {
        SearchWidgetListResponseCache cache = SearchWidgetListResponseCache.get(storage);
        cache.clearCache();
    }

    public static void clearSearchPage1Cache(FileStorage storage) {
        new SearchPage1ResponseCache(storage).reset();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the login check so both branches, and onDestroy, have a service to use and
        // stop.
        requestService = new AccountInteractor();
        setWindowBackground(new ColorDrawable(ColorUtils.getColor(this, R.color.grey_background_color)));
        setContentView(R.layout.account_detail_activity);
        applyStatusBarStyleLegacy(ColorUtils.getColorCompat(this, R.color.status_bar_grey), false);

        // Run the login flow first when required, else show the account details
        if (UserSession.getInstance().isRegistered()) {
            startLogin();
        } else {
            // The receiver is registered only on this branch, but onDestroy unregisters it on
            // both.
            registerProfileReceiver();
            init();
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops late broadcasts from reaching a screen that is going away.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileUpdateReceiver);
        super.onDestroy();
        // A dialog still showing on a destroyed activity would leak its window, so it is dismissed
        // here.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
        }
        // Stops pending requests; the callbacks also check isFinishingOrDestroyed in case a
        // response still arrives.
        requestService.stop();
        loginListener = null;
    }

    @Override
    public void navigationButtonClickHandler(View v) {
        // In edit mode the toolbar navigation goes through the unsaved-changes prompt instead of
        // leaving the screen.
        if (editMode) {
            handleUnsavedChanges();
        } else {
            super.navigationButtonClickHandler(v);
        }
    }

    @Override
    public void onBackPressed() {
        if (editMode) {
            // An open city selector is closed first. Note that showCitySelector(false, …) also
            // finishes the activity when editField is above 0.
            if (citySelector.getVisibility() == View.VISIBLE) {
                showCitySelector(false, true);
            } else {
                handleUnsavedChanges();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void startEditing(boolean animate) {
        showFragment(profileEditor, animate);

        // The event is sent before editMode is set, so getSource still yields "Profile" here.
        GaEventTracker.sendEventWithDimensions("Profile Page", "Edit Clicked", null, new GaDimensionMap().putNonNullValue(130, getSource()));

        editMode = true;
    }

    private void showLogoutDialog() {
        logoutDialog = new ConfirmDialog(context);
        logoutDialog.setMessage(getString(R.string.do_you_want_to_log_out));
        // The positive "yes" button logs out, as on the settings page; the negative button, whose
        // label is not given (-1), dismisses the dialog.
        logoutDialog.setButtons(R.string.yes, -1, new ConfirmDialog.Listener() {
            @Override
            public void onNegativeClick() {
                logoutDialog.dismiss();
            }

            @Override
            public void onPositiveClick() {
                // Guards against logging out after the activity has started finishing.
                if (isFinishingOrDestroyed()) {
                    return;
                }
                logOut();
            }
        });
        logoutDialog.show();
    }

    private void showProfileView(boolean animate) {
        // A new fragment is created on each call, so callbacks are set on it before it is shown.
        profileFragment = ShowProfileFragment.newInstance();
        profileFragment.setCallbacks(profileFragmentListener);
        showFragment(profileFragment, animate);
        // editMode is cleared before the refresh so getSource and back handling already treat the
        // screen as the profile view.
        editMode = false;
        profileFragment.refreshIfReady();
        profileFragment.dismissSnackbar();
    }

    public void showCitySelector(boolean show, boolean animate) {
        if (show) {
            citySelector.show(animate);
        } else {
            citySelector.close();
            // A single-field edit has no profile view to go back to, so closing the selector ends
            // the screen with RESULT_CANCELED.
            if (editField > 0) {
                finishWithResult(false);
            }
        }
    }

    private void showErrorMessage(String error) {
        // A null or empty message falls back to the verify-email string.
        if (StringUtils2.isNullOrEmpty(error)) {
            showSnackbar(ResourceUtils.getString(R.string.please_verify_correct_email));
        } else {
            showSnackbar(error);
        }
    }

    private void finishWithResult(boolean success) {
        // The intent carries no extras; callers get only the result code.
        Intent data = new Intent();
        setResult(success ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        forwardActivityResult(requestCode, resultCode, data);
    }

    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // Null unless startLogin ran, so results are ignored on the normal account path.
        if (loginFlow == null) {
            return;
        }
        loginFlow.onActivityResult(resultCode, requestCode, data);
    }

    private void logOut() {
        // The loading dialog is dismissed in both response callbacks, unless the activity is
        // already finishing.
        showSimpleLoadingDialogRes(R.string.logging_out);

        GaEventTracker.sendEventWithDimensions("Profile Page", "Log Out Clicked", null, new GaDimensionMap().putNonNullValue(130, getSource()));

        // Both background tasks start before the network call, so they run whether or not sign-out
        // succeeds.
        scheduleSignOutEvent();
        clearCaches();

        OyoJSONObject jsonData = new OyoJSONObject();
        // Age is derived from the session's date of birth and sent with gender on the sign_out
        // event, before the session is cleared.
        jsonData.put("age", DateUtils.calculateAge(UserSession.getInstance().getDob()));
        jsonData.put("gender", ViewItemTracker.INSTANCE.getGenderValue(UserSession.getInstance().getGender()));
        ViewItemTracker.INSTANCE.trackEvent("sign_out", jsonData, true);

        // Built on the calling thread, reading the current best location and device identifiers.
        final SignOutRequestModel signOutRequestModel = buildSignOutRequest();

        requestService.signOut(signOutRequestModel, new ResponseListener<LogoutResponse>() {
            @Override
            public void onResponse(LogoutResponse header) {
                if (isFinishingOrDestroyed()) {
                    return;
                }
                dismissLoadingDialog();
                // A null response only reports an error and keeps the session; only a non-null
                // response clears local data.
                if (header == null) {
                    ErrorMapper.reportEmptyResponse();
                } else {
                    clearAllData();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isFinishingOrDestroyed()) {
                    return;
                }
                dismissLoadingDialog();
                ErrorMapper.reportEmptyResponse();
            }
        });
    }

    private void scheduleSignOutEvent() {
        // The static method reference captures no activity instance.
        BackgroundExecutor.getInstance().execute(AccountDetailActivity::sendSignOutEvent);
    }

    private void clearAllData() {
        // Errors are flushed, the access token dropped and the contact update time reset to 0
        // before the session itself is logged out.
        ErrorMapper.flushErrors();
        RequestHeaders.clearAccessToken();
        MoeWrapper.INSTANCE.getTrackerHelper().reportGarbageCollected();
        UserPrefs.setLastContactUpdateTime(0L);

        UserSession.getInstance().logout();

        // Clear image cache
        Glide.get(this).clearMemory();

        BackgroundExecutor.getInstance().execute(SessionCleaner::clear);

        // clear home page cache.
        FileStorage updateCallback = new BundleUpdateCallback(AppController.getInstance().getApplicationContext());
        HomePageV2FileCache.get(updateCallback).clearCache();
        BackgroundExecutor.getInstance().execute(() -> clearSearchWidgetCache(updateCallback));
        BackgroundExecutor.getInstance().execute(() -> clearSearchPage1Cache(updateCallback));
        CacheCleaner.clearAll();
        // Uses the application instance because this activity is about to be left behind.
        AppUtils.openLauncher(AppController.getInstance());
    }

    private static void sendSignOutEvent() {
        EventManager.getInstance().publish("sign_out", null);
    }

    private SignOutRequestModel buildSignOutRequest() {
        LocationData location = LocationHelper.getBestLocation();
        // Without a location, coordinates of 0.0 and 0.0 are sent.
        double latitude = 0.0d;
        double longitude = 0.0d;
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        // Arguments in order: advertising id, latitude, longitude, device id, a fixed true flag,
        // and the current timestamp as a string.
        return new SignOutRequestModel(
                AppPreferences.getGoogleAdvertisementId(),
                latitude,
                longitude,
                DeviceIdentifier.getDeviceId(),
                true,
                String.valueOf(DeviceInfo.getCurrentTimestamp())
        );
    }

    @Override
    public String getSource() {
        return editMode ? "Profile editor" : "Profile";
    }

    private void registerProfileReceiver() {
        // A local broadcast stays inside the app process; the filter takes the three update
        // actions handled by profileUpdateReceiver.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("profile_update");
        filter.addAction("email_update");
        filter.addAction("phone_update");
        manager.registerReceiver(profileUpdateReceiver, filter);
    }

    private final BroadcastReceiver profileUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isFinishingOrDestroyed()) {
                return;
            }
            // Broadcasts without an action are ignored, since the switch needs one.
            if (intent == null || intent.getAction() == null) {
                return;
            }

            boolean success;
            String errorMessage;
            // Each case reads "success", which defaults to false, so a broadcast missing the extra
            // counts as a failure and shows error_message or the fallback text.
            switch (intent.getAction()) {
                case "profile_update":
                    success = intent.getBooleanExtra("success", false);
                    errorMessage = intent.getStringExtra("error_message");
                    if (success) {
                        // Recreating re-runs onCreate, which rebuilds both fragments from the
                        // updated session.
                        recreate();
                    } else {
                        showErrorMessage(errorMessage);
                    }
                    break;
                case "email_update":
                    success = intent.getBooleanExtra("success", false);
                    errorMessage = intent.getStringExtra("error_message");
                    if (!success) {
                        showErrorMessage(errorMessage);
                        return;
                    }
                    // On success the editor marks the field verified and restores the tokens
                    // carried in the "request_model" bundle.
                    profileEditor.showEmailVerifiedState();
                    profileEditor.restoreVerificationTokens(intent.getBundleExtra("request_model"));
                    break;
                case "phone_update":
                    success = intent.getBooleanExtra("success", false);
                    errorMessage = intent.getStringExtra("error_message");
                    if (!success) {
                        showErrorMessage(errorMessage);
                        return;
                    }
                    profileEditor.showPhoneVerifiedState();
                    profileEditor.restoreVerificationTokens(intent.getBundleExtra("request_model"));
                    break;
                default:
                    break;
            }
        }
    };

    public void handleUnsavedChanges() {
        // With no pending edits the profile view is shown straight away and no dialog appears.
        if (!profileEditor.hasUnsavedChanges()) {
            showProfileView(true);
        } else {
            // The editor is locked while the dialog is up; the dismiss listener unlocks it however
            // the dialog closes.
            profileEditor.setReadOnly(true);
            final ConfirmDialog dialog = new ConfirmDialog(selfActivity);
            dialog.setMessage(ResourceUtils.getString(R.string.account_save_changes));
            // "Yes" saves the changes the message asks about, as Yes does on the log out dialog; the other button
            // leaves them.
            dialog.setButtons(R.string.yes, R.string.action_cancel_booking, new ConfirmDialog.Listener() {
                @Override
                public void onNegativeClick() {
                    if (isFinishingOrDestroyed()) {
                        return;
                    }
                    dialog.dismiss();
                    showProfileView(true);
                }

                @Override
                public void onPositiveClick() {
                    // The dialog is not dismissed here; the save flow's own callbacks decide what
                    // is shown next.
                    profileEditor.submitForm(true);
                    GaEventTracker.sendEvent("Account Page", "Unsaved Changes Save Click");
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    profileEditor.setReadOnly(false);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The screen is registered as a click listener for the toolbar back and edit buttons;
        // other ids do nothing.
        switch (v.getId()) {
            case R.id.toolbar_back_button:
                onBackPressed();
                break;
            case R.id.edit_profile_button:
                startEditing(true);
                break;
            default:
                break;
        }
    }

    private void showFragment(BaseFragment fragment, boolean animate) {
        // A resource id of 0 means no animation, used when the first fragment is shown from the
        // intent.
        int animIn = animate ? R.anim.profile_anim_fade_in : 0;
        int animOut = animate ? R.anim.profile_anim_fade_out : 0;
        // replace keeps a single fragment in content_frame; commit is asynchronous, so the swap
        // happens on a later frame.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(animIn, animOut).replace(R.id.content_frame, fragment).commit();
    }

    private void readEditFieldFromIntent() {
        Intent intent = getIntent();
        editField = intent.getIntExtra("account_edit_field", 0);
        if (editField > 0) {
            // pendingAction must be set before the editor is shown so it opens on that field.
            profileEditor.pendingAction = editField;
            startEditing(false);
        } else {
            showProfileView(false);
        }
    }

    private void init() {
        // Both fragments and the selector view must exist before the listeners below reference
        // them.
        profileEditor = EditProfileFragment.newInstance();
        profileFragment = ShowProfileFragment.newInstance();
        citySelector = (CitySelectorView) findViewById(R.id.city_selector_layout);

        profileFragmentListener = new ShowProfileFragment.ProfileCallbacks() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void onProfileUpdated(User user, User originalUser) {
                AccountDetailActivity.this.updateProfileV1(user, originalUser, true);
            }

            @Override
            public void onLogout() {
                showLogoutDialog();
            }

            @Override
            public void onDeveloperOptionsClicked() {
                Intent intent = new Intent(context, DevOptionsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onEditField(int field) {
                // The tapped field becomes the editor's pending action, as the intent extra does
                // in readEditFieldFromIntent.
                profileEditor.pendingAction = field;
                startEditing(true);
            }
        };

        profileEditorListener = new EditProfileFragment.EditProfileListener() {
            @Override
            public void onBackClicked() {
                onBackPressed();
            }

            @Override
            public void saveUserChanges(User updatedUser, User originalUser) {
                // Routed through updateProfile, which calls the User-based update with the success
                // toast on.
                updateProfile(updatedUser, originalUser);
            }

            @Override
            public void showCityChoices(CityConfig[] cities, boolean animate) {
                // The selector is reset even when cities is null; in that case it stays hidden.
                citySelector.reset();
                if (cities != null) {
                    citySelector.setData(cities);
                    // Focus starts on the first city in the array.
                    citySelector.setFocusCity(0);
                    showCitySelector(true, animate);
                }
            }

            @Override
            public void submitVerifiedUpdate(EditProfileRequestModel editProfileRequestModel, User updatedUser) {
                // The updatedUser argument becomes the originalUser used for change tracking,
                // while the saved data comes from the server response.
                updateProfileV2(editProfileRequestModel, updatedUser, true);
            }

            @Override
            public void openCityPicker(CityConfig cityConfig, boolean animate) {
                // A single city is wrapped in a one-element array and shown through the same path.
                showCityChoices(new CityConfig[]{cityConfig}, animate);
            }
        };

        profileEditor.setListener(profileEditorListener);
        profileFragment.setCallbacks(profileFragmentListener);

        citySelectorListener = new CitySelectorView.CitySelectorListener() {
            @Override
            public void onClosed() {
            }

            @Override
            public void onBack() {
                showCitySelector(false, true);
            }

            @Override
            public void onDone(CityConfig[] cities) {
                // Entries with an empty cityName are skipped; each other entry is passed to the
                // editor's city field.
                for (int i = 0; i < cities.length; i++) {
                    if (!TextUtils.isEmpty(cities[i].cityName)) {
                        profileEditor.setCityField(cities[i].cityName, cities[i].cityType);
                    }
                }
                // In a single-field edit the form is submitted at once, and the save callback then
                // finishes the screen.
                if (editField > 0) {
                    profileEditor.submitForm(false);
                } else {
                    showCitySelector(false, true);
                }
            }
        };
        citySelector.setListener(citySelectorListener);

        // Runs last so the first fragment shown already has its listener attached.
        readEditFieldFromIntent();
    }

    public void sendRefreshHomeBroadcast() {
        // Listeners for "refresh_home_page" reload the home page after the local user changes.
        Intent intent = new Intent("refresh_home_page");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.sendBroadcast(intent);
    }

    private void clearCaches() {
        BackgroundExecutor.getInstance().execute(() -> {
            ViewItemTracker.INSTANCE.flush();
        });
    }

    private void updateProfile(final User user, final User originalUser) {
        updateProfileV1(user, originalUser, true);
    }

    private void updateProfileV1(final User user, final User originalUser, boolean toast) {
        // Empty message; only the spinner is shown.
        selfActivity.showSimpleLoadingDialog("");

        requestService.updateUser(user, new ResponseListener<JsonObject>() {
            @Override
            public void onResponse(JsonObject header) {
                if (isFinishingOrDestroyed()) {
                    return;
                }
                selfActivity.dismissLoadingDialog();

                // Read before updateLocalUser applies the new user, so trackProfileChanges
                // compares the session value at that moment against this snapshot.
                boolean relationshipMode = UserSession.getInstance().isRelationshipMode();
                trackProfileChanges(user, originalUser, relationshipMode);
                updateLocalUser(user, "profile_update_v1");
                if (toast) {
                    Toast.makeText(selfActivity, R.string.successfully_updated, Toast.LENGTH_LONG).show();
                }

                // An editField of 0 returns to the profile view; otherwise the single-field edit
                // ends with RESULT_OK.
                if (editField == 0) {
                    showProfileView(true);
                } else {
                    finishWithResult(true);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                if (isFinishingOrDestroyed()) {
                    return;
                }
                // On error: outside edit mode the profile view is rebuilt; in a single-field edit
                // the screen ends with RESULT_CANCELED; in a full edit the editor stays open.
                ErrorMapper.logError(error, true);
                selfActivity.dismissLoadingDialog();
                if (!editMode) {
                    showProfileView(false);
                } else if (editField > 0) {
                    finishWithResult(false);
                }
            }
        });
    }

    private void updateProfileV2(EditProfileRequestModel editProfileRequestModel, final User originalUser,
                                 final boolean toast) {
        selfActivity.showSimpleLoadingDialog("");

        requestService.editProfile(editProfileRequestModel, new ProfileResponseListener<UpdateProfileResponse>() {
            @Override
            public void onError(int errorCode, ServerErrorModel error) {
                if (isFinishingOrDestroyed()) {
                    return;
                }
                selfActivity.dismissLoadingDialog();
                // The server's message is shown and the editor stays open.
                showSnackbar(error.message);
            }

            @Override
            public void onResponse(UpdateProfileResponse header) {
                if (isFinishingOrDestroyed()) {
                    return;
                }
                selfActivity.dismissLoadingDialog();

                boolean relationshipMode = UserSession.getInstance().isRelationshipMode();
                // Tracking and the local copy use the user returned by the server, not the
                // request.
                trackProfileChanges(header.getUser(), originalUser, relationshipMode);
                updateLocalUser(header.getUser(), "profile_update_v2");
                if (toast) {
                    Toast.makeText(selfActivity, R.string.successfully_updated, Toast.LENGTH_LONG).show();
                }

                if (editField == 0) {
                    showProfileView(true);
                } else {
                    finishWithResult(true);
                }
            }
        });
    }

    private void trackProfileChanges(User user, User originalUser, boolean wasInRelMode) {
        // Every event below carries dimension 130 with the page source; later branches add
        // dimensions 1, 197 and 49 to this map.
        GaDimensionMap map = new GaDimensionMap().putNonNullValue(130, getSource());

        // The toggle event is labelled from the earlier value: wasInRelMode true gives "switched
        // off".
        if (UserSession.getInstance().isRelationshipMode() != wasInRelMode) {
            GaEventTracker.sendEventWithDimensions("Relationship mode toggle",
                    wasInRelMode ? "switched off" : "switched on",
                    editMode ? "profile editor page" : "Profile Page",
                    map);
        }

        // With either user missing, only the toggle check above runs.
        if (user == null || originalUser == null) {
            return;
        }

        // Name changed
        if (!user.getFullName().equalsIgnoreCase(originalUser.getFullName())) {
            GaEventTracker.sendEventWithDimensions("profile editor page", "Name Changed", null, map);
        }

        // Email changed
        if (user.email != null && !user.email.equalsIgnoreCase(originalUser.email)) {
            GaEventTracker.sendEventWithDimensions("profile editor page", "Email Changed", null, map);
        }

        // Phone no changed
        if (user.phone != null && !user.phone.equalsIgnoreCase(originalUser.phone)) {
            GaEventTracker.sendEventWithDimensions("profile editor page", "Phone No Changed", null, map);
        }

        // Country code changed
        if (user.countryCode != null && !user.countryCode.equalsIgnoreCase(originalUser.countryCode)) {
            GaEventTracker.sendEventWithDimensions("profile editor page", "Phone No Changed", null, map);
        }

        // City of Residence changed
        if (user.addressResidence != null && !user.addressResidence.equalsIgnoreCase(originalUser.addressResidence)) {
            map.putNonNullValue(1, user.addressResidence)
                    .putNonNullValue(197, AppUtils.getCityId(user.addressResidence));
            GaEventTracker.sendEventWithDimensions("profile editor page", "City Of Residence Entered", null, map);
        }

        // User city changed
        if (user.cityWithId != null && !user.cityWithId.equalsIgnoreCase(originalUser.cityWithId)) {
            map.putNonNullValue(1, user.cityWithId)
                    .putNonNullValue(197, AppUtils.getCityId(user.cityWithId));
            GaEventTracker.sendEventWithDimensions("profile editor page", "User Id City Changed", null, map);
        }

        // Partner city changed
        if (user.partnerCityWithId != null && !user.partnerCityWithId.equalsIgnoreCase(originalUser.partnerCityWithId)) {
            GaEventTracker.sendEventWithDimensions("profile editor page", "Partner Id City Changed", null,
                    map.putNonNullValue(49, user.partnerCityWithId));
        }

        // Marital status changed
        if (user.maritalStatus != null && !user.maritalStatus.equalsIgnoreCase(originalUser.maritalStatus)) {
            GaEventTracker.sendEventWithDimensions("profile editor page",
                    user.maritalStatus.equalsIgnoreCase("Married") ? "marital status toggle on" : "marital status toggle off",
                    null, map.putNonNullValue(49, user.maritalStatus));
        }
    }

    /**
     * synchronized on the activity, so two save callbacks cannot interleave their edits to the
     * session user.
     */
    private synchronized void updateLocalUser(User updatedUser, String from) {
        if (updatedUser == null) {
            return;
        }
        // The session's user object is edited in place and then stored again with setUser.
        User localUser = UserSession.getInstance().getUser();

        // An empty first name keeps the old one, but lastName and the fields below are always
        // overwritten, even with null.
        if (!TextUtils.isEmpty(updatedUser.firstName)) {
            localUser.firstName = updatedUser.firstName;
        }
        localUser.lastName = updatedUser.lastName;
        // Phone and country code are copied only when phone login is enabled; a non-empty email is
        // copied in both branches.
        if (AbConfigManager.getInstance().isPhoneLoginEnabled()) {
            if (!TextUtils.isEmpty(updatedUser.email)) {
                localUser.email = updatedUser.email;
            }
            if (!TextUtils.isEmpty(updatedUser.phone)) {
                localUser.phone = updatedUser.phone;
            }
            if (!TextUtils.isEmpty(updatedUser.countryCode)) {
                localUser.countryCode = updatedUser.countryCode;
            }
        } else {
            if (!TextUtils.isEmpty(updatedUser.email)) {
                localUser.email = updatedUser.email;
            }
        }
        localUser.addressResidence = updatedUser.addressResidence;
        localUser.anniversaryDate = updatedUser.anniversaryDate;
        localUser.dob = updatedUser.dob;
        localUser.gender = updatedUser.gender;
        localUser.maritalStatus = updatedUser.maritalStatus;
        localUser.cityWithId = updatedUser.cityWithId;
        localUser.partnerCityWithId = updatedUser.partnerCityWithId;
        localUser.setRelationshipMode(updatedUser.isRelationshipModeOn());
        localUser.setPersonalizeRecommendationSettings(updatedUser.getPersonalizeRecommendationSettings());
        localUser.gstDetails = updatedUser.gstDetails;
        localUser.emailVerified = updatedUser.emailVerified;
        localUser.phoneVerified = updatedUser.phoneVerified;

        // The from tag, "profile_update_v1" or "profile_update_v2", tells setUser which save path
        // produced the change.
        UserSession.getInstance().setUser(localUser, from);

        sendRefreshHomeBroadcast();

        // Turning on relationship mode forces corporate mode off.
        if (UserSession.getInstance().isRelationshipMode()) {
            UserSession.getInstance().setCorporateMode(false);
        }

        MoeWrapper.INSTANCE.getTrackerHelper().updateUser(localUser);
    }

    // Recreates the screen after a successful login, closes it when the login flow finishes otherwise
    private AuthCallback loginListener = new AuthCallback() {
        @Override
        public void onLoginSuccess(User user) {
            recreate();
        }

        @Override
        public void onLoginClosed() {
            finish();
        }

        @Override
        public void onLoginInProgress() {
        }
    };

    private void startLogin() {
        // The builder ties the flow to this activity and to loginListener; results reach it
        // through forwardActivityResult.
        loginFlow = new LoginInterceptor.Builder()
                .setActivity(this)
                .setAuthMessage(AuthMessageFactory.INSTANCE.createProfileModel())
                .setAuthMode(2)
                .setCallback(loginListener)
                .build();
        // Runs only on the login branch of onCreate; init is not called here, and a successful
        // login recreates the screen.
        loginFlow.start();
    }
}
