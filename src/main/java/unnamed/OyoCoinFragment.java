/*
 * Fragment for the wallet details screen, which requires login. onCreate initialises an
 * activity-scoped view model. onCreateView inflates the data-binding layout, and onViewCreated
 * creates the presenter and sets the initial card state with a spinner. onActivityCreated then
 * observes the view model. Each wallet info emission fills the card and builds the tabbed view
 * pager, while a server error shows a toast and stops the spinner. Selecting a tab moves the pager
 * and tells the presenter.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.oyocash.view.OyoWalletCardView;
import com.lormevan.consumer.ui.view.OyoTextView;

public final class OyoCoinFragment extends BaseFragment {
    /**
     * Returned as the screen name.
     */
    public final String tag = "OyoCoinFragment";
    public OyoCoinPresenter presenter;
    public CollapsingTabsBinding binding;
    /**
     * The view model is built on the first getViewModel call and reused after that.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer());
    public final TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            OyoCoinPresenter oyoCoinPresenter;
            Intrinsics.checkNotNullParameter(tab, "tab");
            int position = tab.getPosition();
            // Reads the binding through a static accessor because this code runs inside the
            // anonymous listener.
            CollapsingTabsBinding collapsingTabsBinding = OyoCoinFragment.access$getBinding$p(OyoCoinFragment.this);
            if (collapsingTabsBinding == null) {
                // The binding is set only in onCreateView, so reaching it earlier throws.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            collapsingTabsBinding.viewPager.setCurrentItem(position);
            // The presenter exists only after onViewCreated, so a null presenter is skipped.
            oyoCoinPresenter = OyoCoinFragment.access$getPresenter$p(OyoCoinFragment.this);
            if (oyoCoinPresenter != null) {
                oyoCoinPresenter.onTabSelected(position);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
        }
    };
    public final View.OnClickListener backClickListener = view -> {
        // Only the back icon id triggers a back press.
        if (view.getId() == R.id.iv_oyocash_back) {
            shouldHandleBack();
        }
    };

    // Creates the view model on first access, using the activity's ViewModelProvider
    private final class ViewModelInitializer extends Lambda<OyoCoinViewModel> implements Function0<OyoCoinViewModel> {
        public ViewModelInitializer() {
            super(0);
        }

        @Override
        public final OyoCoinViewModel invoke() {
            Fragment fragment = OyoCoinFragment.this;
            OyoCoinViewModelFactory factory = OyoCoinViewModelFactory.INSTANCE;
            ViewModel model;
            // Both branches scope the model to the host activity rather than the fragment, so
            // other fragments of that activity get the same instance. If getActivity returns null,
            // checkNotNull throws.
            if (factory == null) {
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                model = ViewModelProviders.of(activity).get(OyoCoinViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "of(activity!!).get(T::class.java)");
            } else {
                FragmentActivity activity = fragment.getActivity();
                Intrinsics.checkNotNull(activity);
                // The factory wraps the creator, so the model comes from
                // OyoCoinViewModelFactory.invoke.
                model = ViewModelProviders.of(activity, new BaseViewModelFactory<>(factory)).get(OyoCoinViewModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "of(activity!!, BaseViewM\u2026ator)).get(T::class.java)");
            }
            return (OyoCoinViewModel) model;
        }
    }

    public static final CollapsingTabsBinding access$getBinding$p(OyoCoinFragment oyoCoinFragment) {
        return oyoCoinFragment.binding;
    }

    public static final OyoCoinPresenter access$getPresenter$p(OyoCoinFragment oyoCoinFragment) {
        OyoCoinPresenter oyoCoinPresenter = oyoCoinFragment.presenter;
        return oyoCoinPresenter;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    public final OyoCoinViewModel getViewModel() {
        return (OyoCoinViewModel) this.viewModel.getValue();
    }

    @Override
    public boolean shouldHandleBack() {
        // The back press is forwarded to the activity only while the fragment is active, and the
        // method always returns false.
        if (isActive()) {
            this.baseActivity.onBackPressed();
        }
        return false;
    }

    public final void bindViews() {
        CollapsingTabsBinding collapsingTabsBinding = this.binding;
        if (collapsingTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The card starts with its spinner on; bindWalletInfo or showError turns it off.
        collapsingTabsBinding.walletCard.setType("oyo_money");
        collapsingTabsBinding.includedLayout.includedBinding.textView.setTypeface(FontManager.boldTypeface);
        collapsingTabsBinding.rightIcon.setVisibility(View.INVISIBLE);
        collapsingTabsBinding.leftIcon.setOnClickListener(this.backClickListener);
        collapsingTabsBinding.toolbarTitle.setTypeface(FontManager.semiBoldTypeface);
        collapsingTabsBinding.walletCard.setProgressBar(true);
        OyoCoinPresenter oyoCoinPresenter = this.presenter;
        if (oyoCoinPresenter != null) {
            // The presenter is told once the initial view state is applied.
            oyoCoinPresenter.onViewsBound();
        }
    }

    public final void setupViewPager() {
        TransactionPagerAdapter adapter;
        FragmentManager childFragmentManager;
        FragmentActivity activity = getActivity();
        // With no host activity, the pager is given a null adapter.
        if (activity != null && (childFragmentManager = getChildFragmentManager()) != null) {
            adapter = new TransactionPagerAdapter(childFragmentManager);
        } else {
            adapter = null;
        }
        CollapsingTabsBinding collapsingTabsBinding = this.binding;
        if (collapsingTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        CollapsingTabsBinding collapsingTabsBinding2 = collapsingTabsBinding;
        collapsingTabsBinding2.viewPager.setAdapter(adapter);
        // A limit of 3 keeps up to three pages on each side alive, so switching tabs does not
        // rebuild them.
        collapsingTabsBinding2.viewPager.setOffscreenPageLimit(3);
        collapsingTabsBinding2.tabLayout.addOnTabSelectedListener(this.tabListener);
        TabLayout tabLayout = collapsingTabsBinding2.tabLayout;
        CollapsingTabsBinding collapsingTabsBinding3 = this.binding;
        if (collapsingTabsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views can only be
        // applied after it.
        tabLayout.setupWithViewPager(collapsingTabsBinding3.viewPager);
        CollapsingTabsBinding collapsingTabsBinding5 = this.binding;
        if (collapsingTabsBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        int tabCount = BooleanUtils.toSafeInt(collapsingTabsBinding5.tabLayout.getTabCount());
        for (int i = 0; i < tabCount; i++) {
            CollapsingTabsBinding collapsingTabsBinding4 = this.binding;
            if (collapsingTabsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            TabLayout.Tab tab = collapsingTabsBinding4.tabLayout.getTabAt(i);
            if (tab != null) {
                // Each tab gets the item_tablayout view; its text1 view receives the bold font and
                // the selector text colour.
                tab.setCustomView(R.layout.item_tablayout);
            }
            View customView;
            OyoTextView oyoTextView;
            if (tab != null && (customView = tab.getCustomView()) != null) {
                oyoTextView = (OyoTextView) customView.findViewById(android.R.id.text1);
            } else {
                oyoTextView = null;
            }
            if (oyoTextView != null) {
                oyoTextView.setTypeface(FontManager.boldTypeface);
            }
            if (oyoTextView != null) {
                oyoTextView.setTextColor(ResourceUtils.getColorStateList(R.color.bg_selector_white_with_gray));
            }
        }
    }

    public final void bindWalletInfo(WalletInfo walletInfo) {
        CollapsingTabsBinding collapsingTabsBinding = this.binding;
        if (collapsingTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        OyoWalletCardView oyoWalletCardView = collapsingTabsBinding.walletCard;
        // The spinner is stopped before any field is read.
        oyoWalletCardView.setProgressBar(false);
        // Every walletInfo read is null-guarded, so a null emission still clears the spinner and
        // passes nulls to the card.
        oyoWalletCardView.setBalance(AppUtils2.formatBalance(BooleanUtils.toSafeDouble(walletInfo != null ? Double.valueOf(walletInfo.getBalance()) : null), walletInfo != null ? walletInfo.getCurrency() : null));
        oyoWalletCardView.setIconUrl(walletInfo != null ? walletInfo.getWalletIconUrl() : null);
        oyoWalletCardView.setWalletName(walletInfo != null ? walletInfo.getWalletName() : null);
        oyoWalletCardView.setCurrencySymbol(walletInfo != null ? walletInfo.getCurrencySymbol() : null);
        oyoWalletCardView.setShowFullUsage(true);
        CollapsingTabsBinding collapsingTabsBinding2 = this.binding;
        if (collapsingTabsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        collapsingTabsBinding2.includedLayout.includedBinding.textView.setText(walletInfo != null ? walletInfo.getWalletName() : null);
        // The expiry rows are filled only when expireDate is non-empty; otherwise they keep their
        // previous text.
        if (!StringUtils4.isEmpty(walletInfo != null ? walletInfo.expireDate : null)) {
            CollapsingTabsBinding collapsingTabsBinding3 = this.binding;
            if (collapsingTabsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            collapsingTabsBinding3.infoTitle.setText(walletInfo != null ? walletInfo.expireDate : null);
            CollapsingTabsBinding collapsingTabsBinding4 = this.binding;
            if (collapsingTabsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            OyoTextView oyoTextView = collapsingTabsBinding4.infoSubtitle;
            oyoTextView.setText(ResourceUtils.getString(R.string.expires_on_text));
            oyoTextView.resetTypeface();
        }
        String noCurrencySymbol = null;
        // The currency symbol is stored in a shared singleton for use outside this fragment; it is
        // null when walletInfo is null.
        OyoCashCurrencyHolder.INSTANCE.setCurrencySymbol(walletInfo != null ? walletInfo.currencySymbol : noCurrencySymbol);
    }

    public final void showError() {
        // On a server error a toast is shown and the card spinner is stopped, leaving the card's
        // other fields as they were.
        AppUtils2.showToastRes(R.string.error_occurred);
        CollapsingTabsBinding collapsingTabsBinding = this.binding;
        if (collapsingTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        collapsingTabsBinding.walletCard.setProgressBar(false);
    }

    public final void observeViewModel() {
        // The observers follow the view lifecycle, so they stop when the view is destroyed. Each
        // wallet emission rebinds the card and rebuilds the pager.
        getViewModel().getWalletInfo().observe(getViewLifecycleOwner(), info -> {
            bindWalletInfo(info);
            setupViewPager();
        });
        getViewModel().getServerError().observe(getViewLifecycleOwner(), model -> showError());
    }

    @Override
    public String getScreenName() {
        return this.tag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView has set the binding, so the observers can safely read it.
        observeViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs in onCreate, before any view exists, so data can start loading early.
        getViewModel().init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_oyocash_details, container, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo\u2026etails, container, false)");
        CollapsingTabsBinding collapsingTabsBinding = (CollapsingTabsBinding) viewDataBinding;
        this.binding = collapsingTabsBinding;
        // This check follows the assignment, so it only fails if the inflated binding was null.
        if (collapsingTabsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return collapsingTabsBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist before bindViews, which calls onViewsBound on it.
        this.presenter = new OyoCoinPresenter();
        bindViews();
    }
}
