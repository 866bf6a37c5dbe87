/*
 * Loads the list of login options and splits it into a primary group and a secondary group that
 * subclasses render. start takes loginOptionModel from AbConfigManager, or from a phone-login
 * fallback, filters its options through the navigator, and then shows them or fetches them from
 * OptionsRepository. onRefreshRequested shows a loader and fetches, and LoginOptionsCallback
 * stores the response, filters it, hides the loader and calls showAuthOptions. The split point is
 * getPrimaryCount: the smaller of the model's primary count and the list size, with -1 for either
 * missing. Building either options config also queues a background task that reports the options'
 * analytics labels.
 */
package com.lormevan.consumer.social_login.landing.presenter;

import kotlin.Lazy;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.auth.model.LoginOption;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;
import com.lormevan.consumer.social_login.AuthOptionsConfig;
import com.lormevan.consumer.social_login.PrimaryAuthOptionInitConfig;
import com.lormevan.consumer.social_login.SecondaryAuthOptionInitConfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbConfigManager;
import unnamed.AppUtils;
import unnamed.AuthAnalytics;
import unnamed.AuthNavigator;
import unnamed.BackgroundExecutor;
import unnamed.BooleanUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import unnamed.LifecycleAwareView;
import unnamed.LoginFallbacks;
import unnamed.OptionsRepository;
import unnamed.ResourceUtils;

public abstract class BaseLandingPresenterV2 extends BasePresenter implements LifecycleAwareView {

    public static final Companion Companion = new Companion(null);

    /**
     * Created by LoginPresenterFactory on first getOptionsRepository call, so each presenter gets
     * one repository, which every refresh reuses.
     */
    public final Lazy optionsRepositoryLazy;

    /**
     * Lazy so that getScreenName, which subclasses may implement using fields they set after this
     * constructor, is not called until analytics is first used.
     */
    public final Lazy analyticsLazy;

    /**
     * One callback instance serves every fetch and writes its result back into this presenter.
     */
    public final LoginOptionsCallback loginOptionsCallback;

    /**
     * Filtered options in display order; null means nothing is loaded yet, which makes start fetch
     * from the repository.
     */
    public List<? extends LoginOption> loginOptions;

    public LoginOptionModel loginOptionModel;

    public AuthNavigator navigator;

    static final class LoginOptionsCallback implements OptionsRepository.Callback {
        final BaseLandingPresenterV2 presenter;

        /**
         * On failure the loader is hidden and the server message is toasted; the stored model and
         * options stay as they were.
         */
        @Override
        public void onError(ServerErrorModel errorModel) {
            Intrinsics.checkNotNullParameter(errorModel, "errorModel");
            this.presenter.getNavigator().hideLoader();
            AppUtils.showLongToast(errorModel.message);
        }

        LoginOptionsCallback(BaseLandingPresenterV2 presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(LoginOptionModel response) {
            Intrinsics.checkNotNullParameter(response, "response");
            this.presenter.loginOptionModel = response;
            BaseLandingPresenterV2 baseLandingPresenterV2 = this.presenter;
            List loginOptions = response.getLoginOptions();
            // The response list is filtered through the navigator before it is stored, just as in
            // start.
            baseLandingPresenterV2.loginOptions = baseLandingPresenterV2.getNavigator().filterAvailableLoginOptions(loginOptions);
            this.presenter.getNavigator().hideLoader();
            // Runs after the model and list are both updated, so the subclass builds its config
            // from the new data.
            this.presenter.showAuthOptions();
        }
    }

    public BaseLandingPresenterV2(AuthNavigator navigator) {
        super();
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.navigator = navigator;
        optionsRepositoryLazy = LazyKt.lazy(LoginPresenterFactory.INSTANCE);
        final class AnalyticsProvider extends Lambda<AuthAnalytics> implements Function0<AuthAnalytics> {
            @Override
            public final AuthAnalytics invoke() {
                return new AuthAnalytics(BaseLandingPresenterV2.this.getScreenName());
            }

            public AnalyticsProvider() {
                super(0);
            }
        }
        analyticsLazy = LazyKt.lazy(new AnalyticsProvider());
        loginOptionsCallback = new LoginOptionsCallback(this);
    }

    public static final void setLoginOptions(BaseLandingPresenterV2 presenter, List loginOptions) {
        presenter.loginOptions = loginOptions;
    }

    public static final void setLoginOptionModel(BaseLandingPresenterV2 presenter, LoginOptionModel loginOptionModel) {
        presenter.loginOptionModel = loginOptionModel;
    }

