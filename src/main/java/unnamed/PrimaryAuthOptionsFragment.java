/*
 * Runs the primary sign-in options screen: an auto-advancing image slider with a segmented
 * progress bar and a title per slide, plus an auth options panel with skip, try-other, country and
 * language controls. onCreateView inflates the binding and rebuilds the view lazies. onViewCreated
 * then reads the init config from the arguments, binds the options, wires the views, starts the
 * presenter and registers the options presenter with the view lifecycle. The page listener, the
 * segment listener and updateSlide keep slider, progress bar and title in step. Skip routing goes
 * through the host activity, which is held only between onAttach and onDetach.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.LoginScreenData;
import com.lormevan.consumer.social_login.AuthOptionsConfig;
import com.lormevan.consumer.social_login.PrimaryAuthOptionInitConfig;
import com.lormevan.consumer.social_login.landing.presenter.PrimaryAuthOptionsPresenter;
import com.lormevan.consumer.social_login.views.AuthOptionsViewV2;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.segmented_progress_bar.SegmentedProgressBar;

import java.util.List;

public final class PrimaryAuthOptionsFragment extends BaseFragment implements AuthView, View.OnClickListener {

    /**
     * Shared static factory; newInstance is the way to build a fragment that carries its init
     * config.
     */
    public static final Factory Factory = new Factory(null);

    /**
     * Set in onAttach only when the context implements AuthHost, and cleared in onDetach. Skip
     * clicks and the helper's router lookup both read it and do nothing useful while it is null.
     */
    public AuthHost callback;
    /**
     * The view lazies below are replaced on every onCreateView. None may be read before binding is
     * assigned, because each provider dereferences binding on first use.
     */
    public Lazy sliderPager;
    public Lazy skipButton;
    public Lazy titleView;
    public Lazy progressBar;
    public Lazy segmentBar;
    public Lazy authOptionsView;
    public Lazy tryOtherButton;
    public Lazy countrySelectionButton;
    public Lazy flagView;
    public Lazy selectedLanguageView;
    /**
     * Read by updateCountryText. It is assigned from the init config in onViewCreated before
     * setupViews, so the first country text already honours it. Without a config it stays false
     * and only the language is shown.
     */
    public boolean showFlag;
    /**
     * Built only in the instance initializer, so one presenter lives for the whole fragment
     * instance across view re-creation. It needs baseActivity to be non-null on first read.
     */
    public final Lazy presenter;
    /**
     * Also built once per fragment instance. Its AuthNavigator is a separate object from the
     * presenter's.
     */
    public final Lazy authOptionsListener;
    /**
     * Assigned in onCreateView; every view provider looks its view up from here.
     */
    public ViewDataBindingBase binding;

    /**
     * Created in setupSlider. updateSlide, toggleSliderPlayback and scrollSliderTo throw if they
     * run before it is set.
     */
    public SlidingImageAdapter slidingImageAdapter;

    /**
     * Each getter returns its Lazy's cached value and runs the matching provider only on first
     * access.
     */
    public final AuthOptionsViewV2 getAuthOptionsView() {
        return (AuthOptionsViewV2) this.authOptionsView.getValue();
    }

    public final UrlImageView getFlagView() {
        return (UrlImageView) this.flagView.getValue();
    }

    public final OyoTextView getCountrySelectionView() {
        return (OyoTextView) this.countrySelectionButton.getValue();
    }

    public final OyoTextView getSelectedLanguageView() {
        return (OyoTextView) this.selectedLanguageView.getValue();
    }

    public final OyoTextView getTitleView() {
        return (OyoTextView) this.titleView.getValue();
    }

    public final OyoViewPager getSliderPager() {
        return (OyoViewPager) this.sliderPager.getValue();
    }

    /**
     * The fragment calls start, onRefreshRequested, showTitle and showMessage on the presenter
     * only through this LifecycleAwareView type.
     */
    public final LifecycleAwareView getPresenter() {
        return (LifecycleAwareView) this.presenter.getValue();
    }

    public final OyoLinearLayout getSegmentBar() {
        return (OyoLinearLayout) this.segmentBar.getValue();
    }

    public final SegmentedProgressBar getProgressBar() {
        return (SegmentedProgressBar) this.progressBar.getValue();
    }

    public final OyoTextView getSkipButton() {
        return (OyoTextView) this.skipButton.getValue();
    }

    public final IconTextView getTryOtherButton() {
        return (IconTextView) this.tryOtherButton.getValue();
    }

    public final AuthOptionsPresenterHelper getAuthOptionsListener() {
        return (AuthOptionsPresenterHelper) this.authOptionsListener.getValue();
    }

    {
        // Each view is resolved once per view hierarchy, on first getValue, and the result is kept
        // until onCreateView builds a new hierarchy.
        initViewLazies();
        // The presenter and listener lazies are created only here, so unlike the view lazies they
        // are not reset when a new view hierarchy is built.
        PresenterProvider presenterProvider = new PresenterProvider();
        this.presenter = LazyKt.lazy((Function0) presenterProvider);
        AuthOptionsListenerProvider authOptionsListenerProvider = new AuthOptionsListenerProvider();
        this.authOptionsListener = LazyKt.lazy((Function0) authOptionsListenerProvider);
    }

    /**
     * Replaces all ten view lazies with unresolved ones. Old values are simply dropped, and each
     * new lookup runs only when its getter is next called.
     */
    private void initViewLazies() {
        SliderPagerProvider sliderPagerProvider = new SliderPagerProvider();
        this.sliderPager = LazyKt.lazy((Function0) sliderPagerProvider);
        SkipButtonProvider skipButtonProvider = new SkipButtonProvider();
        this.skipButton = LazyKt.lazy((Function0) skipButtonProvider);
        TitleViewProvider titleViewProvider = new TitleViewProvider();
        this.titleView = LazyKt.lazy((Function0) titleViewProvider);
        ProgressBarProvider progressBarProvider = new ProgressBarProvider();
        this.progressBar = LazyKt.lazy((Function0) progressBarProvider);
        SegmentBarProvider segmentBarProvider = new SegmentBarProvider();
        this.segmentBar = LazyKt.lazy((Function0) segmentBarProvider);
        AuthOptionsViewProvider authOptionsViewProvider = new AuthOptionsViewProvider();
        this.authOptionsView = LazyKt.lazy((Function0) authOptionsViewProvider);
        TryOtherButtonProvider tryOtherButtonProvider = new TryOtherButtonProvider();
        this.tryOtherButton = LazyKt.lazy((Function0) tryOtherButtonProvider);
        CountrySelectionProvider countrySelectionProvider = new CountrySelectionProvider();
        this.countrySelectionButton = LazyKt.lazy((Function0) countrySelectionProvider);
        FlagViewProvider flagViewProvider = new FlagViewProvider();
        this.flagView = LazyKt.lazy((Function0) flagViewProvider);
        SelectedLanguageProvider selectedLanguageProvider = new SelectedLanguageProvider();
        this.selectedLanguageView = LazyKt.lazy((Function0) selectedLanguageProvider);
    }

    public static final class Factory {

        public Factory() {
        }

        /**
         * Returns the same name as the fragment's own getScreenName.
         */
        public final String getScreenName() {
            return "Signup Page";
        }

        public final String getTitle() {
            return "Primary Login Options";
        }

        /**
         * Rejects a null config. The config is stored under "init_config", the key onViewCreated
         * reads back, so the two strings must stay equal.
         */
        public final PrimaryAuthOptionsFragment newInstance(PrimaryAuthOptionInitConfig primaryAuthOptionInitConfig) {
            Intrinsics.checkNotNullParameter(primaryAuthOptionInitConfig, "initConfig");
            Bundle bundle = new Bundle();
            bundle.putParcelable("init_config", primaryAuthOptionInitConfig);
            // 1. Create a new instance of the fragment
            PrimaryAuthOptionsFragment fragment = new PrimaryAuthOptionsFragment();
            // 2. Set the arguments
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Ignores the marker and delegates to the no-argument constructor; the static Factory
         * field is built this way.
         */
        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Must run after binding is set and after showFlag is assigned, since loadDefaultFlag reads
     * it. The segment bar gets a top-to-bottom gradient from the light to the dark login colour,
     * and all five clickable views share onClick.
     */
    public final void setupViews() {
        loadDefaultFlag();
        OyoLinearLayout segmentBar = getSegmentBar();
        segmentBar.setBackground(DrawableUtils.createGradientDrawable(R.color.login_gradient_light, 0, R.color.login_gradient_dark, GradientDrawable.Orientation.TOP_BOTTOM));
        setupSlider();
        getSkipButton().setOnClickListener(this);
        getTryOtherButton().setOnClickListener(this);
        getCountrySelectionView().setOnClickListener(this);
        getSelectedLanguageView().setOnClickListener(this);
        getFlagView().setOnClickListener(this);
    }

    /**
     * Shows the default country name from getDefaultCountryName together with the current
     * language.
     */
    public final void loadDefaultFlag() {
        updateCountryText(getDefaultCountryName());
    }

    public final void setupSlider() {
        getSliderPager().initScroller();
        // Each programmatic page change scrolls over 2000 ms.
        getSliderPager().setCustomScrollDuration(2000);
        getSliderPager().setOffscreenPageLimit(3);
        final List<LoginScreenData> loginScreens = LoginFallbacks.Companion.getLoginScreens();
        // The starting page is the last index in right-to-left layouts and 0 otherwise; with five
        // screens an RTL start is index 4. The posted runnable below applies it later.
        int currentItem = new AnimationHelper().isRtl() ? loginScreens.size() - 1 : 0;
        Context context = getContext();
        this.slidingImageAdapter = new SlidingImageAdapter(context, loginScreens);
        // A segment callback moves the pager to that position with a smooth scroll.
        getProgressBar().setSegmentListener(position -> PrimaryAuthOptionsFragment.onSegmentSelected(PrimaryAuthOptionsFragment.this, position));
        OyoTextView titleView = getTitleView();
        // The title starts from screen 0 and changes only in onPageSelected. An empty screen list
        // makes get(0) throw here.
        titleView.setText(loginScreens.get(0).getTitle());
        // One segment per login screen, each timed at 3000 ms.
        getProgressBar().setSegmentCount(loginScreens.size());
        getProgressBar().startAnimation(3000L);
        getSliderPager().addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Scroll state changes pause or resume autoplay; see toggleSliderPlayback.
                PrimaryAuthOptionsFragment.onScrollStateChangedAt(PrimaryAuthOptionsFragment.this, state);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Progress and adapter are updated before the title text for the new position.
                PrimaryAuthOptionsFragment.onPageSelectedAt(PrimaryAuthOptionsFragment.this, position);
                PrimaryAuthOptionsFragment.getTitleViewOf(PrimaryAuthOptionsFragment.this).setText(loginScreens.get(position).getTitle());
            }
        });
        OyoViewPager sliderPager = getSliderPager();
        SlidingImageAdapter slidingImageAdapter = this.slidingImageAdapter;
        if (slidingImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slidingImageAdapter");
            slidingImageAdapter = null;
        }
        sliderPager.setAdapter(slidingImageAdapter);
        // Posted so the start position is applied on a later main-loop turn, after the adapter is
        // set. It moves the adapter's position, not the pager's current item.
        getSliderPager().post(new Runnable() {
            @Override
            public final void run() {
                PrimaryAuthOptionsFragment.scrollSliderTo(PrimaryAuthOptionsFragment.this, currentItem);
            }
        });
    }

    /**
     * Passes position as the completed-segment count and restarts the 3000 ms segment timer. For
     * example, selecting page 2 sets completed segments to 2 and starts timing from there.
     */
    public final void updateSlide(int position) {
        SlidingImageAdapter slidingImageAdapter = this.slidingImageAdapter;
        if (slidingImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slidingImageAdapter");
            slidingImageAdapter = null;
        }
        slidingImageAdapter.setCurrentPosition(position);
        getProgressBar().setCompletedSegments(position);
        getProgressBar().startAnimation(3000L);
    }

    /**
     * Static accessors used by the providers and listeners. They return fields directly and
     * perform no null checks.
     */
    public static final OyoTextView getTitleViewOf(PrimaryAuthOptionsFragment primaryAuthOptionsFragment) {
        return primaryAuthOptionsFragment.getTitleView();
    }

    public static final ViewDataBindingBase getBindingOf(PrimaryAuthOptionsFragment primaryAuthOptionsFragment) {
        return primaryAuthOptionsFragment.binding;
    }

    public static final AuthOptionsViewV2 getAuthOptionsViewOf(PrimaryAuthOptionsFragment primaryAuthOptionsFragment) {
        return primaryAuthOptionsFragment.getAuthOptionsView();
    }

    public static final BaseActivity getActivityOf(PrimaryAuthOptionsFragment primaryAuthOptionsFragment) {
        return primaryAuthOptionsFragment.baseActivity;
    }

    public static final AuthHost getCallbackOf(PrimaryAuthOptionsFragment primaryAuthOptionsFragment) {
        return primaryAuthOptionsFragment.callback;
    }

    /**
     * Maps the ISO code from AppUtils2 to a display name. A null result throws here, so callers
     * always receive a non-null name.
     */
    public final String getDefaultCountryName() {
        String ccISO = AppUtils2.getCountryIso(true);
        String countryName = new CountryCodeListProvider().getCountryNameFromCountryIso(ccISO);
        Intrinsics.checkNotNullExpressionValue(countryName, "CountryCodeListProvider(\u2026tryNameFromCountryIso(cn)");
        return countryName;
    }

    /**
     * A state of 1 pauses the progress animation and the adapter and fades the title out over 200
     * ms. Every other state resumes both and fades the title back in, even if playback was never
     * paused.
     */
    public final void toggleSliderPlayback(int state) {
        SlidingImageAdapter slidingImageAdapter = null;
        if (state == 1) {
            getProgressBar().pauseAnimation();
            SlidingImageAdapter slidingImageAdapter2 = this.slidingImageAdapter;
            if (slidingImageAdapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("slidingImageAdapter");
            } else {
                slidingImageAdapter = slidingImageAdapter2;
            }
            slidingImageAdapter.pause();
            getTitleView().animate().alpha(0.0f).setDuration(200L);
            return;
        }
        getProgressBar().resumeAnimation();
        SlidingImageAdapter slidingImageAdapter3 = this.slidingImageAdapter;
        if (slidingImageAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slidingImageAdapter");
        } else {
            slidingImageAdapter = slidingImageAdapter3;
        }
        slidingImageAdapter.resume();
        getTitleView().animate().alpha(1.0f).setDuration(200L);
    }

    /**
     * this$0 is the fragment captured by the segment listener lambda.
     */
    public static final void onSegmentSelected(PrimaryAuthOptionsFragment primaryAuthOptionsFragment, int position) {
        Intrinsics.checkNotNullParameter(primaryAuthOptionsFragment, "this$0");
        primaryAuthOptionsFragment.getSliderPager().setCurrentItem(position, true);
    }

    public static final void onScrollStateChangedAt(PrimaryAuthOptionsFragment primaryAuthOptionsFragment, int state) {
        primaryAuthOptionsFragment.toggleSliderPlayback(state);
    }

    /**
     * Builds the language line. With showFlag false the text is just the language. With showFlag
     * true and country "India" and language "English", the text is "India,English" with no space.
     * A null country yields just "English".
     */
    public final void updateCountryText(String countryName) {
        String countryFlag = ApiQueryBuilder.countryFlagUrl(countryName);
        String lang = LocaleUtils.getLanguageDisplayName();
        StringBuilder sb = new StringBuilder();
        if (!showFlag) {
            sb.append(lang);
            // INVISIBLE rather than GONE, so the flag keeps its space in the layout.
            getFlagView().setVisibility(View.INVISIBLE);
        } else {
            getFlagView().setVisibility(View.VISIBLE);
            // The flag URL is derived from countryName and loaded without animation. The URL is
            // computed even on the hidden-flag path.
            ImageRequestBuilder.with(getContext()).url(countryFlag).imageView(getFlagView()).noAnimation(true).into();
            if (countryName != null) {
                sb.append(countryName);
                sb.append(",");
            }
            sb.append(lang);
        }
        getSelectedLanguageView().setText(sb.toString());
    }

    public static final void onPageSelectedAt(PrimaryAuthOptionsFragment primaryAuthOptionsFragment, int index) {
        primaryAuthOptionsFragment.updateSlide(index);
    }

    public static final void scrollSliderTo(PrimaryAuthOptionsFragment primaryAuthOptionsFragment, int i) {
        Intrinsics.checkNotNullParameter(primaryAuthOptionsFragment, "this$0");
        SlidingImageAdapter slidingImageAdapter = primaryAuthOptionsFragment.slidingImageAdapter;
        if (slidingImageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slidingImageAdapter");
            slidingImageAdapter = null;
        }
        slidingImageAdapter.setCurrentPosition(i);
    }

    /**
     * The first five providers search binding.loginContent by id. A cast fails if the layout puts
     * a different view type under that id.
     */
    private final class SliderPagerProvider extends Lambda<OyoViewPager> implements Function0<OyoViewPager> {
        SliderPagerProvider() {
            super(0);
        }

        @Override
        public OyoViewPager invoke() {
            return (OyoViewPager) unnamed.PrimaryAuthOptionsFragment.getBindingOf(PrimaryAuthOptionsFragment.this).loginContent.findViewById(R.id.login_view_pager);
        }
    }

    private final class SkipButtonProvider extends Lambda<OyoTextView> implements Function0<OyoTextView> {
        SkipButtonProvider() {
            super(0);
        }

        @Override
        public OyoTextView invoke() {
            return (OyoTextView) unnamed.PrimaryAuthOptionsFragment.getBindingOf(PrimaryAuthOptionsFragment.this).loginContent.findViewById(R.id.skip_btn);
        }
    }

    private final class TitleViewProvider extends Lambda<OyoTextView> implements Function0<OyoTextView> {
        TitleViewProvider() {
            super(0);
        }

        @Override
        public OyoTextView invoke() {
            return (OyoTextView) unnamed.PrimaryAuthOptionsFragment.getBindingOf(PrimaryAuthOptionsFragment.this).loginContent.findViewById(R.id.login_page_text);
        }
    }

    private final class ProgressBarProvider extends Lambda<SegmentedProgressBar> implements Function0<SegmentedProgressBar> {
        ProgressBarProvider() {
            super(0);
        }

        @Override
        public SegmentedProgressBar invoke() {
            return (SegmentedProgressBar) unnamed.PrimaryAuthOptionsFragment.getBindingOf(PrimaryAuthOptionsFragment.this).loginContent.findViewById(R.id.login_progress_bar);
        }
    }

    private final class SegmentBarProvider extends Lambda<OyoLinearLayout> implements Function0<OyoLinearLayout> {
        SegmentBarProvider() {
            super(0);
        }

        @Override
        public OyoLinearLayout invoke() {
            return (OyoLinearLayout) unnamed.PrimaryAuthOptionsFragment.getBindingOf(PrimaryAuthOptionsFragment.this).loginContent.findViewById(R.id.segment_bar_container);
        }
    }

    private final class AuthOptionsViewProvider extends Lambda<AuthOptionsViewV2> implements Function0<AuthOptionsViewV2> {
        AuthOptionsViewProvider() {
            super(0);
        }

        @Override
        public AuthOptionsViewV2 invoke() {
            return (AuthOptionsViewV2) unnamed.PrimaryAuthOptionsFragment.getBindingOf(PrimaryAuthOptionsFragment.this).loginContent.findViewById(R.id.auth_option_view);
        }
    }

    /**
     * These four search from getRootView of the auth options view. Reading any of them resolves
     * authOptionsView first, and the id may match anywhere in that view's topmost hierarchy.
     */
    private final class TryOtherButtonProvider extends Lambda<IconTextView> implements Function0<IconTextView> {
        TryOtherButtonProvider() {
            super(0);
        }

        @Override
        public IconTextView invoke() {
            return (IconTextView) unnamed.PrimaryAuthOptionsFragment.getAuthOptionsViewOf(PrimaryAuthOptionsFragment.this).getRootView().findViewById(R.id.try_other_opt_btn);
        }
    }

    private final class CountrySelectionProvider extends Lambda<OyoTextView> implements Function0<OyoTextView> {
        CountrySelectionProvider() {
            super(0);
        }

        @Override
        public OyoTextView invoke() {
            return (OyoTextView) unnamed.PrimaryAuthOptionsFragment.getAuthOptionsViewOf(PrimaryAuthOptionsFragment.this).getRootView().findViewById(R.id.country_selection_btn);
        }
    }

    private final class FlagViewProvider extends Lambda<UrlImageView> implements Function0<UrlImageView> {
        FlagViewProvider() {
            super(0);
        }

        @Override
        public UrlImageView invoke() {
            return (UrlImageView) unnamed.PrimaryAuthOptionsFragment.getAuthOptionsViewOf(PrimaryAuthOptionsFragment.this).getRootView().findViewById(R.id.country_code_flag);
        }
    }

    private final class SelectedLanguageProvider extends Lambda<OyoTextView> implements Function0<OyoTextView> {
        SelectedLanguageProvider() {
            super(0);
        }

        @Override
        public OyoTextView invoke() {
            return (OyoTextView) unnamed.PrimaryAuthOptionsFragment.getAuthOptionsViewOf(PrimaryAuthOptionsFragment.this).getRootView().findViewById(R.id.selected_country_language);
        }
    }

    /**
     * Uses this fragment as the presenter's view and wraps baseActivity in a new AuthNavigator. It
     * throws if baseActivity is null the first time the presenter is read.
     */
    private final class PresenterProvider extends Lambda<PrimaryAuthOptionsPresenter> implements Function0<PrimaryAuthOptionsPresenter> {
        PresenterProvider() {
            super(0);
        }

        @Override
        public PrimaryAuthOptionsPresenter invoke() {
            PrimaryAuthOptionsFragment fragment = PrimaryAuthOptionsFragment.this;
            BaseActivity mActivity = unnamed.PrimaryAuthOptionsFragment.getActivityOf(fragment);
            Intrinsics.checkNotNullExpressionValue(mActivity, "mActivity");
            return new PrimaryAuthOptionsPresenter(fragment, new AuthNavigator(mActivity));
        }
    }

    /**
     * Reads baseActivity twice; both the check here and the helper's constructor require it to be
     * non-null.
     */
    private final class AuthOptionsListenerProvider extends Lambda<AuthOptionsPresenterHelper> implements Function0<AuthOptionsPresenterHelper> {
        AuthOptionsListenerProvider() {
            super(0);
        }

        @Override
        public AuthOptionsPresenterHelper invoke() {
            BaseActivity mActivity = unnamed.PrimaryAuthOptionsFragment.getActivityOf(PrimaryAuthOptionsFragment.this);
            BaseActivity mActivity2 = unnamed.PrimaryAuthOptionsFragment.getActivityOf(PrimaryAuthOptionsFragment.this);
            Intrinsics.checkNotNullExpressionValue(mActivity2, "mActivity");
            return new AuthOptionsPresenterHelper(PrimaryAuthOptionsFragment.this, mActivity, new AuthNavigator(mActivity2));
        }
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * Asks the presenter to refresh, then rewrites the country and language text using the given
     * string as the country part.
     */
    @Override
    public void setPhoneNumber(String phoneNumber) {
        getPresenter().onRefreshRequested();
        updateCountryText(phoneNumber);
    }

    /**
     * First called from onViewCreated with the init config, before setupViews wires the views. The
     * helper is the panel's listener, and GONE removes the skip button from the layout.
     */
    @Override
    public void showAuthOptions(AuthOptionsConfig authOptionsConfig) {
        Intrinsics.checkNotNullParameter(authOptionsConfig, "authOptionsConfig");
        if (!authOptionsConfig.isShouldShowCountryDropDown()) {
            // Without the country drop-down, the country button shows the plain language label.
            getCountrySelectionView().setText(R.string.language);
        }
        getAuthOptionsView().bind(authOptionsConfig, getAuthOptionsListener());
        getSkipButton().setVisibility(authOptionsConfig.isShouldShowSkipLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Other contexts leave callback null, so skip taps are ignored and the helper's router is
        // null.
        if (context instanceof AuthHost) {
            this.callback = (AuthHost) context;
        }
    }

    @Override
    public void onClick(View v) {
        Integer viewId;
        // A null view gives a null id, which matches no branch below.
        if (v == null) {
            viewId = null;
        } else {
            viewId = Integer.valueOf(v.getId());
        }
        // The country button, flag and language text all trigger the same action: showTitle with
        // the default country name.
        if ((viewId != null && viewId.intValue() == R.id.country_selection_btn)
                || (viewId != null && viewId.intValue() == R.id.country_code_flag)
                || (viewId != null && viewId.intValue() == R.id.selected_country_language)) {
            getPresenter().showTitle(getDefaultCountryName());
        } else if (viewId != null && viewId.intValue() == R.id.skip_btn) {
            // Skip is forwarded only when both a host and its router exist; otherwise the tap does
            // nothing.
            AuthHost callback = this.callback;
            if (callback != null) {
                AuthRouter router = callback.getLoginRouter();
                if (router != null) {
                    router.onSkipClicked(getScreenName(), "First Screen");
                }
            }
        } else if (viewId != null && viewId.intValue() == R.id.try_other_opt_btn) {
            // Try-other passes this screen's name to the presenter.
            getPresenter().showMessage(getScreenName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching; container only supplies layout parameters.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.fragment_primary_login_option, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026option, container, false)");
        ViewDataBindingBase viewDataBindingBase = (ViewDataBindingBase) inflate;
        this.binding = viewDataBindingBase;
        // Must follow the binding assignment, because the new lazies resolve their views from this
        // binding.
        initViewLazies();
        if (viewDataBindingBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewDataBindingBase = null;
        }
        return viewDataBindingBase.getRoot();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the host ends skip routing until the next attach.
        this.callback = null;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AppUtils2.setupHideKeyboardOnTouch(view, this.baseActivity);
        Bundle arguments = getArguments();
        // Missing arguments or a missing config skip showAuthOptions and leave showFlag false, but
        // the rest of the setup still runs.
        if (arguments != null) {
            PrimaryAuthOptionInitConfig primaryAuthOptionInitConfig = (PrimaryAuthOptionInitConfig) arguments.getParcelable("init_config");
            if (primaryAuthOptionInitConfig != null) {
                // showFlag must be set before setupViews, whose loadDefaultFlag reads it.
                this.showFlag = primaryAuthOptionInitConfig.getAuthOptionsConfig().isShouldShowCountryDropDown();
                showAuthOptions(primaryAuthOptionInitConfig.getAuthOptionsConfig());
            }
        }
        setupViews();
        // The presenter starts only after the slider and click listeners are in place.
        getPresenter().start();
        // The phone field is built last by start's showAuthOptions; the options presenter, started
        // with the view, gives it the default country.
        getViewLifecycleOwner().getLifecycle().addObserver(getAuthOptionsListener().authOptionPresenter());
    }

    /**
     * Also used as the source name for skip and try-other.
     */
    @Override
    public String getScreenName() {
        return "Signup Page";
    }
}
