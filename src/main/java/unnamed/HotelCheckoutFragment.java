/*
 * Shows hotel checkout content in a bottom sheet with a scrim behind it and a list of widgets
 * inside, hosted as a child fragment. Companion.attachTo places it in a parent fragment's
 * checkout_fragment_layout; onAttach picks up that parent as CheckoutHost and/or
 * HotelBottomSheetProvider, and onCreateView inflates the binding and runs initViews. The view
 * model, created lazily and scoped to this fragment, receives the provider's bottom-sheet data and
 * exposes list, header and footer LiveData, whose observers fill the adapter, the bottom widget
 * and the sticky booking widget. Back, a scrim tap or a drag all end with the sheet hidden, which
 * the sheet callback turns into an activity back press.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.listeners.CheckoutWidgetListener;
import com.lormevan.consumer.hotel_v2.listeners.CheckoutWidgetListenerImp;
import com.lormevan.consumer.hotel_v2.manager.CheckoutStickyBtnPresenter;
import com.lormevan.consumer.hotel_v2.widgets.view.CheckoutExpStickyBookingWidgetView;

import java.util.List;

public final class HotelCheckoutFragment extends BaseFragment implements HotelCheckoutView {

    /**
     * Set in onCreateView before initViews; getViewDataBinding throws until then, so every setup
     * step depends on that order.
     */
    public BaseBottomSheetBinding viewDataBinding;
    /**
     * Assigned in setupBottomSheet; shouldHandleBack reads it directly, so back handling only
     * works once the view is created.
     */
    public BottomSheetBehavior<View> mPlacesBottomSheetBehavior;
    public CheckoutAdapter adapter;

    public final String title = "Hotel Checkout Page";
    /**
     * Built on the first getViewModel call and kept for the fragment's life;
     * ViewModelProviders.of(this) scopes the model to this fragment rather than to the activity or
     * the parent.
     */
    public final Lazy viewModel = LazyKt.lazy(() -> {
        CheckoutViewModelInitializer initializer = CheckoutViewModelInitializer.INSTANCE;
        CheckoutBottomSheetViewModel model;
        if (initializer == null) {
            model = ViewModelProviders.of(this).get(CheckoutBottomSheetViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "of(this).get(T::class.java)");
        } else {
            // The factory builds the model through CheckoutViewModelInitializer, which calls the
            // no-argument constructor.
            model = ViewModelProviders.of(this, new BaseViewModelFactory<>(initializer)).get(CheckoutBottomSheetViewModel.class);
            Intrinsics.checkNotNullExpressionValue(model, "of(this, BaseViewModelFa\u2026ator)).get(T::class.java)");
        }
        return model;
    });
    public CheckoutWidgetListener checkoutWidgetListener;
    public HotelBottomSheetProvider parentHost;
    public CheckoutHost checkoutHost;

    /**
     * Shared by setupBottomSheet, which registers it, and drives both the scrim fade and the
     * dismissal of the fragment.
     */
    public final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onSlide(View view, float slideOffset) {
            Intrinsics.checkNotNullParameter(view, "bottomSheet");
            // Scrim opacity follows the sheet, capped at fully opaque
            float alpha = slideOffset + 1f;
            // BottomSheetBehavior reports slideOffset from -1 when hidden to 1 when expanded, so
            // hidden gives 0, the collapsed point gives 1, and 0.5 gives 1.5, which is capped to
            // 1.
            if (alpha > 1) alpha = 1;
            getViewDataBinding().scrimView.setAlpha(alpha);
        }

        @Override
        public void onStateChanged(View view, int newState) {
            Intrinsics.checkNotNullParameter(view, "bottomSheet");
            switch (newState) {
                case BottomSheetBehavior.STATE_EXPANDED:
                    AppUtils2.hideKeyboard(getView());
                    break;
                // Reaching HIDDEN, whether by dragging or through shouldHandleBack, hands control
                // to the activity's back handling, so this fragment never removes itself directly.
                case BottomSheetBehavior.STATE_HIDDEN:
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    break;
            }

        }
    };

    public static final String TAG = HotelCheckoutFragment.class.getSimpleName();
    /**
     * Uses the marker constructor, which forwards to the plain one.
     */
    public static final Companion Companion = new Companion(null);

    public static void registerView(BaseFragment fragment) {
        Companion.attachTo(fragment);
    }

    public static final class Companion {

        public Companion() {
        }

        public final String getTag() {
            return HotelCheckoutFragment.access$getTAG$cp();
        }

        public final HotelCheckoutFragment newInstance() {
            return new HotelCheckoutFragment();
        }

        public final void attachTo(BaseFragment fragment) {
            // The instance is created before the null check, so a null fragment discards it and
            // nothing is attached.
            HotelCheckoutFragment instance = newInstance();
            if (fragment == null) {
                return;
            }

            FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
            Companion companion = HotelCheckoutFragment.Companion;
            // The TAG (the simple class name) serves as both the back-stack entry name and the
            // fragment tag, inside the given fragment's child manager, so that fragment becomes
            // the parent seen in onAttach.
            transaction.addToBackStack(companion.getTag())
                    .replace(com.lormevan.consumer.R.id.checkout_fragment_layout, instance, companion.getTag())
                    .commit();
        }

        public Companion(DefaultConstructorMarker arg1) {
            this();
        }
    }

    @Override
    public String getScreenName() {
        return title;
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Each host role is taken only when the parent implements it; otherwise the field keeps
        // its previous value (null on a fresh instance), and the null cases are handled later in
        // loadData and setupStickyBooking.
        if (getParentFragment() instanceof CheckoutHost) {
            Fragment parent = getParentFragment();
            checkoutHost = parent instanceof CheckoutHost ? (CheckoutHost) parent : null;
        }
        if (getParentFragment() instanceof HotelBottomSheetProvider) {
            Fragment parent = getParentFragment();
            parentHost = parent instanceof HotelBottomSheetProvider ? (HotelBottomSheetProvider) parent : null;
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates with a LayoutInflater from the fragment's context instead of the passed
        // inflater, and without the container.
        BaseBottomSheetBinding inflate = BaseBottomSheetBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        // Must precede initViews, since every setup step reaches views through getViewDataBinding.
        setBinding(inflate);
        initViews();

        return getViewDataBinding().getRoot();
    }

    @Override
    public void onBackPressed() {
        // Ignores whether the sheet was hidden; the activity back press arrives later through the
        // STATE_HIDDEN callback.
        shouldHandleBack();
    }

    @Override
    public boolean shouldHandleBack() {
        // Returns true only when this call started hiding the sheet, so a second back press while
        // it is already hidden returns false.
        if (mPlacesBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            mPlacesBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            return true;
        }
        return false;
    }

    public final CheckoutAdapter getAdapter() {
        CheckoutAdapter checkoutAdapter = adapter;
        if (checkoutAdapter == null) {
            // Throws when setupRecyclerView has not run yet.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            checkoutAdapter = null;
        }
        return checkoutAdapter;
    }

    public final BottomSheetBehavior.BottomSheetCallback getBottomSheetCallback() {
        return bottomSheetCallback;
    }

    public final CheckoutBottomSheetViewModel getViewModel() {
        return (CheckoutBottomSheetViewModel) viewModel.getValue();
    }

    public final CheckoutWidgetListener getCheckoutWidgetListener() {
        CheckoutWidgetListener widgetListener = checkoutWidgetListener;
        if (checkoutWidgetListener == null) {
            // This throws, so the return is never reached; the listener exists only after
            // setupListeners.
            Intrinsics.throwUninitializedPropertyAccessException("checkoutWidgetListener");
            return null;
        }

        return widgetListener;
    }

    public final BaseBottomSheetBinding getViewDataBinding() {
        BaseBottomSheetBinding baseBottomSheetBinding = viewDataBinding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewDataBinding");
            return null;
        }

        return baseBottomSheetBinding;
    }

    public final void initViews() {
        // The sheet must be set up first because shouldHandleBack needs its behavior, and
        // setupListeners must come before setupRecyclerView and the observers, which call
        // getCheckoutWidgetListener.
        setupBottomSheet();
        setupListeners();
        loadData();
        setupRecyclerView();
        setupStickyBooking();
    }

    public final void loadData() {
        HotelBottomSheetProvider parentHost = this.parentHost;
        // Passes null data when no HotelBottomSheetProvider parent was found in onAttach.
        getViewModel().loadCheckoutData(parentHost == null ? null : parentHost.getBottomSheetData());
    }
    public final void setAdapter(CheckoutAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "<set-?>");
        this.adapter = adapter;
    }

    public final void setupRecyclerView() {
        // Uses baseActivity, which BaseFragment provides; the not-null check fails fast if the
        // fragment has no activity yet.
        BaseActivity mActivity = baseActivity;
        Intrinsics.checkNotNullExpressionValue(mActivity, "mActivity");
        CheckoutWidgetListener checkoutWidgetListener = getCheckoutWidgetListener();
        setAdapter(new CheckoutAdapter(mActivity, checkoutWidgetListener));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        RecyclerView recyclerView = getViewDataBinding().recyclerView;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        if (getViewDataBinding().recyclerView != null) {
            getViewDataBinding().recyclerView.setAdapter(getAdapter());
        }

        // Observing with this fragment as lifecycle owner delivers the current list value and
        // stops after destruction, so loadData running earlier in initViews still reaches the
        // adapter.
        getViewModel().getListData().observe(this, it -> onCheckoutResult(this, it));
    }

    public final void setCheckoutWidgetListener(CheckoutWidgetListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.checkoutWidgetListener = listener;
    }

    public final void bindStickyWidget(OyoWidgetConfig oyoWidgetConfig) {
        getViewDataBinding().stickyBookingWidget.bind(oyoWidgetConfig);
    }

    public final void setupStickyBooking() {
        // The sticky widget gets its presenter only when the parent is a CheckoutHost with an
        // event bus, but the header and footer observers below are registered in every case.
        if (checkoutHost != null) {
            HotelEventBus eventBus = checkoutHost == null ? null : checkoutHost.getEventBus();
            if (eventBus != null) {
                CheckoutExpStickyBookingWidgetView checkoutExpStickyBookingWidgetView = getViewDataBinding().stickyBookingWidget;
                CheckoutStickyBtnPresenter checkoutStickyBtnPresenter = new CheckoutStickyBtnPresenter(baseActivity, eventBus);
                checkoutExpStickyBookingWidgetView.setEventManager(checkoutStickyBtnPresenter);
            }
        }
        // Header data feeds the bottom widget and footer data feeds the sticky booking widget.
        getViewModel().getHeaderData().observe(this, it -> onWidgetDataLoaded(this, it));
        getViewModel().getFooterData().observe(this, it -> onStickyConfigLoaded(this, it));
    }

    public final void bindBottomWidget(OyoWidgetConfig oyoWidgetConfig) {
        getViewDataBinding().bottomWidget.bind(oyoWidgetConfig);
        // The same listener object is shared with the adapter built in setupRecyclerView.
        getViewDataBinding().bottomWidget.setListener(getCheckoutWidgetListener());
    }

    /**
     * SUCCESS and LOADING are handled; any other status dismisses the loading dialog.
     */
    public final void handleCheckoutResult(Resource<List<OyoWidgetConfig>> listResource) {
        Intrinsics.checkNotNullParameter(listResource, "result");
        // Each SUCCESS emission replaces the adapter list and calls onPageOpen again, so repeated
        // emissions report the page as opened each time.
        if (listResource.getStatus() == Resource.Status.SUCCESS) {
            baseActivity.dismissProgressDialog();
            ViewExtensionsKt.submitListSafely(getAdapter(), listResource.getData());
            getCheckoutWidgetListener().onPageOpen();
        } else if (listResource.getStatus() == Resource.Status.LOADING) {
            baseActivity.showDefaultLoadingDialog();
        } else {
            baseActivity.dismissProgressDialog();
        }
    }

    public final void setupBottomSheet() {
        // Starts fully transparent to match the hidden state set below.
        getViewDataBinding().scrimView.setAlpha(0f);
        BottomSheetBehavior<View> from = BottomSheetBehavior.<View>from(getViewDataBinding().bottomSheetContainer);
        Intrinsics.checkNotNullExpressionValue(from, "from<View>(viewDataBindi\u2026D\n            }\n        }");
        mPlacesBottomSheetBehavior = from;
        // Starting hidden and expanding in a post after layout makes the sheet slide up from
        // off-screen; the callback is added first so onSlide fades the scrim in during that
        // animation.
        from.setState(BottomSheetBehavior.STATE_HIDDEN);
        from.addBottomSheetCallback(getBottomSheetCallback());
        getViewDataBinding().bottomSheetContainer.post(() -> expandSheet(from));
    }

    public final void setupListeners() {
        // Wraps the view model's widget listener together with this fragment; the adapter and the
        // bottom widget both receive it.
        setCheckoutWidgetListener(new CheckoutWidgetListenerImp(getViewModel().getWidgetListener(), this));
        getViewDataBinding().scrimView.setOnClickListener(view -> onCloseClicked(this, view));
    }

    public final void setBinding(BaseBottomSheetBinding baseBottomSheetBinding) {
        Intrinsics.checkNotNullParameter(baseBottomSheetBinding, "<set-?>");
        this.viewDataBinding = baseBottomSheetBinding;
    }

    /**
     * Static accessor to TAG, used by Companion.getTag.
     */
    public static final String access$getTAG$cp() {
        return TAG;
    }

    /**
     * Casts the observed resource without checking the element type; handleCheckoutResult then
     * treats its data as a list of OyoWidgetConfig.
     */
    public static final void onCheckoutResult(HotelCheckoutFragment this_run, Resource<?> it) {
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this_run.handleCheckoutResult((Resource<List<OyoWidgetConfig>>) it);
    }

    public static final void onWidgetDataLoaded(HotelCheckoutFragment this_run, Resource<?> it) {
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // LOADING and ERROR emissions leave the bottom widget unchanged.
        if (it.getStatus() == Resource.Status.SUCCESS) {
            this_run.bindBottomWidget((OyoWidgetConfig) it.getData());
        }
    }

    public static final void onStickyConfigLoaded(HotelCheckoutFragment this_run, Resource<?> it) {
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        // Only a SUCCESS emission binds the sticky widget; its data is cast to OyoWidgetConfig.
        if (it.getStatus() == Resource.Status.SUCCESS) {
            this_run.bindStickyWidget((OyoWidgetConfig) it.getData());
        }
    }

    /**
     * Runs from the post in setupBottomSheet, after the sheet container has been laid out.
     */
    public static final void expandSheet(BottomSheetBehavior it) {
        Intrinsics.checkNotNullParameter(it, "$it");
        it.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * A scrim tap hides the sheet the same way back does, ending in the activity back press.
     */
    public static final void onCloseClicked(HotelCheckoutFragment this_run, View view) {
        Intrinsics.checkNotNullParameter(this_run, "this$0");
        this_run.shouldHandleBack();
    }
}
