/*
 * Shows search filters in a bottom-sheet dialog made of a header row, a list, a footer and a
 * shimmer placeholder. The sheet gets a SearchResultsViewModel, shared with the parent fragment
 * when there is one, and observes its LiveData streams to redraw each part from Resource states.
 * The header and footer containers and the adapter all receive this fragment, and their events
 * come back through the FilterChangeListener methods to the view model. Setup follows the
 * lifecycle: onCreate reads the header position argument, onCreateView inflates binding,
 * onViewCreated wires the views, and onActivityCreated starts observing. Every view update reads
 * binding, so it must run only after onCreateView.
 */
package unnamed;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig;
import com.lormevan.consumer.search_v2.network.model.FilterFooterData;
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterFooterContainer;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

import java.util.Collection;
import java.util.List;

public final class FilterBottomSheetFragment
        extends BaseBottomSheetDialog implements FilterChangeListener {

    public static final Companion COMPANION = new Companion(null);
    public SearchFilterLayoutBinding binding;
    public FilterAdapter adapter;
    public Integer headerFilterPosition;
    public final String screenTitle = "Filters Bottom Sheet Listing";
    /**
     * Resolved on the first getViewModel call by ViewModelLookup, so no lookup happens before
     * first use.
     */
    public final Lazy viewModel$delegate;

    public FilterBottomSheetFragment() {
        this.viewModel$delegate = LazyKt.lazy(new ViewModelLookup());
    }

    /**
     * Success shows the content, hides the shimmer and submits the list. Error hides the content
     * and shows the shimmer. Any other Resource state empties the list and leaves visibility as it
     * was.
     */
    public static final void onSearchListChanged$lambda$1(
            FilterBottomSheetFragment fragment, Resource resource
    ) {
        if (resource instanceof Resource.Success) {
            fragment.setLoadingState(true);
            FilterAdapter filterAdapter = fragment.adapter;
            if (filterAdapter != null) {
                filterAdapter.submitList((List) ((Resource.Success) resource).getData());
            }
        } else if (resource instanceof Resource.Error) {
            fragment.setLoadingState(false);
        } else {
            FilterAdapter filterAdapter2 = fragment.adapter;
            if (filterAdapter2 != null) {
                filterAdapter2.submitList(null);
            }
        }
    }

    /**
     * Header items follow only Success; every other state, Error included, clears them and leaves
     * shimmer and content visibility unchanged.
     */
    public static final void onFilterSectionChanged$lambda$2(
            FilterBottomSheetFragment fragment, Resource resource
    ) {
        SearchFilterLayoutBinding searchFilterLayoutBinding = null;
        if (resource instanceof Resource.Success) {
            SearchFilterLayoutBinding searchFilterLayoutBinding2 = fragment.binding;
            if (searchFilterLayoutBinding2 == null) {
                // throwUninitializedPropertyAccessException always throws, so the code after this
                // check runs only with a non-null binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                searchFilterLayoutBinding = searchFilterLayoutBinding2;
            }
            searchFilterLayoutBinding.headerContainer.setItems((List) ((Resource.Success) resource).getData());
        } else {
            SearchFilterLayoutBinding searchFilterLayoutBinding3 = fragment.binding;
            if (searchFilterLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                searchFilterLayoutBinding3 = null;
            }
            searchFilterLayoutBinding3.headerContainer.setItems(null);
        }
    }

    /**
     * Success shows the content and binds the data of the first footer config. It binds null when
     * the list is empty or missing, or when its first entry is null. Error shows the shimmer, and
     * any other state unbinds the footer.
     */
    public static final void onFooterChanged$lambda$4(
            FilterBottomSheetFragment fragment, Resource resource
    ) {
        SearchFilterLayoutBinding searchFilterLayoutBinding = null;
        if (resource instanceof Resource.Success) {
            fragment.setLoadingState(true);
            SearchFilterLayoutBinding searchFilterLayoutBinding2 = fragment.binding;
            if (searchFilterLayoutBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                searchFilterLayoutBinding = searchFilterLayoutBinding2;
            }
            SearchFilterFooterContainer footerContainer = searchFilterLayoutBinding.footerContainer;
            Resource.Success success = (Resource.Success) resource;
            FilterFooterData footerData = null;
            if (AppUtils2.isValidIndex((Collection) success.getData(), 0)) {
                List footerConfigs = (List) success.getData();
                if (footerConfigs != null) {
                    FilterFooterConfig footerConfig = (FilterFooterConfig) footerConfigs.get(0);
                    if (footerConfig != null) {
                        footerData = footerConfig.getData();
                    }
                }
            }
            footerContainer.bind(footerData);
        } else if (resource instanceof Resource.Error) {
            fragment.setLoadingState(false);
        } else {
            SearchFilterLayoutBinding searchFilterLayoutBinding3 = fragment.binding;
            if (searchFilterLayoutBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                searchFilterLayoutBinding = searchFilterLayoutBinding3;
            }
            searchFilterLayoutBinding.footerContainer.bind(null);
        }
    }

    /**
     * Handles the filter list stream the same way as the search list stream; both feed the one
     * adapter, so whichever emits last decides what it shows.
     */
    public static final void onFilterListChanged$lambda$5(
            FilterBottomSheetFragment fragment,
            Resource resource
    ) {
        if (resource instanceof Resource.Success) {
            fragment.setLoadingState(true);
            FilterAdapter filterAdapter = fragment.adapter;
            if (filterAdapter != null) {
                filterAdapter.submitList((List) ((Resource.Success) resource).getData());
            }
        } else if (resource instanceof Resource.Error) {
            fragment.setLoadingState(false);
        } else {
            FilterAdapter filterAdapter2 = fragment.adapter;
            if (filterAdapter2 != null) {
                filterAdapter2.submitList(null);
            }
        }
    }

    /**
     * A reset shows the shimmer and asks the view model to load filters again.
     */
    public static final void onFiltersReset$lambda$6(FilterBottomSheetFragment fragment, Unit unit) {
        fragment.setLoadingState(false);
        fragment.fetchFilters();
    }

    /**
     * After a successful filter action the saved header filter is selected again; Error shows the
     * shimmer; other states are ignored.
     */
    public static final void onFilterAction$lambda$7(FilterBottomSheetFragment fragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            fragment.applyHeaderFilterPosition();
        } else if (resource instanceof Resource.Error) {
            fragment.setLoadingState(false);
        }
    }

    /**
     * The adapter gets the clicked widget together with the view model's current primary widget
     * filters.
     */
    public static final void onPrimaryWidgetClicked$lambda$8(
            FilterBottomSheetFragment fragment,
            OyoWidgetConfig oyoWidgetConfig
    ) {
        FilterAdapter filterAdapter = fragment.adapter;
        if (filterAdapter != null) {
            filterAdapter.onWidgetClicked(oyoWidgetConfig, fragment.getViewModel().getPrimaryWidgetFilters());
        }
    }

    /**
     * Same as the primary handler, but paired with the view model's secondary widget filters.
     */
    public static final void onSecondaryWidgetClicked$lambda$9(
            FilterBottomSheetFragment fragment,
            OyoWidgetConfig oyoWidgetConfig
    ) {
        FilterAdapter filterAdapter = fragment.adapter;
        if (filterAdapter != null) {
            filterAdapter.onWidgetClicked(oyoWidgetConfig, fragment.getViewModel().getSecondaryWidgetFilters());
        }
    }

    /**
     * areEqual tolerates null, so only an explicit TRUE dismisses the sheet; null and FALSE are
     * ignored.
     */
    public static final void onDismissRequested$lambda$10(
            FilterBottomSheetFragment fragment, Boolean isDismissRequested
    ) {
        if (Intrinsics.areEqual(isDismissRequested, Boolean.TRUE)) {
            fragment.dismissSheet();
        }
    }

    /**
     * Runs through post in setShimmerVisibility, after the visibility change, so the animation
     * starts when the layout is shown and stops when it is hidden.
     */
    public static final void toggleShimmer$lambda$0(
            boolean visible,
            OyoShimmerLayout shimmerLayout
    ) {
        if (visible) {
            shimmerLayout.startShimmer();
        } else {
            shimmerLayout.stopShimmer();
        }
    }

    /**
     * These callbacks hand user actions unchanged to the view model's filter change listener.
     */
    @Override
    public void onFilterClicked(
            boolean z,
            String filterType,
            String filterValue,
            Boolean b,
            Integer num,
            String screenName
    ) {
        getViewModel().getFilterChangeListener().onFilterClicked(z, filterType, filterValue, b, num, screenName);
    }

    @Override
    public void onPriceRangeChanged(
            int i,
            int i2,
            String key,
            String id
    ) {
        // A null key or id fails here, naming the parameter, before anything reaches the view
        // model.
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(id, "id");
        getViewModel().getFilterChangeListener().onPriceRangeChanged(i, i2, key, id);
    }

    @Override
    public void onItemSelected(int position, String masterKey) {
        getViewModel().getFilterChangeListener().onItemSelected(position, masterKey);
    }

    @Override
    public void onTagSelected(String filterType, String label) {
        getViewModel().getFilterChangeListener().onTagSelected(filterType, label);
    }

    @Override
    public void onFilterCancelled() {
        getViewModel().getFilterChangeListener().onFilterCancelled();
    }

    @Override
    public void onFilterReset() {
        // Unlike the other callbacks, reset calls clearFilters on the view model itself rather
        // than its filter change listener.
        getViewModel().clearFilters();
    }

    @Override
    public void onSortSelected(String key) {
        getViewModel().getFilterChangeListener().onSortSelected(key);
    }

    @Override
    public String getScreenName() {
        return this.screenTitle;
    }

    @Override
    public boolean shouldDismissOnTouchOutside() {
        return true;
    }

    /**
     * The first call resolves the lazy delegate; later calls return the same instance.
     */
    public final SearchResultsViewModel getViewModel() {
        return (SearchResultsViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Header and footer report to this fragment, which passes their events on to the view model
     * through the callbacks above.
     */
    public final void setupListeners() {
        SearchFilterLayoutBinding searchFilterLayoutBinding = this.binding;
        SearchFilterLayoutBinding searchFilterLayoutBinding2 = null;
        if (searchFilterLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchFilterLayoutBinding = null;
        }
        searchFilterLayoutBinding.headerContainer.setListener(this);
        SearchFilterLayoutBinding searchFilterLayoutBinding3 = this.binding;
        if (searchFilterLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            searchFilterLayoutBinding2 = searchFilterLayoutBinding3;
        }
        searchFilterLayoutBinding2.footerContainer.setListener(this);
    }

    /**
     * Does nothing when no position argument was given. It runs once the view exists and again
     * after each successful filter action.
     */
    public final void applyHeaderFilterPosition() {
        Integer num = this.headerFilterPosition;
        if (num != null) {
            getViewModel().selectHeaderFilter(num.intValue());
        }
    }

    @Override
    public void onCancel(@NonNull
                         DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onCancel(dialog);
        // The view model hears of the cancel only after the base dialog's own handling has run.
        getViewModel().onSheetCancelled();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 for a missing key, so an arguments bundle without
        // header_filter_position still gives position 0; only a null bundle leaves it null.
        this.headerFilterPosition = arguments == null ? null : Integer.valueOf(arguments.getInt("header_filter_position"));
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetTransparent);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_filter, container, false);
        // Throws if inflation returned null, so the cast and assignment below see a real binding.
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo\u2026filter, container, false)");
        SearchFilterLayoutBinding inflate = (SearchFilterLayoutBinding) inflated;
        // The only place binding is set; any view update reached before this point throws.
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        View view = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle bundle
    ) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Observers are not registered yet; they start in onActivityCreated, which runs after this
        // method.
        setupViews();
        applyHeaderFilterPosition();
    }

    public final void setupViews() {
        setupRecyclerView();
        setupListeners();
    }

    public final void setupRecyclerView() {
        // Keeps an existing adapter when the view is rebuilt, so the new RecyclerView reattaches
        // it with its current list.
        if (this.adapter == null) {
            this.adapter = new FilterAdapter(this);
        }
        SearchFilterLayoutBinding searchFilterLayoutBinding = this.binding;
        if (searchFilterLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchFilterLayoutBinding = null;
        }
        searchFilterLayoutBinding.recyclerView.setLayoutManager(
                new LinearLayoutManager(searchFilterLayoutBinding.recyclerView.getContext())
        );
        searchFilterLayoutBinding.recyclerView.setAdapter(this.adapter);
        // With no item animator, list updates redraw rows without change animations.
        searchFilterLayoutBinding.recyclerView.setItemAnimator(null);
    }

    /**
     * Every observer is bound to the view's lifecycle owner, so it stops when the view is
     * destroyed. This needs the view to exist, which is why it runs from onActivityCreated.
     */
    public final void observeViewModel() {
        getViewModel().getSearchListLiveData().observe(getViewLifecycleOwner(),
                (v) -> onSearchListChanged$lambda$1(this, (Resource) v));
        getViewModel().getHeaderFiltersLiveData().observe(getViewLifecycleOwner(),
                (v) -> onFilterSectionChanged$lambda$2(this, (Resource) v));
        getViewModel().getFooterLiveData().observe(getViewLifecycleOwner(),
                (v) -> onFooterChanged$lambda$4(this, (Resource) v));
        getViewModel().getFilterListLiveData().observe(getViewLifecycleOwner(),
                (v) -> onFilterListChanged$lambda$5(this, (Resource) v));
        getViewModel().getFiltersResetLiveData().observe(getViewLifecycleOwner(),
                (v) -> onFiltersReset$lambda$6(this, (Unit) v));
        getViewModel().getFilterActionLiveData().observe(getViewLifecycleOwner(),
                (v) -> onFilterAction$lambda$7(this, (Resource) v));
        getViewModel().getPrimaryWidgetLiveData().observe(getViewLifecycleOwner(),
                (v) -> onPrimaryWidgetClicked$lambda$8(this, (OyoWidgetConfig) v));
        getViewModel().getSecondaryWidgetLiveData().observe(getViewLifecycleOwner(),
                (v) -> onSecondaryWidgetClicked$lambda$9(this, (OyoWidgetConfig) v));
        VMSingleLiveEvent dismissEvent$iv =
                getViewModel().getDismissLiveData();
        LifecycleOwner viewLifecycleOwner$iv = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner$iv,
                "viewLifecycleOwner");
        dismissEvent$iv.observe(viewLifecycleOwner$iv,
                (Observer<Boolean>)
                        (v) -> onDismissRequested$lambda$10(this, (Boolean) v));
    }

    public final void fetchFilters() {
        getViewModel().loadFilters();
    }

    /**
     * Passing true hides the shimmer and shows the header, list and footer, and false does the
     * reverse. Handlers pass true on Success and false on Error.
     */
    public final void setLoadingState(boolean isLoading) {
        setShimmerVisibility(!isLoading);
        setContentVisibility(isLoading);
    }

    public final void setContentVisibility(boolean isVisible) {
        SearchFilterLayoutBinding searchFilterLayoutBinding = null;
        // INVISIBLE keeps the hidden views' space in the layout, whereas the shimmer uses GONE and
        // gives its space up.
        int visibility = isVisible ?
                View.VISIBLE : View.INVISIBLE;
        SearchFilterLayoutBinding searchFilterLayoutBinding2 =
                this.binding;
        if (searchFilterLayoutBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchFilterLayoutBinding2 = null;
        }
        searchFilterLayoutBinding2.headerContainer.setVisibility(
                visibility);
        SearchFilterLayoutBinding searchFilterLayoutBinding3 =
                this.binding;
        if (searchFilterLayoutBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchFilterLayoutBinding3 = null;
        }
        searchFilterLayoutBinding3.recyclerView.setVisibility(
                visibility);
        SearchFilterLayoutBinding searchFilterLayoutBinding4 =
                this.binding;
        if (searchFilterLayoutBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            searchFilterLayoutBinding = searchFilterLayoutBinding4;
        }
        searchFilterLayoutBinding.footerContainer.setVisibility(visibility);
    }

    public final void setShimmerVisibility(boolean isVisible) {
        SearchFilterLayoutBinding searchFilterLayoutBinding = this.binding;
        if (searchFilterLayoutBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            searchFilterLayoutBinding = null;
        }
        OyoShimmerLayout shimmerLayout = searchFilterLayoutBinding.shimmerLayout;
        shimmerLayout.setVisibility(isVisible ?
                View.VISIBLE : View.GONE);
        // The start or stop is posted to the view's message queue, so it runs after the current
        // call returns rather than inside it.
        shimmerLayout.post(() -> toggleShimmer$lambda$0(isVisible, shimmerLayout));
    }

    public final void dismissSheet() {
        // Allowing state loss lets a dismiss that arrives after the host saved its state close the
        // sheet without throwing.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Observing starts only after onViewCreated has built the views the observers update. The
        // view model is told the view is ready only once the observers are in place.
        observeViewModel();
        getViewModel().onViewReady();
    }

    /**
     * Has no members beyond constructors; the marker constructor just delegates to the no-argument
     * one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Uses the parent fragment as owner when there is one, so parent and sheet share one view
     * model; otherwise the sheet itself is the owner. With FilterViewModelInitializer.INSTANCE
     * set, the provider builds the view model through BaseViewModelFactory. The plain provider is
     * used only when that instance is null.
     */
    private final class ViewModelLookup extends Lambda<SearchResultsViewModel>
            implements Function0<SearchResultsViewModel> {
        ViewModelLookup() {
            super(0);
        }

        @Override
        public final SearchResultsViewModel invoke() {
            Fragment fragment = FilterBottomSheetFragment.this;
            FilterViewModelInitializer factory = FilterViewModelInitializer.INSTANCE;
            Fragment fragment2 = fragment.getParentFragment();
            if (fragment2 != null) {
                fragment = fragment2;
            }

            ViewModel viewModel;
            if (factory == null) {
                viewModel = ViewModelProviders.of(fragment).get(SearchResultsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel, "of(it).get(T::class.java)");
            } else {
                viewModel = ViewModelProviders.of(fragment, new BaseViewModelFactory(factory))
                        .get(SearchResultsViewModel.class);
                Intrinsics.checkNotNullExpressionValue(viewModel,
                        "of(it, BaseViewModelFact\u2026ator)).get(T::class.java)");
            }
            return (SearchResultsViewModel) viewModel;
        }
    }
}