    /**
     * Joins each non-null option's analytics label with a comma after every label: two options
     * give "a,b,". A null list gives an empty string, which is still sent to trackAuthOptions.
     */
    public static final void sendAuthOptionsGa(AuthOptionsConfig authOptionsConfig, BaseLandingPresenterV2 baseLandingPresenterV2) {
        Intrinsics.checkNotNullParameter(authOptionsConfig, "$authConfig");
        Intrinsics.checkNotNullParameter(baseLandingPresenterV2, "this$0");
        StringBuilder sb = new StringBuilder();
        List<LoginOption> loginOptions = authOptionsConfig.getLoginOptions();
        if (loginOptions != null) {
            for (LoginOption it : loginOptions) {
                if (it != null) {
                    sb.append(it.getLabelForAnalytics());
                    sb.append(",");
                }
            }
        }
        AuthAnalytics analytics = baseLandingPresenterV2.getAnalytics();
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "loginOptionGaData.toString()");
        analytics.trackAuthOptions(sb2);
    }

    /**
     * Same joining as sendAuthOptionsGa, but over the primary list and reported through
     * trackLoginOptions.
     */
    public static final void sendLoginOptionsGa(List list, BaseLandingPresenterV2 baseLandingPresenterV2) {
        Intrinsics.checkNotNullParameter(baseLandingPresenterV2, "this$0");
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (LoginOption it : (List<LoginOption>) list) {
                if (it != null) {
                    sb.append(it.getLabelForAnalytics());
                    sb.append(",");
                }
            }
        }
        AuthAnalytics analytics = baseLandingPresenterV2.getAnalytics();
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "loginOptionGaData.toString()");
        analytics.trackLoginOptions(sb2);
    }

    /**
     * Building the nested secondary config here also queues that config's analytics report.
     */
    public SecondaryAuthOptionInitConfig buildOtherOptionsConfig(String source, boolean enabled) {
        Intrinsics.checkNotNullParameter(source, "source");
        String string = ResourceUtils.getString(R.string.other_options);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.other_options)");
        return new SecondaryAuthOptionInitConfig(string, null, buildSecondaryAuthOptionsConfig(), source, enabled);
    }

    public final boolean isCountrySelectionEnabled() {
        LoginOptionModel model = loginOptionModel;
        // A missing model or flag counts as disabled.
        return BooleanUtils.isTrue(model == null ? null : model.isCountrySelectionEnabled());
    }

    @Override
    public void onRefreshRequested() {
        // The loader is hidden by LoginOptionsCallback on both success and error.
        navigator.showLoader();
        getOptionsRepository().fetchLoginOptions(loginOptionsCallback);
    }

    /**
     * Base versions only check for null; subclasses supply the behaviour.
     */
    @Override
    public void showMessage(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
    }

    @Override
    public void showTitle(String currentCountry) {
        Intrinsics.checkNotNullParameter(currentCountry, "currentCountry");
    }

    public final OptionsRepository getOptionsRepository() {
        return (OptionsRepository)optionsRepositoryLazy.getValue();
    }

    public final AuthAnalytics getAnalytics() {
        return (AuthAnalytics)analyticsLazy.getValue();
    }

    public abstract String getScreenName();

    public final AuthNavigator getNavigator() {
        return navigator;
    }

    /**
     * Reads the current model and list, so the result changes after each fetch; isMultiAuthType is
     * true only when more than one primary option is available.
     */
    public final AuthOptionsConfig buildAuthOptionsConfig(int theme) {
        int primaryLoginOptionsCount = getPrimaryCount();
        boolean isGuestModeEnabled = BooleanUtils.toBoolean(loginOptionModel == null?
                    null : loginOptionModel.isGuestModeEnabled());
        boolean isCountrySelectionEnabled = BooleanUtils.isTrue(loginOptionModel == null?
                    null : loginOptionModel.isCountrySelectionEnabled());
        boolean isMultiAuthType = getPrimaryCount() > 1;
        String authTypeLabel = loginOptionModel == null? null : loginOptionModel.getOptionSeparatorLabel();
        if (authTypeLabel == null) {
            authTypeLabel = ResourceUtils.getString(R.string.or_continue_with);
            Intrinsics.checkNotNullExpressionValue(authTypeLabel, "getString(R.string.or_continue_with)");
        }
        // The other-options entry needs options past the primary count, and a non-null server flag
        // can further veto it. Example: 5 options with primary count 2 shows it unless
        // isTryOtherOptionEnabled is false; with a null flag it is shown.
        boolean showOtherOption = hasSecondaryOptions();
        if (loginOptionModel != null) {
            Boolean tryOtherOptionEnabled = loginOptionModel.isTryOtherOptionEnabled();
            if (tryOtherOptionEnabled != null) {
                showOtherOption = tryOtherOptionEnabled.booleanValue() && showOtherOption;
            }
        }
        String otherOptionTitle = loginOptionModel == null? null : loginOptionModel.getTryOtherOptionText();
        if (otherOptionTitle == null) {
            otherOptionTitle = ResourceUtils.getString(R.string.try_other_options);
            Intrinsics.checkNotNullExpressionValue(otherOptionTitle, "getString(R.string.try_other_options)");
        }

        // The primary list is captured in a final local for the background task, so the analytics
        // report runs asynchronously after this method returns.
        final List primaryOptions = getPrimaryOptions();
        final BaseLandingPresenterV2 gaData = BaseLandingPresenterV2.this;
        BackgroundExecutor.getInstance().
                execute(() -> sendLoginOptionsGa(primaryOptions, gaData));
        return new AuthOptionsConfig(theme, primaryLoginOptionsCount, isMultiAuthType, authTypeLabel,
                showOtherOption, otherOptionTitle, isGuestModeEnabled, primaryOptions,
                isCountrySelectionEnabled);
    }

    @Override
    public void start() {
        super.start();

        navigator.showLoader();
        // The AB-config model wins; the phone-login fallback is used only when that returns null.
        LoginOptionModel loginOptionModel = AbConfigManager.getInstance().getLoginOption();
        if (loginOptionModel == null) {
            loginOptionModel = LoginFallbacks.Companion.buildPhoneLoginOptionModel();
        }
        this.loginOptionModel = loginOptionModel;
        AuthNavigator navigator = getNavigator();
        // A null filtered list, with either model, leads to a network fetch instead of an
        // immediate render.
        this.loginOptions = navigator.filterAvailableLoginOptions(
                loginOptionModel == null? null : loginOptionModel.getLoginOptions());
        if (this.loginOptions == null) {
            onRefreshRequested();
        } else {
            showAuthOptions();
        }
    }

    public abstract void showAuthOptions();

    public final PrimaryAuthOptionInitConfig buildPrimaryAuthOptionConfig() {
        return new PrimaryAuthOptionInitConfig(buildAuthOptionsConfig(0));
    }

    /**
     * Returns null when the primary count is 0, but an empty list when it is -1, because the loop
     * then never runs. Example: model count 3 and list size 2 give count 2 and the first two
     * options; index i is always below the list size.
     */
    public final List<LoginOption> getPrimaryOptions() {
        ArrayList loginOption = null;
        final int primaryCount = getPrimaryCount();
        List<LoginOption> all = loginOption;
        if (primaryCount == 0) {
            return all;
        }
        loginOption = new ArrayList();
        for (int i = 0;i < primaryCount;i++) {
            List<? extends LoginOption> list = loginOptions;
            LoginOption it = list == null? null : (LoginOption)list.get(i);
            if (it != null) {
                loginOption.add(it);
            }
        }
        return loginOption;
    }

    /**
     * Example: a model count of 3 and 5 options give 3; a missing model or list gives -1, because
     * min picks the -1.
     */
    public final int getPrimaryCount() {
        Integer secondaryCount = loginOptionModel == null?
                null : loginOptionModel.getPrimaryCount();
        int primaryCount = Math.min(secondaryCount == null? -1 : secondaryCount.intValue(),
                loginOptions == null? -1 : loginOptions.size());
        return primaryCount;
    }

    public final boolean hasSecondaryOptions() {
        Integer secondaryCount = loginOptions == null? null : loginOptions.size();
        int secondaryCount2 = BooleanUtils.toInt(secondaryCount);
        // When the primary count is -1 and the list has options, this is true, but
        // getSecondaryOptions then still returns null.
        return secondaryCount2 > getPrimaryCount();
    }

    /**
     * Returns null when there are no secondary options or the primary count is -1; otherwise it
     * returns the options from index primaryCount to the end. Example: 5 options with primary
     * count 2 give indices 2, 3 and 4.
     */
    public final List<LoginOption> getSecondaryOptions() {
        ArrayList loginOption = null;
        boolean secondaryOptions = hasSecondaryOptions();
        List<LoginOption> secondaryOptionsList = loginOption;
        if (!secondaryOptions) {
            return secondaryOptionsList;
        }
        loginOption = new ArrayList();
        int primaryCount = getPrimaryCount();
        if (primaryCount == -1) {
            return secondaryOptionsList;
        }
        Integer totalSize = loginOptions == null? null : loginOptions.size();
        int totalCount = BooleanUtils.toInt(totalSize);
        for (int i = primaryCount;i < totalCount;i++) {
            List<? extends LoginOption> list = loginOptions;
            LoginOption option = list == null? null: (LoginOption)list.get(i);
            if (option != null) {
                loginOption.add(option);
            }
        }
        return loginOption;
    }

    public final AuthOptionsConfig buildSecondaryAuthOptionsConfig() {
        // The trailing 511 sets the low nine bits of the default mask, so each of the nine
        // preceding arguments takes its default value rather than the placeholder passed here.
        AuthOptionsConfig secondaryOptionsConfig = new AuthOptionsConfig(0, 0, false,
                null, false, null, false, null, false, 511, null);
        // Skip-login here follows the AB config's guest flag, while the primary config uses the
        // model's isGuestModeEnabled.
        secondaryOptionsConfig.setShouldShowSkipLogin(AbConfigManager.getInstance().isGuestLoginEnabled());
        secondaryOptionsConfig.setLoginOptions(getSecondaryOptions());

        final AuthOptionsConfig gaData = secondaryOptionsConfig;
        final BaseLandingPresenterV2 presenter = BaseLandingPresenterV2.this;
        BackgroundExecutor.getInstance().
                execute(() -> sendAuthOptionsGa(gaData, presenter));
        return secondaryOptionsConfig;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
