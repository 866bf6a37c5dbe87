/*
 * Sign-up screen with a carousel of login pages, a segmented progress bar, authentication options,
 * a guest login link and a language switcher. onCreateView inflates the root once and reuses it
 * afterwards. onViewCreated creates the presenter, then runs setupViews before setupLoginPages,
 * because setupViews assigns titleText, which setupLoginPages writes to. Page selection, segment
 * taps and drag state keep the pager, progress bar, adapter and title in step. A URI that arrives
 * before the auth options exist is kept in pendingUri and handed over once the pager's first post
 * runs.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.auth.views.AuthOptionView;
import com.lormevan.consumer.core.api.model.LoginScreenData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.on_boarding.model.AuthIntentData;
import com.lormevan.consumer.on_boarding.presenter.SignUpPresenterImpl;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.segmented_progress_bar.SegmentedProgressBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SignUpFragment extends BaseFragment implements View.OnClickListener, UserChangeListener, UriReceiver {
    /**
     * Null until setupLoginPages runs; deliverUri uses that to decide whether to buffer.
     */
    public AuthOptionView authOptionView;
    /**
     * Holds the latest URI received before authOptionView existed; cleared once delivered.
     */
    public Uri pendingUri;
    public SegmentedProgressBar progressBar;
    public SlidingImageAdapter pagerAdapter;
    public View rootView;
    public OyoTextView titleText;
    public OyoViewPager viewPager;
    public SignUpPresenterImpl presenter;
    public OyoTextView languageText;
    public OyoLinearLayout languageLayout;
    /**
     * Placeholder images given to pages in turn by page index modulo 3.
     */
    public final int[] fallbackImages = {R.drawable.login_fallback_1, R.drawable.login_fallback_2, R.drawable.login_fallback_3};
    /**
     * setupLoginPages reads indexes 0 to 2, so this array must have at least three entries.
     */
    public final String[] fallbackMessages = ResourceUtils.getStringArray(R.array.login_fallback_msgs);
    public final BroadcastReceiver languageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are dropped while the fragment is not active; only the "language_changed"
            // action reaches the presenter.
            if (isNotActive()) {
                return;
            }
            if (intent != null && intent.getAction() != null) {
                if ("language_changed".equals(intent.getAction())) {
                    presenter.onLanguageChanged();
                    return;
                }
                return;
            }
        }
    };

    public final void setupLoginPages() {
        // Needs the presenter created in onViewCreated and titleText assigned in setupViews.
        AuthOptionView authOptionView = (AuthOptionView) findViewSafe(R.id.aov_auth_options);
        this.authOptionView = authOptionView;
        authOptionView.setGaCategoryForLoginOptions("First App Start");
        boolean isTrueClientReady = this.authOptionView.isTrueClientReady();
        this.presenter.onPageOpened(isTrueClientReady);
        AbConfigManager abConfigManager = AbConfigManager.getInstance();
        List<LoginScreenData> onBoardingData = abConfigManager.getOnBoardingData();
        // Page data comes from the A/B config first, then the cache, and finally three built-in
        // pages if both return null.
        List<LoginScreenData> screens = onBoardingData == null ? CacheManager.getInstance().getCachedOnBoardingData() : onBoardingData;
        final List<LoginScreenData> pages;
        if (screens == null) {
            List<LoginScreenData> fallbackPages = new ArrayList<>();
            // Builds exactly three pages whose titles come from fallbackMessages in order.
            for (int i = 0; i < 3; i++) {
                fallbackPages.add(new LoginScreenData());
                fallbackPages.get(i).setTitle(this.fallbackMessages[i % 3]);
            }
            pages = fallbackPages;
        } else {
            // Sorts the list in place by the natural order of LoginScreenData.
            Collections.sort(screens);
            pages = screens;
        }
        for (int i2 = 0; i2 < pages.size(); i2++) {
            // Images repeat every three pages; for example, the fourth page (index 3) gets
            // fallbackImages[0].
            pages.get(i2).setPlaceHolderImage(this.fallbackImages[i2 % 3]);
        }
        boolean isRtl = new AnimationHelper().isRtl();
        // Index of the page to show first: the last page in right-to-left layouts (2 for three
        // pages), otherwise 0.
        final int size = isRtl ? pages.size() - 1 : 0;
        this.pagerAdapter = new SlidingImageAdapter(getActivity(), pages);
        OyoViewPager oyoViewPager = (OyoViewPager) findViewSafe(R.id.login_view_pager);
        this.viewPager = oyoViewPager;
        oyoViewPager.initScroller();
        this.viewPager.setCustomScrollDuration(2000);
        this.viewPager.setOffscreenPageLimit(3);
        SegmentedProgressBar segmentedProgressBar = (SegmentedProgressBar) findViewSafe(R.id.login_progress_bar);
        this.progressBar = segmentedProgressBar;
        // When the progress bar reports a segment, the pager scrolls smoothly to the page with
        // that index.
        segmentedProgressBar.setSegmentListener(segment -> scrollToPage(segment));
        // The first title is set directly because the pager reports no selection before it is
        // attached, so the list must hold at least one page.
        this.titleText.setText(pages.get(0).getTitle());
        this.progressBar.setSegmentCount(pages.size());
        // Starts the first segment's timer at 3000 ms, the same duration updateProgress restarts
        // on each page change.
        this.progressBar.startAnimation(3000L);
        this.viewPager.addOnPageChangeListener(new SimplePageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selection updates the adapter's current page, the completed segments and the
                // title together, so all three track the same index.
                updateProgress(position);
                titleText.setText(pages.get(position).getTitle());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // The title fade and the pausing follow the scroll state rather than the page
                // offset.
                animateTitleForSegment(state);
            }
        });
        this.viewPager.setAdapter(this.pagerAdapter);
        // Deferred to the view's message queue, so the initial page and any buffered URI are
        // applied after the adapter is attached.
        this.viewPager.post(() -> applyInitialPage(size));
        this.languageLayout = (OyoLinearLayout) findViewSafe(R.id.change_language_layout);
        this.languageText = (OyoTextView) findViewSafe(R.id.change_language);
        this.languageLayout.setOnClickListener(this);
        this.languageText.setText(ResourceUtils.getString(R.string.language_name));
    }

    /**
     * The AuthIntentData stored under "guest_model" is read back in setupViews.
     */
    public static SignUpFragment newInstance(AuthIntentData authIntentData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("guest_model", authIntentData);
        SignUpFragment signUpFragment = new SignUpFragment();
        signUpFragment.setArguments(bundle);
        return signUpFragment;
    }

    private void scrollToPage(int page) {
        this.viewPager.setCurrentItem(page, true);
    }

    private void applyInitialPage(int position) {
        // Sets the adapter's current page only; the pager itself is not moved here.
        this.pagerAdapter.setCurrentPosition(position);
        if (this.pendingUri != null) {
            // Hands over a URI that arrived before authOptionView existed, then clears it so it is
            // delivered once.
            this.authOptionView.deliverUri(this.pendingUri);
            this.pendingUri = null;
        }
    }

    public final void setupViews() {
        AuthIntentData authIntentData;
        View guestLoginView = findViewSafe(R.id.anonymous_login_tv);
        guestLoginView.setOnClickListener(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing argument bundle leaves the intent data null, which hides the guest login
            // link below.
            authIntentData = (AuthIntentData) arguments.getParcelable("guest_model");
        } else {
            authIntentData = null;
        }
        this.presenter.setAuthIntentData(authIntentData);
        findViewSafe(R.id.oyo_logo).setOnClickListener(this);
        // 8 is View.GONE and 0 is View.VISIBLE; the guest link shows only when the intent data
        // allows guest mode.
        int visibility = 8;
        if (authIntentData != null && authIntentData.isGuestModeAvailable()) {
            visibility = 0;
        }
        guestLoginView.setVisibility(visibility);
        this.titleText = (OyoTextView) findViewSafe(R.id.login_page_text);
        final View segmentBarContainer = findViewSafe(R.id.segment_bar_container);
        // Each title change reapplies the light-to-dark gradient behind the segment bar.
        this.titleText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                GradientDrawable drawable = DrawableUtils.createGradientDrawable(R.color.login_gradient_light, 0, R.color.login_gradient_dark, GradientDrawable.Orientation.TOP_BOTTOM);
                AppUtils2.setViewBackground(segmentBarContainer, drawable);
            }
        });
        // The status bar takes the dark end of that gradient.
        setStatusBar(ResourceUtils.getColor(R.color.login_gradient_dark), false);
    }

    public final void updateProgress(int position) {
        this.pagerAdapter.setCurrentPosition(position);
        // Segments before that position are marked complete and the current one restarts its 3000 ms
        // timer.
        this.progressBar.setCompletedSegments(position);
        this.progressBar.startAnimation(3000L);
    }

    @Override
    public void deliverUri(Uri uri) {
        AuthOptionView authOptionView = this.authOptionView;
        // Before setupLoginPages the auth view is absent, so only the most recent URI is kept for
        // applyInitialPage to deliver.
        if (authOptionView == null) {
            this.pendingUri = uri;
        } else {
            authOptionView.deliverUri(uri);
            this.pendingUri = null;
        }
    }

    @Override
    public void onUserChanged(User user) {
        // Requires setupLoginPages to have run, since authOptionView is null before it.
        this.authOptionView.submitUser(user);
    }

    public final void registerLanguageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("language_changed");
        // Registered on every onCreateView; any earlier registration is removed first, so repeated
        // view creation keeps a single registration until onDestroy.
        LocalBroadcastManager.getInstance(this.baseActivity).unregisterReceiver(this.languageReceiver);
        LocalBroadcastManager.getInstance(this.baseActivity).registerReceiver(this.languageReceiver, intentFilter);
    }

    // Fades the title out while the pager is being dragged and back in otherwise.
    public final void animateTitleForSegment(int state) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING; during a drag the segment timer and the
        // adapter are paused so the slideshow does not advance. Idle and settling both resume
        // them.
        if (state == 1) {
            this.progressBar.pauseAnimation();
            this.pagerAdapter.pause();
            this.titleText.animate().alpha(0.0f).setDuration(200L);
            return;
        }
        this.progressBar.resumeAnimation();
        this.pagerAdapter.resume();
        this.titleText.animate().alpha(1.0f).setDuration(200L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The auth options get the first chance at the result; only results they do not consume go
        // to the superclass.
        if (this.authOptionView.onTrueActivityResult(requestCode, resultCode, intent)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onClick(View view) {
        // Every click first tells the auth options that a tap happened outside them.
        this.authOptionView.onOutsideClick();
        int id = view.getId();
        // Only the guest link and the language layout trigger presenter actions; other registered
        // views do nothing more.
        if (id == R.id.anonymous_login_tv) {
            this.presenter.onSkipClicked();
        } else if (id == R.id.change_language_layout) {
            this.presenter.onLanguageSwitcherClicked();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreations; when reused, it is detached from its
        // old parent first, because a view can have only one parent.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_sign_up_page_fragment_v2, container, false);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        // App shortcuts are removed each time the view is created.
        new AppShortcutManager().removeShortcuts(this.baseActivity);
        registerLanguageReceiver();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreateView, ending broadcast delivery with the
        // fragment.
        LocalBroadcastManager.getInstance(this.baseActivity).unregisterReceiver(this.languageReceiver);
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Sign Up 1";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is built on every view creation, before setupViews, which passes the
        // intent data to it.
        this.presenter = new SignUpPresenterImpl(new LoginInteractor2(), new SignUpNavigator(this.baseActivity), new LoginAnalytics());
        this.presenter.setSignUpListener(this);
        setupViews();
        setupLoginPages();
        // Started only after both setup steps, so the views and pages already exist.
        this.presenter.start();
    }
}
