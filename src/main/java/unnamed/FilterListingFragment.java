/*
 * Shows a list of search filters with a footer, driven by a search results view model that is
 * scoped to the parent fragment when there is one. onViewCreated builds the recycler view and
 * listeners, registers view-lifecycle observers and then asks the view model to load filters. Each
 * observed resource switches between a shimmer placeholder and the content, fills the lists and
 * may scroll to a pending filter. User actions arrive through the change-listener methods and are
 * forwarded to the view model's filter listener. Two static fields, the last shimmer state and the
 * pending scroll index, are shared by every instance of the fragment.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig;
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterFooterContainer;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

import java.util.List;

public final class FilterListingFragment extends BaseFragment implements FilterChangeListener {

    /**
     * Builds a new view model whenever the provider asks; the provider keeps the result, so this
     * runs only when no view model is stored for the owner yet.
     */
    public static final class ViewModelFactory extends Lambda<SearchResultsViewModel> implements Function0<SearchResultsViewModel> {
        public static final ViewModelFactory instance = new ViewModelFactory();

        public ViewModelFactory() {
            super(0);
        }

        @Override
        public final SearchResultsViewModel invoke() {
            return new SearchResultsViewModel();
        }
    }

    /* Smooth scroller with a fixed speed of 75 ms per inch. */
    public static final class ScaledSmoothScroller extends LinearSmoothScroller {
        public final float millisecondsPerInch;

        public ScaledSmoothScroller(Context context) {
            super(context);
            this.millisecondsPerInch = 75.0f;
        }

        /**
         * Divides the fixed speed by the screen density, so 480 dpi gives 75 / 480 = 0.15625 ms
         * per pixel; without display metrics it falls back to the default speed.
         */
        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            Float f = null;
            if (displayMetrics != null) {
                f = Float.valueOf(this.millisecondsPerInch / ((float) displayMetrics.densityDpi));
            }
            if (f == null) {
                return super.calculateSpeedPerPixel(displayMetrics);
            }
            return f.floatValue();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Whether the shimmer was last shown; null means no state has been applied yet, so the next
     * setLoading call always takes effect.
     */
    public static Boolean lastLoadingState;
    /**
     * Adapter position to scroll to after filters load; being static, it outlives a single view
     * and is shared by every instance.
     */
    public static int pendingScrollIndex;
    /**
     * Kept across view recreation, since setupRecyclerView creates it only when it is still null.
     */
    public FilterListingAdapter adapter;
    public FragmentFilterV2Binding binding;
    /**
     * Resolved on the first getViewModel call and then cached for the fragment's lifetime.
     */
    public final Lazy viewModelLazy;

    public FilterListingFragment() {
        final class ViewModelLazy extends Lambda<SearchResultsViewModel> implements Function0<SearchResultsViewModel> {
            public ViewModelLazy() {
                super(0);
            }

            @Override
            public final SearchResultsViewModel invoke() {
                Fragment fragment = FilterListingFragment.this;
                ViewModelFactory instance = ViewModelFactory.instance;
                // With a parent, this fragment shares its view model with the parent and with any
                // sibling using the same owner; without one, the fragment itself is the owner.
                Fragment parentFragment = fragment.getParentFragment();
                if (parentFragment != null) {
                    fragment = parentFragment;
                }
                BaseViewModel viewModel;
                if (instance == null) {
                    viewModel = ViewModelProviders.of(fragment).get(SearchResultsViewModel.class);
                } else {
                    viewModel = ViewModelProviders.of(fragment, new BaseViewModelFactory<>(instance)).get(SearchResultsViewModel.class);
                }
                return (SearchResultsViewModel) viewModel;
            }
        }
        viewModelLazy = LazyKt.lazy(new ViewModelLazy());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reads the optional filter_key argument and, if the view model finds that key, makes its
     * position the pending scroll target; a missing key, a null value or a -1 result leaves the
     * previous target unchanged.
     */
    public final void applyFilterKeyArgument() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("filter_key")) {
            String string = arguments.getString("filter_key");
            if (string != null) {
                int indexOfFilter = getViewModel().indexOfFilter(string);
                if (indexOfFilter != -1) {
                    pendingScrollIndex = indexOfFilter;
                }
            }
        }
    }

    /**
     * Builds a scroller bound to the recycler view's context and aimed at the given adapter
     * position; the layout manager then starts it.
     */
    public final LinearSmoothScroller createSmoothScroller(int i2) {
        Context context = this.binding.applicableRvList.getContext();
        ScaledSmoothScroller scaledSmoothScroller = new ScaledSmoothScroller(context);
        scaledSmoothScroller.setTargetPosition(i2);
        return scaledSmoothScroller;
    }

    public final void fetchFilters() {
        getViewModel().loadFilters();
    }

    public final SearchResultsViewModel getViewModel() {
        return (SearchResultsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Success shows the content and fills the filter list, loading shows the shimmer, and any
     * other state clears the filter list without changing the shimmer.
     */
    public static final void handleApplicableList(FilterListingFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            fragment.setLoading(true);
            fragment.binding.filterList.setItems((List) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Loading) {
            fragment.setLoading(false);
        } else {
            fragment.binding.filterList.setItems(null);
        }
    }

    /**
     * On success the adapter gets the items before the filter_key argument is applied and the
     * scroll is tried, because scrollToSelectedIndex checks the target against the adapter's item
     * count. An error shows the content and a toast, then leaves the screen.
     */
    public static final void handleFilterResult(FilterListingFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            fragment.setLoading(true);
            FilterListingAdapter filterListingAdapter = fragment.adapter;
            if (filterListingAdapter != null) {
                filterListingAdapter.setItems((List) ((Resource.Success) resource).getData());
            }
            fragment.applyFilterKeyArgument();
            fragment.scrollToSelectedIndex();
        } else if (resource instanceof Resource.Error) {
            fragment.setLoading(true);
            AppUtils.showToastWithGravity(((Resource.Error) resource).getMessage(), true);
            fragment.shouldHandleBack();
        } else if (resource instanceof Resource.Loading) {
            fragment.setLoading(false);
        } else {
            // States other than success, error and loading just show the content.
            fragment.setLoading(true);
        }
    }

    /**
     * Loading shows the shimmer, and any state other than success or loading clears the footer.
     */
    public static final void handleFooterState(FilterListingFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            SearchFilterFooterContainer searchFilterFooterContainer = fragment.binding.footerContainer;
            FilterFooterConfig filterFooterConfig = null;
            List list = (List) ((Resource.Success) resource).getData();
            if (list != null && !list.isEmpty()) {
                // Only the first entry configures the footer; a null or empty list binds null.
                filterFooterConfig = (FilterFooterConfig) list.get(0);
            }
            searchFilterFooterContainer.bind(filterFooterConfig != null ? filterFooterConfig.getData() : null);
        } else if (resource instanceof Resource.Loading) {
            fragment.setLoading(false);
        } else {
            fragment.binding.footerContainer.bind(null);
        }
    }

    /**
     * Only an explicit true triggers back navigation; null and false are ignored.
     */
    public static final void onBackRequested(FilterListingFragment fragment, Boolean bool) {
        if (bool != null && bool.booleanValue()) {
            fragment.shouldHandleBack();
        }
    }

    /**
     * Null values are ignored, so the current enabled state stays as it is.
     */
    public static final void onContentEnabledChanged(FilterListingFragment fragment, Boolean bool) {
        if (bool != null) {
            fragment.setContentEnabled(bool.booleanValue());
        }
    }

    /**
     * The observers are bound to the view lifecycle, so they stop when the view is destroyed and
     * are added again for a new view. They use binding, so this must run after onCreateView.
     */
    public final void observeViewModel() {
        FilterListingFragment fragment = this;
        getViewModel().getFilterResult().observe(getViewLifecycleOwner(), resource -> handleFilterResult(fragment, resource));
        getViewModel().getApplicableList().observe(getViewLifecycleOwner(), resource -> handleApplicableList(fragment, resource));
        getViewModel().getFooterState().observe(getViewLifecycleOwner(), resource -> handleFooterState(fragment, resource));
        getViewModel().getContentEnabled().observe(getViewLifecycleOwner(), bool -> onContentEnabledChanged(fragment, bool));
        getViewModel().getBackRequested().observe(getViewLifecycleOwner(), bool -> onBackRequested(fragment, bool));
    }

    /**
     * Reads pendingScrollIndex when the posted task runs, not when it was posted.
     */
    public static final void scrollToPosition(RecyclerView recyclerView, FilterListingFragment fragment) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(fragment.createSmoothScroller(pendingScrollIndex));
        }
    }

    public static final void setShimmerRunning(boolean z, OyoShimmerLayout oyoShimmerLayout) {
        if (z) {
            oyoShimmerLayout.startShimmer();
        } else {
            oyoShimmerLayout.stopShimmer();
        }
    }

    /**
     * Clearing the item animator makes list updates apply without change animations.
     */
    public final void setupRecyclerView() {
        if (this.adapter == null) {
            this.adapter = new FilterListingAdapter(this);
        }
        RecyclerView recyclerView = this.binding.applicableRvList;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this.adapter);
        recyclerView.setItemAnimator(null);
    }

    public final void setupViews() {
        setupRecyclerView();
        setListeners();
    }

    @Override
    public String getScreenName() {
        return "Filters Listing";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    /**
     * Reports the back action through openUrl, then pops this fragment only while it is added and
     * its state is not yet saved, because the fragment manager rejects a pop after state is saved.
     * Returns whether it popped.
     */
    @Override
    public boolean shouldHandleBack() {
        openUrl("www.oyorooms.com/back");
        if (!(isAdded() & (isStateSaved() ^ true))) {
            return false;
        }
        getParentFragmentManager().popBackStack();
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(layoutInflater, com.lormevan.consumer.R.layout.fragment_filter_v2, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inf…ontainer, false\n        )");
        FragmentFilterV2Binding fragmentBinding = (FragmentFilterV2Binding) inflate;
        this.binding = fragmentBinding;
        // Clearing the shared state makes the first setLoading call for this view update both the
        // shimmer and the content.
        lastLoadingState = null;
        return fragmentBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        getViewModel().onScreenPaused();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Order matters: the views and listeners exist before any observer runs, and the observers
        // are registered before loading starts.
        setupViews();
        observeViewModel();
        fetchFilters();
    }

    /**
     * The target must lie from 0 up to, but not including, the adapter's item count. A missing
     * adapter or item list counts as zero items, so nothing scrolls. With 5 items, index 4
     * scrolls, while 5 or -1 do not.
     */
    public final void scrollToSelectedIndex() {
        FilterListingAdapter filterListingAdapter = this.adapter;
        Integer num = null;
        if (filterListingAdapter != null) {
            List<OyoWidgetConfig> items = filterListingAdapter.getItems();
            if (items != null) {
                num = Integer.valueOf(items.size());
            }
        }
        int unboxIntOrZero = BooleanUtils.unboxIntOrZero(num);
        boolean z = pendingScrollIndex >= 0;
        if (!(z & (pendingScrollIndex < unboxIntOrZero))) {
            return;
        }
        RecyclerView recyclerView = this.binding.applicableRvList;
        // Posting defers the scroll until the recycler view has handled the items just set.
        recyclerView.post(() -> scrollToPosition(recyclerView, this));
    }

    /**
     * On API 23 and later a translucent white foreground covers the container. Older versions,
     * where View.setForeground is not available, fade the container to 30 % opacity instead.
     */
    public final void setContainerDimmed(OyoConstraintLayout oyoConstraintLayout, boolean z) {
        if (Build.VERSION.SDK_INT >= 23) {
            oyoConstraintLayout.setForeground(z ? ResourceUtils.getColorDrawable(oyoConstraintLayout.getContext(), com.lormevan.consumer.R.color.white_with_opacity_70) : null);
        } else {
            oyoConstraintLayout.setAlpha(z ? 0.3f : 1.0f);
        }
    }

    /**
     * True disables the list and the container and dims the container; false enables them and
     * removes the dimming.
     */
    public final void setContentEnabled(boolean z) {
        RecyclerView recyclerView = this.binding.applicableRvList;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.applicableRvList");
        setViewEnabled(recyclerView, !z);
        OyoConstraintLayout oyoConstraintLayout = this.binding.container;
        Intrinsics.checkNotNullExpressionValue(oyoConstraintLayout, "binding.container");
        setViewEnabled(oyoConstraintLayout, !z);
        OyoConstraintLayout oyoConstraintLayout2 = this.binding.container;
        Intrinsics.checkNotNullExpressionValue(oyoConstraintLayout2, "binding.container");
        setContainerDimmed(oyoConstraintLayout2, z);
    }

    /**
     * Clearing clickable and focusable as well as enabled stops both touches and focus from
     * reaching the view.
     */
    public final void setViewEnabled(View view, boolean z) {
        view.setEnabled(z);
        view.setClickable(z);
        view.setFocusable(z);
        view.setFocusableInTouchMode(z);
    }

    public final void setListeners() {
        this.binding.filterList.setListener(this);
        this.binding.footerContainer.setListener(this);
    }

    /**
     * Shown views are VISIBLE (0) and hidden ones INVISIBLE (4), so they keep their layout space
     * while the shimmer is up.
     */
    public final void setViewsVisible(boolean z) {
        int i2 = z ? 0 : 4;
        this.binding.filterList.setVisibility(i2);
        this.binding.applicableRvList.setVisibility(i2);
        this.binding.footerContainer.setVisibility(i2);
    }

    /**
     * Passing true hides the shimmer and shows the content, and false does the opposite;
     * lastLoadingState records whether the shimmer is shown.
     */
    public final void setLoading(boolean z) {
        // Only switch shimmer and content when the loading state actually changes.
        if (!Intrinsics.areEqual((Object) lastLoadingState, (Object) !z)) {
            setShimmerVisible(!z);
            setViewsVisible(z);
            lastLoadingState = Boolean.valueOf(!z);
        }
    }

    /**
     * When hidden, the shimmer is removed from layout with GONE (8). Starting or stopping its
     * animation is posted, so it runs after the visibility change.
     */
    public final void setShimmerVisible(boolean z) {
        OyoShimmerLayout oyoShimmerLayout = this.binding.shimmerLayout;
        oyoShimmerLayout.setVisibility(z ? 0 : 8);
        oyoShimmerLayout.post(() -> setShimmerRunning(z, oyoShimmerLayout));
    }

    /**
     * Forwards the apply action first, then leaves the screen.
     */
    @Override
    public void onApplyFilters() {
        getViewModel().getFilterListener().onApplyFilters();
        shouldHandleBack();
    }

    @Override
    public void onFilterItemClicked(int i, int i2, String key, String id) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(id, "id");
        getViewModel().getFilterListener().onFilterItemClicked(i, i2, key, id);
    }

    /**
     * Records the selected filter's position as the scroll target before forwarding. A null key is
     * looked up as an empty string, and a not-found result is stored too; scrollToSelectedIndex
     * skips any negative index.
     */
    @Override
    public void onFilterSelected(boolean z, String str, String str2, Boolean bool, Integer num, String str3) {
        pendingScrollIndex = getViewModel().indexOfFilter(str2 == null ? "" : str2);
        getViewModel().getFilterListener().onFilterSelected(z, str, str2, bool, num, str3);
    }

    @Override
    public void onFilterValueChanged(String str, String str2) {
        getViewModel().getFilterListener().onFilterValueChanged(str, str2);
    }

    @Override
    public void onOptionSelected(int i, String str) {
        getViewModel().getFilterListener().onOptionSelected(i, str);
    }

    @Override
    public void onClearFilters() {
        getViewModel().getFilterListener().onClearFilters();
    }

    /**
     * shouldHandleBack also calls this to report back navigation.
     */
    @Override
    public void openUrl(String str) {
        getViewModel().getFilterListener().openUrl(str);
    }

}
