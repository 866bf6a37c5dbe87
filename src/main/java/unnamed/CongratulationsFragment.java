/*
 * Shows a rewards congratulations screen with a title, a description, an image and a list of
 * offers, all taken from the view model's rewards data. The binding and the view model are created
 * lazily on first use, and the view model is stored with the parent fragment when there is one.
 * onViewCreated sets up the list and the back icon, applies the optional black theme, records the
 * screen and starts observing. Each successful rewards update then fills the texts, the image and
 * the adapter. Offer callbacks either dispatch a terms-click event or copy a coupon code to the
 * clipboard, and the back icon asks a BaseActivity host to go back.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.jvm.functions.Function4;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.softcheckin.model.ViewTermClickEventObject;
import com.lormevan.consumer.softcheckin.widgets.model.OfferData;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOfferItem;
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOffersWidgetData;
import com.lormevan.consumer.ui.view.LinearLayoutManagerWrapper;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

public final class CongratulationsFragment extends BaseFragment {

    /**
     * Holds the newInstance factory and is built through the marker constructor with a null
     * argument.
     */
    public static final Companion COMPANION = new Companion(null);
    public final Lazy binding;
    public final Lazy viewModel;
    public RewardsOfferAdapter adapter;

    public CongratulationsFragment() {
        // Inflates the binding from this fragment's layout inflater, without a parent, on the
        // first call to getBinding; the same binding is returned afterwards.
        binding = LazyKt.lazy(() -> {
            CongratulationsFragmentBinding result = CongratulationsFragmentBinding.inflate(getLayoutInflater());
            Intrinsics.checkNotNullExpressionValue(result, "inflate(layoutInflater)");
            return result;
        });
        // Builds the view model on the first getViewModel call; when the owner is the parent
        // fragment, the instance lives in that parent's ViewModelStore and is shared with siblings
        // that ask for the same class.
        viewModel = LazyKt.lazy(() -> {
            Fragment fragment = CongratulationsFragment.this;
            ViewModelCreator creator = ViewModelCreator.INSTANCE;
            // Prefer the parent fragment as the view model owner when there is one
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment != null) {
                fragment = parentFragment;
            }
            BaseViewModel result;
            if (creator == null) {
                result = ViewModelProviders.of(fragment).get(CongratulationsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(result, "of(it).get(T::class.java)");
            } else {
                // The factory wraps ViewModelCreator, so a view model that does not exist yet
                // comes from CongratulationsViewModel's no-arg constructor.
                result = ViewModelProviders.of(fragment, new BaseViewModelFactory<>(creator)).get(CongratulationsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(result, "of(it, BaseViewModelFact\u2026ator)).get(T::class.java)");
            }
            return (CongratulationsViewModel) result;
        });
    }

    public final CongratulationsViewModel getViewModel() {
        return (CongratulationsViewModel) viewModel.getValue();
    }

    /**
     * The adapter is made only once and kept in the field, so a recreated view reuses the same
     * adapter and its offers; the item animator is removed so list updates are not animated.
     */
    public final void setupRecycler() {
        getBinding().primaryText.resetTypeface();
        RecyclerView recyclerView = getBinding().recyclerView;
        if (adapter == null) {
            // The adapter's callback passes action and index boxed as Number, so they are unboxed
            // here before onActionClicked is called.
            Function4 listener = (action, index, item, pageName) -> onActionClicked(((Number) action).intValue(),
                    ((Number) index).intValue(), (RewardsOfferItem) item, (String) pageName);
            adapter = new RewardsOfferAdapter(listener);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, 0, false, 4, null));
        getBinding().iconView.setOnClickListener(view -> onBackClicked(this, view));
    }

    /**
     * Action 1 dispatches event code 4 with the index, item and page name, and does nothing when
     * the item is null; action 2 copies the item's offer data as a coupon code; any other action
     * is ignored. Unit is returned because the callback is a Function4.
     */
    private Unit onActionClicked(int action, int index, RewardsOfferItem item, String pageName) {
        Intrinsics.checkNotNullParameter(pageName, "pageName");
        switch (action) {
            case 1:
                if (item == null) {
                    return null;
                }
                viewModelOf(this).getActionDispatcher().dispatch(4, new ViewTermClickEventObject(index, item, pageName));
                break;
            case 2: {
                // A null item or missing offer data leaves the code null, and copyCoupon then
                // ignores it.
                String couponCode = null;
                if (item != null) {
                    OfferData offerData = item.getOfferData();
                    if (offerData != null) {
                        couponCode = offerData.getData();
                    }
                }
                showCouponCopied(this, couponCode);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Updates are tied to the view's lifecycle, so they stop when the view is destroyed;
     * getViewLifecycleOwner needs an existing view, which is why onViewCreated makes this call.
     */
    public final void observeViewModel(CongratulationsViewModel viewModel) {
        viewModel.getRewardsData().observe(getViewLifecycleOwner(), resource -> onRewardsStateChanged(this, resource));
    }

    /**
     * On Success each field is read null-safely: with null data the title and description become
     * empty, the image gets a null URL and the offers stay as they were. An Error or any other
     * state changes nothing.
     */
    public static final void onRewardsStateChanged(CongratulationsFragment fragment, Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource instanceof Resource.Success) {
            Resource.Success success = (Resource.Success) resource;
            RewardsOffersWidgetData data = (RewardsOffersWidgetData) success.getData();
            fragment.setTitle(data == null ? null : data.getTitle());
            RewardsOffersWidgetData data1 = (RewardsOffersWidgetData) success.getData();
            fragment.setDescription(data1 == null ? null : data1.getDesc());
            RewardsOffersWidgetData data2 = (RewardsOffersWidgetData) success.getData();
            fragment.setCongoImage(data2 == null ? null : data2.getCongImgUrl());
            RewardsOffersWidgetData data3 = (RewardsOffersWidgetData) success.getData();
            fragment.setOffers(data3 != null ? data3.getOfferList() : null);
        } else if (resource instanceof Resource.Error) {
        }
    }

    /**
     * Static bridge that onActionClicked uses to reach the view model.
     */
    public static final CongratulationsViewModel viewModelOf(CongratulationsFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void showCouponCopied(CongratulationsFragment fragment, String couponCode) {
        fragment.copyCoupon(couponCode);
    }

    /**
     * Only a BaseActivity host is asked to go back; any other host, or no host once the fragment
     * is detached, leaves the screen as it is.
     */
    public final void closeScreen() {
        FragmentActivity fragmentActivity = getActivity();
        BaseActivity baseActivity;
        if (fragmentActivity instanceof BaseActivity) {
            baseActivity = (BaseActivity) fragmentActivity;
        } else {
            baseActivity = null;
        }
        if (baseActivity != null) {
            baseActivity.onBackPressed();
        }
    }

    public static final void onBackClicked(CongratulationsFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.closeScreen();
    }

    /**
     * Does nothing for a null code or when the fragment is not attached; otherwise it copies the
     * code and shows a snackbar on the binding root with a tick icon and a copied message.
     */
    public final void copyCoupon(String couponCode) {
        if (couponCode == null) {
            return;
        }
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }
        AppUtils2.copyToClipboard(getActivity(), couponCode);
        OyoSnackbar snackbar = new OyoSnackbar(getBinding().getRoot(), 0);
        snackbar.showWithIcon(ResourceUtils.getString(R.string.icon_tick_mark), ResourceUtils.getString(R.string.coupon_code_copied), null);
        snackbar.show();
    }

    public final CongratulationsFragmentBinding getBinding() {
        return (CongratulationsFragmentBinding) binding.getValue();
    }

    /**
     * Also used as the view model's page name in onViewCreated.
     */
    @Override
    public String getScreenName() {
        return "Congratulations";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * Ignores the given inflater and container and returns the lazily inflated root, so later
     * calls return the same root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewModel().trackScreen("Congratulation Screen");
    }

    /**
     * setupRecycler runs before observeViewModel so the adapter exists when the first rewards
     * value reaches setOffers; LiveData can deliver a current value as soon as observation starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setupRecycler();
        CongratulationsViewModel viewModel = getViewModel();
        String result = viewModel.getTheme();
        boolean isBlackTheme;
        // The theme match ignores case, so "Black" or "BLACK" both switch on the fixed colors
        // below; a null theme keeps the layout's own colors.
        if (result == null) {
            isBlackTheme = false;
        } else {
            isBlackTheme = StringsKt.equals("black", result, true);
        }
        if (isBlackTheme) {
            CongratulationsFragmentBinding binding = getBinding();
            View rootView = binding.getRoot();
            rootView.setBackgroundColor(-16777216);
            binding.iconView.setIconColor(-1);
            binding.primaryText.setTextColor(-1);
            binding.secondaryText.setTextColor(-1);
        }
        getViewModel().trackScreen("Congratulation Screen");
        getViewModel().setPageName(getScreenName());
        observeViewModel(getViewModel());
    }

    /**
     * A null description is shown as empty text, so any earlier value is cleared.
     */
    public final void setDescription(String desc) {
        getBinding().secondaryText.setText(desc == null ? "" : desc);
    }

    /**
     * A null title is likewise shown as empty text.
     */
    public final void setTitle(String title) {
        getBinding().primaryText.setText(title == null ? "" : title);
    }

    /**
     * The URL, possibly null, is passed straight to loadImage with the other arguments fixed.
     */
    public final void setCongoImage(String url) {
        UrlImageView urlImageView = getBinding().urlImage;
        Intrinsics.checkNotNullExpressionValue(urlImageView, "binding.congoImage");
        ViewExtensionsKt2.loadImage$default(urlImageView, url, false, 2, null);
    }

    /**
     * A null list, or a call made before setupRecycler has created the adapter, changes nothing.
     */
    public final void setOffers(List<RewardsOfferItem> offers) {
        if (offers != null) {
            RewardsOfferAdapter adapter = this.adapter;
            if (adapter != null) {
                adapter.setOffers(offers);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes an unused marker and delegates to the no-arg constructor; COMPANION is created
         * through it.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments bundle, because its content comes from the view
         * model.
         */
        public final CongratulationsFragment newInstance() {
            return new CongratulationsFragment();
        }
    }
}
