/*
 * Shared base for the app's screens that wraps fragment transactions, toolbar and status-bar
 * setup, loading dialogs, snackbars and screen tracking around the activity lifecycle. Each
 * lifecycle callback logs the screen transition, and analytics calls run only when
 * shouldTrackScreen allows them; onDestroy also disposes every subscription added through
 * addDisposable. A generic popup moves through the POPUP_* states: loadPopup fetches it from
 * CacheManager, showPopupIfReady loads its image, createPopupDialog shows it, and the dismiss
 * listener resets it so it can load again. setContentView always goes through
 * setContentViewWithToolbar, so the toolbar is wired as soon as a layout is set.
 */
package com.lormevan.consumer.activity;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.UtmParams;
import com.lormevan.consumer.core.api.model.GenericPopup;
import com.lormevan.consumer.core.api.model.GenericPopupAction;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppFlags;
import unnamed.AppUtils;
import unnamed.AppUtils2;
import unnamed.Analytics;
import unnamed.BaseFragment;
import unnamed.CacheManager;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.FragmentFinder;
import unnamed.GaEventTracker;
import unnamed.IconUtils;
import unnamed.CancellableDialog;
import unnamed.ImageRequestBuilder;
import unnamed.LabelDrawable;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.LocaleUtils;
import unnamed.OyoSnackbar;
import unnamed.RefreshListener;
import unnamed.ResourceUtils;
import unnamed.UserPrefs;
import io.reactivex.disposables.CompositeDisposable;
import unnamed.RequestQueue;
import com.symerel.consumer.widgets.OyoLoadingDialog;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity implements RefreshListener {
    /**
     * Set in onCreate only on API 17 and above, and false otherwise. applyActivityTransition and
     * setupToolbar read it to mirror slide directions and the back icon.
     */
    public boolean rtl;
    public final Context context = this;
    public final BaseActivity selfActivity = this;
    public Toolbar toolbar;
    public OyoToolbar oyoToolbar;
    /**
     * Created lazily by showProgressDialogWithOptions and then reused, so the options given on the
     * first call stay in force for later calls.
     */
    public LoadingDialog progressDialog;
    /**
     * Collects subscriptions passed to addDisposable and is disposed in onDestroy.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built on the first showSnackbar call; later calls only change its message.
     */
    public OyoSnackbar snackbar;
    /**
     * Set by loadPopup or showThankYouPopup. It is set to null when it has no metaData, when its
     * image arrives after the screen is closing, or when its dialog is dismissed.
     */
    public GenericPopup popup;
    /**
     * Holds one of the POPUP_* values below and gates loadPopup.
     */
    public int popupState = 0;

    /**
     * Normal path: NOTLOADED, then LOADING while the image request runs, then SHOWN, then
     * DISMISSED. LOADED is set only when the image fails to load.
     */
    private static final int POPUP_NOTLOADED = 0;
    private static final int POPUP_LOADING = 1;
    private static final int POPUP_LOADED = 2;
    private static final int POPUP_SHOWN = 3;
    private static final int POPUP_DISMISSED = 4;

    /**
     * Get source for the activity which is used for trackers like Google Analytics
     */
    public abstract String getSource();

    /**
     * Filled by setupToolbar only when a Toolbar view is found; otherwise it stays 0.
     */
    public int statusBarHeight;

    public boolean isFinishingOrDestroyed() {
        // isDestroyed exists only from API 17, so older devices check isFinishing alone. Every
        // dialog helper below returns early when this is true.
        return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    public boolean shouldTrackScreen() {
        // Tracking is allowed unless the consent flag is on and the user has not given privacy
        // permission.
        return !AppFlags.privacyConsentRequired || UserPrefs.hasPrivacyPermissionGiven();
    }

    @Deprecated
    public void replaceFragment(BaseFragment fragment, int containerViewId) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment)
                .commit();
    }

    @Override
    public void onRefresh() {
        if (selfActivity != null && !isFinishing()) {
            onBackPressed();
        }
    }

    /**
     * Animations are set only when animate is true. The tag names the fragment and, when
     * addToBacksack is true, is also passed for the back stack.
     */
    public void replaceFragmentWithAnimation(BaseFragment fragment,
                                             int containerViewId,
                                             boolean addToBacksack,
                                             boolean animate,
                                             String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (animate) {
            fragmentTransaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_back_in, R.anim.fragment_pop_out);
        }
        fragmentTransaction.replace(containerViewId, fragment, tag);
        if (addToBacksack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }

    /**
     * Always uses the slide-from-bottom animations. The fragment is replaced without a tag; the
     * tag is used only when addToBacksack is true.
     */
    public void replaceFragmentSlideUp(BaseFragment fragment, int containerViewId, boolean addToBacksack, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(
                R.anim.slide_in_from_bottom, R.anim.fragment_exit,
                R.anim.fragment_pop_back_in, R.anim.slide_out_to_bottom);
        fragmentTransaction.replace(containerViewId, fragment);
        if (addToBacksack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }


    /**
     * This method never adds a back-stack entry and ends with a different commit call from
     * replaceFragmentWithAnimation.
     */
    public void replaceFragmentAllowingStateLoss(BaseFragment fragment, int containerViewId, boolean setAnimation, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (setAnimation) {
            fragmentTransaction.setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit, R.anim.fragment_pop_back_in, R.anim.fragment_pop_out);
        }
        fragmentTransaction.replace(containerViewId, fragment, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }


    /**
     * Does nothing unless the intent carries is_notification=true. The event is sent only when the
     * title is non-empty, and the type may be null. For example, a title of "Sale" sends one click
     * event with "Sale" in dimension 49.
     */
    public void handlePushNotificationClick() {
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("is_notification", false)) {
            final String pushNotificationTitle = intent.getStringExtra("notification_title");
            final String pushNotificationType = intent.getStringExtra("notification_type");

            if (!TextUtils.isEmpty(pushNotificationTitle)) {
                GaEventTracker.sendEventWithDimensions(
                        "Push Notification",
                        "Notification Clicked",
                        pushNotificationType,
                        new GaDimensionMap().putNonNullValue(49, pushNotificationTitle)
                );
            }
        }
    }

    @Override
    public void onDestroy() {
        // The screen id is passed to the tracker before subscriptions are disposed. Both steps run
        // before super.onDestroy, so pending subscriptions are disposed before the activity is
        // destroyed.
        RequestQueue.getInstance().cancelAll(getScreenId());
        if (shouldTrackScreen()) {
            Logger2.INSTANCE.log("Screen View Activity: onDestroy" + getScreenTag());
        }
        disposeSubscriptions();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls, such as the one in handlePushNotificationClick, then see the
        // newest intent instead of the one that launched the activity.
        setIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // If the back press throws IllegalStateException, the activity is finished instead, and
        // the exit transition is skipped.
        try {
            super.onBackPressed();
            applyActivityTransition();
        } catch (IllegalStateException illegalStateException) {
            finish();
        }
    }

    /**
     * Uses a bundled image instead of downloading one, and passes updateGeneric=false, so this
     * popup is never marked as shown in CacheManager.
     */
    public void showThankYouPopup(GenericPopup genericPopup) {
        popup = genericPopup;
        showPopupImage(ResourceUtils.getBitmap(R.drawable.im_thank_you));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            rtl = getResources().getConfiguration().getLayoutDirection() ==
                    View.LAYOUT_DIRECTION_RTL;
        }
        Logger2.INSTANCE.log("Screen View Activity: onCreate" + getScreenTag());

        // The lambda logs the topmost fragment each time the fragment manager invokes it.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> logFragmentOnTop());
    }

    @Override
    public void onPause() {
        if (shouldTrackScreen()) {
            Logger2.INSTANCE.log("Screen View Activity: onPause" + getScreenTag());

            Analytics.getInstance().onActivityPaused();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.INSTANCE.log("Screen View Activity: onResume" + getScreenTag());
    }

    @Override
    public void onStart() {
        super.onStart();

        // When tracking is not allowed, neither the screen view nor the onStart log is sent.
        // Otherwise a screen view named by getSource is sent on every start, not only the first.
        if (!shouldTrackScreen()) {
            return;
        }

        // Sending Default source..
        GaEventTracker.sendScreenView(getSource());
        Logger2.INSTANCE.log("Screen View Activity: onStart" + getScreenTag());
    }

    @Override
    public void onStop() {
        Logger2.INSTANCE.log("Screen View Activity: onStop" + getScreenTag());
        super.onStop();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Logger2.INSTANCE.logWithLevel(10, "onTrimMemory", "activity = " + getSource() + "; level = " + level);
    }

    public final String getScreenTag() {
        // For example, an activity class named HomeActivity gives ":HomeActivity", which is
        // appended to each lifecycle log line.
        return ":" + getClass().getSimpleName();
    }

    public String getScreenId() {
        // Appending hashCode keeps two live instances of the same class apart, for example
        // "HomeActivity" followed by that instance's hash.
        return getClass().getSimpleName() + hashCode();
    }

    private void logFragmentOnTop() {
        final Fragment fragmentOnTop = FragmentFinder.Companion.getTopFragment(this);
        if (fragmentOnTop != null) {
            Logger2.INSTANCE.log("Screen View Activity: fragmentOnTop" + fragmentOnTop.getClass().getSimpleName());
        }
    }

    /**
     * When showToolbar is false, toolbar and oyoToolbar stay null. setToolbarNavigationIcon,
     * setToolbarTitleText and tintToolbarTextViews check for that, but setToolbarBackgroundColor,
     * setToolbarTitleColor and setToolbarElevation expect a toolbar.
     */
    public void setContentViewWithToolbar(int layoutResId, boolean showToolbar) {
        super.setContentView(layoutResId);
        if (showToolbar) {
            setupToolbar();
            initOyoToolbar();
        }
    }

    public void setDialogCancelable(boolean cancelable) {
        if (progressDialog != null) {
            progressDialog.setCancelable(cancelable);
        }
    }

    public void setToolbarBackgroundColor(@ColorRes int colorResId) {
        toolbar.setBackgroundColor(ContextCompat.getColor(context, colorResId));
    }

    public void setToolbarNavigationIcon(@DrawableRes int drawableResId) {
        if (toolbar == null) {
            return;
        }
        toolbar.setNavigationIcon(drawableResId);
    }

    public void setToolbarTitleRes(@StringRes int titleResId) {
        setToolbarTitleText(getString(titleResId));
    }

    /**
     * Uses the action bar when setupToolbar has installed one, falls back to the OyoToolbar, and
     * does nothing when neither exists.
     */
    public void setToolbarTitleText(final String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        } else if (oyoToolbar != null) {
            oyoToolbar.setTitle(title);
        }
    }

    public void setToolbarTitleColor(@ColorRes int colorResId) {
        toolbar.setTitleTextColor(ContextCompat.getColor(context, colorResId));
    }

    public void setWindowBackground(Drawable b) {
        getWindow().setBackgroundDrawable(b);
    }

    public void initOyoToolbar() {
        // The layout may not contain this view. If it is absent, oyoToolbar stays null and this
        // activity is not set as its click listener.
        oyoToolbar = findViewById(R.id.oyo_toolbar);
        if (oyoToolbar != null) {
            oyoToolbar.setNavigationClickListener(this);
            oyoToolbar.setNavigationIcon(IconUtils.getIcon(1099));
        }
    }

    public void showSnackbarRes(@StringRes int messageResId) {
        showSnackbar(getString(messageResId));
    }

    /**
     * The snackbar and its styling are built once, on the content view, the first time this is
     * called; later calls only swap the message and show it again.
     */
    public void showSnackbar(String messageResId) {
        if (snackbar == null) {
            snackbar = new OyoSnackbar(getContentView(), messageResId, 0);
            snackbar.setBackgroundColor2(ContextCompat.getColor(this, R.color.snackbar_light_red));
            snackbar.centerText();
        }
        snackbar.setMessage(messageResId);
        snackbar.show();
    }

    public void attachFragment(BaseFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .attach(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped with the stored language before anything else uses it, so
        // every resource lookup in this activity resolves in that language.
        String languageCode = LocaleUtils.getContextLanguageCode(newBase);
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, languageCode));
    }

    public final void showPopupIfReady() {
        // A popup without metaData cannot be shown and is dropped at once; popupState is left
        // unchanged.
        if (popup == null || popup.metaData == null) {
            popup = null;
            return;
        }

        popupState = POPUP_LOADING;
        // Both listener callbacks return true, so Glide treats the result as handled here and does
        // not hand it to a target.
        ImageRequestBuilder.with(this)
                .centerInside()
                .url(popup.metaData.imageUrl)
                .listener(new RequestListener<Bitmap>() {

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The screen may be closing, or the popup may have been cleared while the
                        // image loaded. In either case the popup is dropped and no dialog is
                        // created.
                        if (isFinishingOrDestroyed() || popup == null || popup.metaData == null) {
                            popup = null;
                            return true;
                        }

                        createPopupDialog(resource, true);
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (isFinishingOrDestroyed()) {
                            return true;
                        }

                        // The popup is kept and the state becomes LOADED, so the next loadPopup
                        // call retries the same popup.
                        popupState = POPUP_LOADED;
                        return true;
                    }
                })
                .override(-1, -1)
                .into();
    }

    public final void showPopupImage(Bitmap bitmap) {
        if (popup != null && popup.metaData != null) {
            createPopupDialog(bitmap, false);
        } else {
            popup = null;
        }
    }

    /**
     * Callers must make sure popup and popup.metaData are non-null. updateGeneric=true records
     * popup.id as shown in CacheManager.
     */
    public final void createPopupDialog(Bitmap bitmap, boolean updateGeneric) {
        boolean ctaAvailable = false;
        CancellableDialog dialog = new CancellableDialog(this);
        dialog.setTitleVisibility(false);
        dialog.setButtonsVisible(true);
        dialog.updateWidth(48);
        dialog.setSheetStyle(0, 0.0F);
        dialog.setCanceledOnTouchOutside(true);

        // Slide in/ out from and to bottom animation
        dialog.setWindowAnimation(R.style.DialogFromBottomAnimation);

        @SuppressLint("InflateParams") ViewGroup contentView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.generic_popup, null);

        UrlImageView imageView = contentView.findViewById(R.id.image);
        // Sizes the view by height over width. For example, a 600×300 bitmap gives a ratio of 0.5.
        imageView.setSizeRatio((float) bitmap.getHeight() / bitmap.getWidth());
        imageView.setImageBitmap(bitmap);

        final TextView cta = contentView.findViewById(R.id.cta);
        // Only the first action is used. With no actions, the whole CTA container is hidden and
        // the shown event reports no CTA.
        if (AppUtils2.isNullOrEmptyCollection(popup.metaData.actions)) {
            View container = contentView.findViewById(R.id.cta_container);
            container.setVisibility(View.GONE);
        } else {
            final GenericPopupAction action = popup.metaData.actions.get(0);
            final String url = action.url;
            final String title = action.title;
            final String popupName = popup.name;
            final String screenName = popup.metaData.screenName;
            cta.setText(title);
            ctaAvailable = true;

            // An action with an empty URL gets dark text, but its click still calls
            // openUrlOrBrowser and sends the event.
            if (TextUtils.isEmpty(url)) {
                cta.setTextColor(ResourceUtils.getColor(R.color.text_dark));
            }
            cta.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppUtils2.openUrlOrBrowser(BaseActivity.this, url);

                    GaDimensionMap dimensionMap = new GaDimensionMap();
                    dimensionMap.putNonNullValue(49, popupName);
                    dimensionMap.putNonNullValue(107, title);
                    GaEventTracker.sendEventWithDimensions("Generic Popup",
                            "CTA Click", screenName, dimensionMap);
                }
            });
        }

        // SHOWN blocks loadPopup until the dismiss listener sets DISMISSED and clears popup, which
        // lets a fresh popup be fetched.
        popupState = POPUP_SHOWN;

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                popupState = POPUP_DISMISSED;
                popup = null;
            }
        });

        dialog.setContent(contentView);
        dialog.show();

        if (updateGeneric) {
            CacheManager.getInstance().markPopupShown(popup.id);
        }

        GaDimensionMap dimensionMap = new GaDimensionMap();
        dimensionMap.putNonNullValue(49, popup.name);
        dimensionMap.putNonNullValue(107, GaEventTracker.yesNo(ctaAvailable));
        GaEventTracker.sendEventWithDimensions("Generic Popup",
                "Generic Popup Shown", popup.metaData.screenName, dimensionMap);
    }

    public void applyStatusBarStyle(@ColorInt int colorId, boolean darkIcons, final boolean keepAndroidFullscreenFlag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int systemUiFlags = keepAndroidFullscreenFlag
                    ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    : View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

            Window window = getWindow();

            // The light-status-bar flag exists only from API 23. Below that, the requested color
            // is replaced with black whatever darkIcons says.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (darkIcons) {
                    window.getDecorView().setSystemUiVisibility(systemUiFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    window.getDecorView().setSystemUiVisibility(systemUiFlags);
                }
            } else {
                colorId = ContextCompat.getColor(this, android.R.color.black);
            }
            window.setStatusBarColor(colorId);
        }
    }

    public void showDefaultLoadingDialog() {
        // This chains to showLoadingDialog(null) and then showProgressDialog(null, false), so the
        // shared progressDialog is shown with no message.
        showLoadingDialog(null);
    }

    public void showProgressDialog(String text, boolean cancelable) {
        showProgressDialogWithOptions(text, false, cancelable);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Returns early while the screen is closing. The dialog is created once, its message is
     * updated on every call, and show is called only when it is not already showing. Any exception
     * is logged instead of propagated.
     */
    public void showProgressDialogWithOptions(String text, boolean animate, boolean cancelable) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        try {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(context, animate);
                progressDialog.setCanceledOnTouchOutside(cancelable);
                progressDialog.setCancelable(cancelable);
            }
            progressDialog.setMessage(text);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    /**
     * Adds fragment without adding it to back stack.
     */
    public void addFragmentNoBackStack(BaseFragment fragment, int containerViewId) {
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment)
                .disallowAddToBackStack()
                .commitAllowingStateLoss();
    }

    public void loadPopup(final String category) {
        // NOTLOADED or DISMISSED fetches a fresh popup for the category. LOADED with a kept popup
        // retries its image. LOADING and SHOWN are ignored, so repeated calls never stack dialogs.
        if (popupState == POPUP_NOTLOADED || popupState == POPUP_DISMISSED) {
            popup = CacheManager.getInstance().getPopup(category);
            showPopupIfReady();
        } else if (popupState == POPUP_LOADED && popup != null) {
            showPopupIfReady();
        }
    }

    public void addFragmentFromRight(BaseFragment fragment, int container, boolean setNoFragmentExit, boolean addToBackStack, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (setNoFragmentExit) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right,
                    R.anim.fragment_pop_back_in, R.anim.fragment_pop_out);
        }
        // The fragment is tagged with its screen title, while the tag parameter is used only when
        // addToBackStack is true.
        fragmentTransaction.add(container, fragment, fragment.getScreenTitle());
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }

    public void addFragmentFromRightAllowingStateLoss(BaseFragment fragment, int container, boolean setNoFragmentExit, boolean addToBackStack, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Slide animations are applied only when setNoFragmentExit is true.
        if (setNoFragmentExit) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_right,
                    R.anim.fragment_pop_back_in, R.anim.fragment_pop_out);
        }
        // Unlike addFragmentFromRight, the tag parameter names the fragment itself.
        fragmentTransaction.add(container, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showSimpleLoadingDialogRes(@StringRes int titleResId) {
        showSimpleLoadingDialog(getString(titleResId));
    }

    public void tintToolbarTextViews() {
        if (toolbar == null) {
            return;
        }
        // Only direct TextView children get FontManager's font; nested views are not visited.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);

            if (v instanceof TextView) {
                TextView textView = (TextView) v;
                FontManager.applyTypeface(textView);
            }
        }
    }

    /**
     * A separate dialog from progressDialog. It is shown by showSimpleLoadingDialog and closed
     * only by dismissLoadingDialog.
     */
    public OyoLoadingDialog loadingDialog;

    public void showSimpleLoadingDialog(final String title) {
        if (isFinishingOrDestroyed()) {
            return;
        }
        try {
            if (loadingDialog == null) {
                loadingDialog = new OyoLoadingDialog(context);
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setCancelable(true);
            }
            // An empty or null title keeps whatever title the reused dialog already shows.
            if (!TextUtils.isEmpty(title)) {
                loadingDialog.setMessage(title);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    public void setToolbarElevation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setElevation(ResourceUtils.getDimension(R.dimen.toolbar_elevation));
        }
    }

    /**
     * A no-op hook that subclasses can override.
     */
    public void onFragmentReady(BaseFragment fragment) {
    }

    @SuppressWarnings("UnusedParameters")
    public void navigationButtonClickHandler(View v) {
        if (selfActivity != null && !isFinishing()) {
            onBackPressed();
        }
    }

    public void dismissProgressDialog() {
        if (isFinishingOrDestroyed()) {
            return;
        }
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    public void showDialogWithCallback(final String message, final LoadingDialog.Callback2 callback) {
        showDialogWithCallbackAndDelay(message, callback, 1000);
    }

    public void showDialogWithCallbackAndDelay(final String message,
                                               final LoadingDialog.Callback2 callback,
                                               final int delay) {
        // While the screen is closing, the callback is never called. Otherwise it always runs:
        // through the progress dialog after the delay when it is showing, at once when it is not,
        // and at once after a logged exception.
        if (isFinishingOrDestroyed()) {
            return;
        }
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.showCompletedThen(message, callback, delay);
            } else {
                callback.onFinished();
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
            callback.onFinished();
        }
    }

    public void dismissLoadingDialog() {
        if (isFinishingOrDestroyed()) {
            return;
        }
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            Logger2.INSTANCE.logException(e);
        }
    }

    public void applyStatusBarStyleLegacy(@ColorInt int colorId, final boolean keepAndroidFullscreenFlag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (keepAndroidFullscreenFlag) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            // Clearing the translucent flag and asking to draw system bar backgrounds lets
            // setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(colorId);
        }
    }

    public void disposeSubscriptions() {
        disposables.dispose();
    }

    private void recreateActivity() {
        // Calls super directly, because calling recreate() here would re-enter the override below
        // and post again endlessly.
        super.recreate();
    }

    @Override
    public void recreate() {
        Logger2.INSTANCE.log("recreating activity " + (getSource() == null ? "" : getSource()));
        try {
            // Posting defers recreation until the current message finishes. A failure to post is
            // logged and the activity is not recreated.
            new Handler().post(() -> recreateActivity());
        } catch (Exception ex) {
            Logger2.INSTANCE.logException(ex);
        }
    }

    public void showLoadingDialog(String text) {
        showProgressDialog(text, false);
    }

    public Fragment findFragmentById(@IdRes int id) {
        FragmentManager manager = getSupportFragmentManager();
        return manager.findFragmentById(id);
    }

    @TargetApi(21)
    public void setStatusBarColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    @Override
    public void setContentView(int layoutResId) {
        // Every subclass layout gets the toolbar setup unless setContentViewWithToolbar is called
        // with false.
        setContentViewWithToolbar(layoutResId, true);
    }

    public void applyActivityTransition() throws IllegalStateException {
        if (isTransitionEnabled()) {
            // The exit slide is mirrored for right-to-left layouts. isTransitionEnabled lets
            // subclasses turn it off.
            overridePendingTransition((rtl) ? R.anim.slide_in_from_right : R.anim.slide_in_from_left,
                    (rtl) ? R.anim.slide_out_to_left : R.anim.slide_out_to_right);
        }
    }

    public View getContentView() {
        return findViewById(android.R.id.content);
    }

    public UtmParams parseUtmParams(Intent intent) {
        UtmParams utmParams = UtmParams.parse(intent);
        // UTM values from the intent are tried first; only when they are missing or invalid is the
        // data URI's query parsed. The intent must be non-null.
        if ((utmParams == null || !utmParams.isValid()) && intent.getData() != null) {
            //try from deep link parameters
            utmParams = UtmParams.parse(intent.getData().getQuery());
        }
        return utmParams;
    }

    public void setupToolbar() {
        View view = findViewById(R.id.toolbar);
        // Only a view with id toolbar that is a Toolbar is set up. Making it the support action
        // bar is what lets setToolbarTitleText take its action-bar path.
        if (view != null && view instanceof Toolbar) {
            toolbar = (Toolbar) view;
            toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            setSupportActionBar(toolbar);

            tintToolbarTextViews();

            LabelDrawable navigationIcon = AppUtils.buildIconForDirection(IconUtils.getIcon(1099), rtl);
            toolbar.setNavigationIcon(navigationIcon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigationButtonClickHandler(v);
                }
            });
            statusBarHeight = AppUtils2.getStatusBarHeight(getResources());
        }
    }

    public boolean isTransitionEnabled() {
        return true;
    }

    /**
     * No container id is given, and the tag names the fragment and, when addToBacksack is true,
     * the back-stack entry.
     */
    public void addFragment(DialogFragment fragment, boolean addToBacksack, String tag) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(fragment, tag);
        if (addToBacksack) {
            fragmentTransaction.addToBackStack(tag);
        }
        fragmentTransaction.commit();
    }
}
