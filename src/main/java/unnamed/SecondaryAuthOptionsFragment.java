/*
 * Fragment showing secondary login options. onAttach keeps the context if it is an AuthHost.
 * onViewCreated reads the SecondaryAuthOptionInitConfig stored under "init_config" by
 * Factory.newInstance, records its source, reports a screen name to the host, sets the action
 * view's visibility, and binds the texts and auth options with the lazily built callbacks. Action
 * clicks go to the host's fragment host, and the close icon triggers the activity's back press.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.social_login.SecondaryAuthOptionInitConfig;
import com.lormevan.consumer.social_login.views.AuthOptionsViewV2;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryAuthOptionsFragment extends BaseFragment {

    /**
     * The single Factory built in the static block; newInstance is what puts the config argument
     * in place.
     */
    public static final Factory FACTORY;

    /**
     * Set from the config in onViewCreated; stays null if no arguments or config were given.
     */
    public String source;
    /**
     * Null unless the attaching context implements AuthHost, and reset to null in onDetach, so
     * every use checks it first.
     */
    public AuthHost host;

    /**
     * Assigned in onCreateView; the view getters dereference it, so they only work after that
     * point.
     */
    public FragmentSecondaryLoginOptionBinding binding;
    public final Lazy callbacks;

    public SecondaryAuthOptionsFragment() {
        // Created on first use, so baseActivity must already be set. Calling getCallbacks before the
        // fragment is attached would capture a null activity.
        callbacks = LazyKt.lazy(() -> {
            BaseActivity activity = baseActivity;
            return new SecondaryAuthOptionsCallbacks(this, activity, new AuthNavigator(baseActivity));
        });
    }

    public static final AuthHost getHost(SecondaryAuthOptionsFragment fragment) {
        return fragment.host;
    }

    public static final String getSource(SecondaryAuthOptionsFragment fragment) {
        return fragment.source;
    }

    /**
     * Does nothing unless both a host and its fragment host exist. Otherwise it passes this
     * screen's name and a null second argument.
     */
    public static final void onActionClick(SecondaryAuthOptionsFragment fragment, View view) {
        AuthHost authHost = fragment.host;
        if (authHost != null) {
            AuthFragmentHost fragmentHost = authHost.getAuthFragmentHost();
            if (fragmentHost != null) {
                fragmentHost.handleAction(fragment.getScreenName(), null);
            }
        }
    }

    public static final void onCloseClick(SecondaryAuthOptionsFragment fragment, View view) {
        // Closing is handed to the activity's back press, so the activity's own back handling
        // applies.
        fragment.baseActivity.onBackPressed();
    }

    public final SecondaryAuthOptionsCallbacks getCallbacks() {
        return (SecondaryAuthOptionsCallbacks) callbacks.getValue();
    }

    public final AuthOptionsViewV2 getAuthOptionsView() {
        return (AuthOptionsViewV2) binding.authOptionsView;
    }

    public final SimpleIconView getCloseIcon() {
        return (SimpleIconView) binding.closeIcon;
    }

    public final OyoTextView getTitleView() {
        return (OyoTextView) binding.titleView;
    }

    public final OyoTextView getActionView() {
        return (OyoTextView) binding.actionView;
    }

    public final OyoTextView getSubtitleView() {
        return (OyoTextView) binding.subtitleView;
    }

    public final void hideTitle() {
        getTitleView().setVisibility(View.GONE);
    }

    public final void handleSource(String source) {
        // Example: a source equal to the primary options screen name reports "Other Options", and
        // any other source reports "Other Options Guest".
        if (Intrinsics.areEqual(source, PrimaryAuthOptionsFragment.Factory.getScreenName())) {
            AuthHost authHost = host;
            if (authHost != null) {
                AuthFragmentHost fragmentHost = authHost.getAuthFragmentHost();
                // A missing fragment host just returns, and both branches do nothing when host is
                // null.
                if (fragmentHost == null) {
                    return;
                }
                fragmentHost.setScreenName(getScreenName());
            }
        } else {
            String guestSource = new StringBuilder().append(getScreenName()).append(" Guest").toString();
            AuthHost authHost = host;
            if (authHost != null) {
                AuthFragmentHost fragmentHost = authHost.getAuthFragmentHost();
                if (fragmentHost == null) {
                    return;
                }
                fragmentHost.setScreenName(guestSource);
            }
        }
    }

    public final void bindConfig(SecondaryAuthOptionInitConfig init) {
        // The config's toolbar title goes into the subtitle view and its subtitle into the title
        // view; the title view stays hidden when the subtitle is null.
        getSubtitleView().setText(init.getToolbarTitle());

        String subtitle = init.getSubtitle();
        if (subtitle != null) {
            getTitleView().setVisibility(View.VISIBLE);
            getTitleView().setText(subtitle);
        }

        // Reading the lazy value here builds the callbacks on first use; this runs from
        // onViewCreated, after attach.
        SecondaryAuthOptionsCallbacks callbacks = getCallbacks();
        getAuthOptionsView().bind(init.getAuthOptionsConfig(), callbacks);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an AuthHost context is kept; otherwise host keeps its current value.
        if (context instanceof AuthHost) {
            host = (AuthHost) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater,
                com.lormevan.consumer.R.layout.fragment_secondary_login_option, group, false);
        FragmentSecondaryLoginOptionBinding binding = (FragmentSecondaryLoginOptionBinding) viewDataBinding;
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Hidden by default; bindConfig shows it when a subtitle is present.
        hideTitle();

        // Without arguments or a config, source stays null, the action view keeps its layout
        // visibility and nothing is bound. The listeners below are still set.
        Bundle arguments = getArguments();
        if (arguments != null) {
            SecondaryAuthOptionInitConfig config = arguments.getParcelable("init_config");
            if (config != null) {
                String source = config.getSource();
                this.source = source;
                handleSource(source);
                // The config's enabled flag only decides whether the action view is shown.
                if (config.getEnabled()) {
                    getActionView().setVisibility(View.VISIBLE);
                } else {
                    getActionView().setVisibility(View.GONE);
                }
                bindConfig(config);
            }
        }

        AppUtils2.setupHideKeyboardOnTouch(view, baseActivity);
        // The listeners go through the static handlers, so each click reads host and baseActivity
        // at that moment.
        getActionView().setOnClickListener(view2 -> onActionClick(this, view2));
        getCloseIcon().setOnClickListener(view3 -> onCloseClick(this, view3));
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        // handleSource reports this name, and onActionClick passes it to the fragment host.
        return "Other Options";
    }

    static {
        Factory factory = new Factory(null);
        FACTORY = factory;
    }

    public static final class Factory {
        public Factory() {
        }

        public final String getTitle() {
            return "Secondary Login Options";
        }

        /**
         * Stores the config under "init_config", the key onViewCreated reads; a null config gives
         * a fragment that skips all config binding.
         */
        public final SecondaryAuthOptionsFragment newInstance(SecondaryAuthOptionInitConfig initConfig) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("init_config", initConfig);
            SecondaryAuthOptionsFragment fragment = new SecondaryAuthOptionsFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Called by the static block with a null marker; it only delegates to the no-argument
         * constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
