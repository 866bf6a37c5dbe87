/*
 * Shows a guest sign-up message screen. newInstance stores an AuthMessageModel in the arguments.
 * onCreateView inflates the data-binding layout into binding. onViewCreated fills the title,
 * description, image and country flag, hides parts when personalisation is off, wires the
 * listeners and finally starts the presenter. The router and presenter are built on first use from
 * the fragment and its activity, each with its own AuthNavigator, and the router reads back the
 * fragment's host and screen name. The host is held only between onAttach and onDetach, and
 * reading binding before onCreateView has run throws.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.auth.model.AuthMessageModel;
import com.lormevan.consumer.social_login.AuthOptionsConfig;
import com.lormevan.consumer.social_login.guest.AuthWithMessagePresenterV2;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;

/**
 * Implements AuthView, so the presenter can push auth options and country updates back into these
 * views; GuestMessageRouter also reads getScreenName as its source screen name.
 */
public final class AuthMessageFragment extends BaseFragment implements AuthView {
    public static final Companion Companion = new Companion(null);
    /**
     * newInstance writes the model under this key and bindModel reads it back under it, so both
     * sides must use the same key or the model is silently missing.
     */
    public static final String ARG_MESSAGE_DATA = "message_data";
    /**
     * Assigned in onCreateView; every access in this class checks it and throws an
     * uninitialized-property exception while it is still null.
     */
    public AuthMessageV2Binding binding;
    /**
     * Holds the context only when that context implements AuthHost; otherwise it stays at its
     * previous value, which is null unless an earlier attach set it.
     */
    public AuthHost host;

    public final Lazy router;

    /**
     * getPresenter casts the lazily built AuthWithMessagePresenterV2 to LifecycleAwareView, so the
     * presenter type must keep implementing that interface.
     */
    public final Lazy presenter;

    /**
     * Static holder for the factory and the fragment's display name.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getFragmentName() {
            return "Auth Message Fragment";
        }

        /**
         * Rejects a null model, then stores it as a parcelable argument; the framework keeps the
         * arguments when it recreates the fragment through the no-argument constructor.
         */
        public final AuthMessageFragment newInstance(AuthMessageModel model) {
            Intrinsics.checkNotNullParameter(model, "model");
            Bundle bundle = new Bundle();
            bundle.putParcelable(AuthMessageFragment.ARG_MESSAGE_DATA, model);
            AuthMessageFragment fragment = new AuthMessageFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * The router and presenter are lazy because each needs the binding or mActivity, and
     * neither exists at construction time.
     */
    public AuthMessageFragment() {
        // Runs on the first getRouter call, and the not-null check on baseActivity fails if the
        // fragment has no activity yet, so the router must not be requested before attachment.
        final class RouterInit extends Lambda<GuestMessageRouter> implements Function0<GuestMessageRouter> {
            @Override
            public final GuestMessageRouter invoke() {
                AuthMessageFragment fragment = AuthMessageFragment.this;
                BaseActivity activity = AuthMessageFragment.this.baseActivity;
                Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
                // The router gets the fragment back so it can later reach host and getScreenName,
                // plus its own AuthNavigator on the same activity.
                return new GuestMessageRouter(fragment, activity, new AuthNavigator(activity));
            }

            public RouterInit() {
                super(0);
            }
        }
        this.router = LazyKt.lazy(new RouterInit());
        // Runs on the first getPresenter call, which at the latest is the start() call at the end
        // of onViewCreated, so baseActivity is normally set by then.
        final class PresenterInit extends Lambda<AuthWithMessagePresenterV2> implements Function0<AuthWithMessagePresenterV2> {
            @Override
            public final AuthWithMessagePresenterV2 invoke() {
                AuthMessageFragment fragment = AuthMessageFragment.this;
                BaseActivity activity = AuthMessageFragment.this.baseActivity;
                Intrinsics.checkNotNullExpressionValue(activity, "mActivity");
                return new AuthWithMessagePresenterV2(fragment, new AuthNavigator(activity));
            }

            public PresenterInit() {
                super(0);
            }
        }
        this.presenter = LazyKt.lazy(new PresenterInit());
    }

    /**
     * Attached to the content area in bindModel; every tap there hides the keyboard
     * from the tapped view.
     */
    public static final void onContentClicked(View view) {
        AppUtils2.hideKeyboard(view);
    }

    /**
     * The toolbar's navigation icon behaves exactly like the system back press on the hosting
     * activity.
     */
    public static final void onNavigationClicked(AuthMessageFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.baseActivity.onBackPressed();
    }

    /**
     * Reached only through a Runnable posted from onViewCreated, so it runs on a later pass of the
     * main thread's queue rather than while the views are still being configured.
     */
    public static final void scrollToBottom(AuthMessageFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AuthMessageV2Binding authMessageV2Binding = this$0.binding;
        if (authMessageV2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding = null;
        }
        authMessageV2Binding.scrollView.fullScroll(130);
    }

    /**
     * Hands this screen's fixed name to the presenter's showMessage; the tapped view is ignored.
     */
    public static final void onTryOtherOptionClicked(AuthMessageFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().showMessage(this$0.getScreenName());
    }

    /**
     * Reads the selected country again at tap time, so the presenter gets the current choice
     * rather than the one shown at startup.
     */
    public static final void onCountryClicked(AuthMessageFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().showTitle(this$0.getCountryName());
    }

    @Override
    public void setPhoneNumber(String countryIso) {
        getPresenter().onRefreshRequested();
        setCountryName(countryIso);
    }

    public final GuestMessageRouter getRouter() {
        return (GuestMessageRouter) this.router.getValue();
    }

    /**
     * The ISO code comes from AppUtils2.getSelectedCountryCode(true) and is mapped to a display name; the check fails
     * if that name is null.
     */
    public final String getCountryName() {
        String countryIso = AppUtils2.getSelectedCountryCode(true);
        String countryName = new CountryCodeListProvider().h(countryIso);
        Intrinsics.checkNotNullExpressionValue(countryName, "CountryCodeListProvider(\u2026tryNameFromCountryIso(cn)");
        return countryName;
    }

    public final LifecycleAwareView getPresenter() {
        return (LifecycleAwareView) this.presenter.getValue();
    }

    /**
     * Looks the button up inside authOptionView by id and returns whatever findViewById finds;
     * onViewCreated attaches the click listener to it right after the options view is set up.
     */
    public final IconTextView getTryOtherButton() {
        AuthMessageV2Binding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        return binding.authOptionView.findViewById(R.id.try_other_opt_btn);
    }

    /**
     * Loads the flag first, then reads the model; with no arguments or no stored model, only the
     * flag, the content click listener and the bold title font are applied, and the texts, toolbar
     * title and images keep their layout defaults.
     */
    public final void bindModel() {
        int contact;
        loadCountryFlag();
        Bundle bundle = getArguments();
        // A null arguments bundle and a missing key both lead to a null model, which skips the
        // whole fill-in block below.
        AuthMessageModel messageModel = bundle == null ? null : (AuthMessageModel) bundle.getParcelable(ARG_MESSAGE_DATA);
        AuthMessageV2Binding authMessageV2Binding = this.binding;
        AuthMessageV2Binding authMessageV2Binding2 = null;
        if (authMessageV2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding = null;
        }
        authMessageV2Binding.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AuthMessageFragment.onContentClicked(view);
            }
        });
        AuthMessageV2Binding authMessageV2Binding3 = this.binding;
        if (authMessageV2Binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding3 = null;
        }
        authMessageV2Binding3.titleView.setTypeface(FontManager.boldTypeface);
        if (messageModel != null) {
            AuthMessageV2Binding authMessageV2Binding4 = this.binding;
            if (authMessageV2Binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authMessageV2Binding4 = null;
            }
            authMessageV2Binding4.titleView.setText(messageModel.getTitle());
            AuthMessageV2Binding authMessageV2Binding5 = this.binding;
            if (authMessageV2Binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authMessageV2Binding5 = null;
            }
            authMessageV2Binding5.descriptionView.setText(messageModel.getDescription());
            AuthMessageV2Binding authMessageV2Binding6 = this.binding;
            if (authMessageV2Binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authMessageV2Binding6 = null;
            }
            authMessageV2Binding6.toolBar.setTitle(messageModel.getToolbarTitle());
            // The 4 dp corner radius is converted to pixels for the current screen density, and
            // the request only starts when into() is called after the target view is attached.
            ImageRequestBuilder imageRequestBuilderCornerRadius = ImageRequestBuilder.with(this.context).url(messageModel.getImageUrl()).cornerRadius(AppUtils2.dpToPx(4.0f));
            AuthMessageV2Binding authMessageV2Binding7 = this.binding;
            if (authMessageV2Binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authMessageV2Binding7 = null;
            }
            imageRequestBuilderCornerRadius.imageView(authMessageV2Binding7.imageView).into();
            AuthMessageV2Binding authMessageV2Binding8 = this.binding;
            if (authMessageV2Binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authMessageV2Binding8 = null;
            }
            // The one-liner text and icon come from CacheManager rather than the model, but are
            // still only set when a model was present.
            authMessageV2Binding8.onelinerSignupText.setText(CacheManager.getInstance().getOnelinerText());
            AuthMessageV2Binding authMessageV2Binding9 = this.binding;
            if (authMessageV2Binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                authMessageV2Binding2 = authMessageV2Binding9;
            }
            OyoSmartIconImageView iconTextView = authMessageV2Binding2.onelinerSignupImage;
            // The cached icon value is resolved through IconUtils before being bound to the image
            // view.
            contact = CacheManager.getInstance().getOnelinerIcon();
            iconTextView.bindIcon(IconUtils.getIcon(contact));
        }
    }

    /**
     * Shows the flag and label for the country currently selected in AppUtils2.
     */
    public final void loadCountryFlag() {
        String countryName = getCountryName();
        setCountryName(countryName);
    }

    /**
     * The same string feeds ApiQueryBuilder.countryFlagUrl and the label text; the flag loads with
     * animation turned off.
     */
    public final void setCountryName(String countryName) {
        String strCountryFlagUrl = ApiQueryBuilder.countryFlagUrl(countryName);
        ImageRequestBuilder imageRequestBuilderUrl = ImageRequestBuilder.with(this.context).url(strCountryFlagUrl);
        AuthMessageV2Binding authMessageV2Binding = this.binding;
        AuthMessageV2Binding authMessageV2Binding2 = null;
        if (authMessageV2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding = null;
        }
        imageRequestBuilderUrl.imageView(authMessageV2Binding.countryCodeFlag).noAnimation(true).into();
        AuthMessageV2Binding authMessageV2Binding3 = this.binding;
        if (authMessageV2Binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            authMessageV2Binding2 = authMessageV2Binding3;
        }
        authMessageV2Binding2.selectedCountryLanguage.setText(countryName);
    }

    @Override
    public void showAuthOptions(AuthOptionsConfig authOptionsConfig) {
        Intrinsics.checkNotNullParameter(authOptionsConfig, "authOptionsConfig");
        AuthMessageV2Binding authMessageV2Binding = this.binding;
        if (authMessageV2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding = null;
        }
        authMessageV2Binding.authOptionView.bind(authOptionsConfig, getRouter());
        // The early return leaves the picker's visibility as it is; nothing here makes a
        // previously hidden picker visible again.
        if (authOptionsConfig.isShouldShowCountryDropDown()) {
            return;
        }
        AuthMessageV2Binding authMessageV2Binding2 = this.binding;
        if (authMessageV2Binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding2 = null;
        }
        authMessageV2Binding2.countryPickerCointainer.setVisibility(View.GONE);
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        if (context instanceof AuthHost) {
            this.host = (AuthHost) context;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passes false for attach-to-parent because the framework adds the returned root view to
        // the container itself.
        ViewDataBinding viewDataBindingE = DataBindingUtil.inflate(inflater, R.layout.fragment_auth_with_message_v2, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBindingE, "inflate(inflater, R.layo…age_v2, container, false)");
        AuthMessageV2Binding authMessageV2Binding = (AuthMessageV2Binding) viewDataBindingE;
        this.binding = authMessageV2Binding;
        if (authMessageV2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding = null;
        }
        return authMessageV2Binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        // Clearing host here makes GuestMessageRouter return a null auth router once the fragment
        // is detached.
        this.host = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        bindModel();
        AuthMessageV2Binding authMessageV2Binding = this.binding;
        AuthMessageV2Binding authMessageV2Binding2 = null;
        if (authMessageV2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding = null;
        }
        authMessageV2Binding.toolBar.setNavigationClickListener(() -> onNavigationClicked(this));
        AuthMessageV2Binding authMessageV2Binding3 = this.binding;
        if (authMessageV2Binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding3 = null;
        }
        // The options sit at the bottom of their area.
        authMessageV2Binding3.authOptionView.setGravity(Gravity.BOTTOM);
        // When guest login personalisation is disabled, the description, image and one-liner row
        // are hidden even though bindModel may already have filled them.
        if (false == AbConfigManager.getInstance().isGuestLoginPersonalisationEnabled()) {
            AuthMessageV2Binding authMessageV2Binding4 = this.binding;
            if (authMessageV2Binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authMessageV2Binding4 = null;
            }
            authMessageV2Binding4.descriptionView.setVisibility(View.GONE);
            AuthMessageV2Binding authMessageV2Binding5 = this.binding;
            if (authMessageV2Binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authMessageV2Binding5 = null;
            }
            authMessageV2Binding5.imageView.setVisibility(View.GONE);
            AuthMessageV2Binding authMessageV2Binding6 = this.binding;
            if (authMessageV2Binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authMessageV2Binding6 = null;
            }
            authMessageV2Binding6.onelinerSignupImage.setVisibility(View.GONE);
            AuthMessageV2Binding authMessageV2Binding7 = this.binding;
            if (authMessageV2Binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                authMessageV2Binding7 = null;
            }
            authMessageV2Binding7.onelinerSignupText.setVisibility(View.GONE);
        }
        AuthMessageV2Binding authMessageV2Binding8 = this.binding;
        if (authMessageV2Binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            authMessageV2Binding8 = null;
        }
        // Posting defers the scroll to a later pass of the main thread's queue, after the current
        // setup work has finished.
        authMessageV2Binding8.authOptionView.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                AuthMessageFragment.scrollToBottom(AuthMessageFragment.this);
            }
        });
        // getTryOtherButton must find the button inside the options view here, or this call has no
        // view to attach the listener to.
        getTryOtherButton().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                AuthMessageFragment.onTryOtherOptionClicked(AuthMessageFragment.this, v);
            }
        });
        AuthMessageV2Binding authMessageV2Binding9 = this.binding;
        if (authMessageV2Binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            authMessageV2Binding2 = authMessageV2Binding9;
        }
        // The picker container stays clickable even when showAuthOptions later hides it.
        authMessageV2Binding2.countryPickerCointainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View v) {
                AuthMessageFragment.onCountryClicked(AuthMessageFragment.this, v);
            }
        });
        // First use of getPresenter on this path, so the presenter is constructed here if nothing
        // requested it earlier.
        getPresenter().start();
    }

    @Override
    public boolean requiresLogin() {
        // Always reports that this screen needs login.
        return true;
    }

    @Override
    public String getScreenName() {
        // This fixed name is passed to the presenter's showMessage and is also returned by
        // GuestMessageRouter as the source screen.
        return "Signup Guest Screen";
    }
}
