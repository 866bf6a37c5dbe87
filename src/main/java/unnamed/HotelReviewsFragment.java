/*
 * Shows a hotel's review images in a paged grid. onCreate reads the hotel id, onCreateView
 * inflates the binding, onViewCreated shows the loader and requests page 0, and onActivityCreated
 * attaches the LiveData observers. A total-items update sets up pagination, and each index change
 * requests another page. A content-widgets update binds any "grid_review_images" widget into the
 * grid and hides the loader. Errors hide the loader too, and back presses are reported to the
 * view model.
 */
package unnamed;

import androidx.lifecycle.ViewModelProviders;

import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.GridAllReviewImagesConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.GridAllReviewImagesWidgetView;

import java.util.List;

public final class HotelReviewsFragment extends BaseFragment {

    /**
     * The lambda passed to LazyKt.lazy builds the view model, and getViewModel reads it through getValue
     * on this field.
     */
    public final Lazy viewModel$delegate = LazyKt.lazy(() -> {
        ReviewImageGalleryViewModelFactory factory = ReviewImageGalleryViewModelFactory.INSTANCE;
        HotelReviewImagesGalleryViewModel viewModel;
        if (factory == null) {
            viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(HotelReviewImagesGalleryViewModel.class);
        } else {
            viewModel = androidx.lifecycle.ViewModelProviders.of(this, new BaseViewModelFactory<>(factory)).get(HotelReviewImagesGalleryViewModel.class);
        }
        return viewModel;
    });

    public ReviewImageGalleryBinding binding;

    /**
     * Holds -1 until onCreate runs. onCreate keeps -1 only when there are no arguments; arguments
     * without a "hotel_id" key give Bundle.getInt's default of 0.
     */
    public int hotelId = -1;

    public final HotelReviewImagesGalleryViewModel getViewModel() {
        return (HotelReviewImagesGalleryViewModel) viewModel$delegate.getValue();
    }

    /**
     * Runs for each non-null total that onTotalItemsChanged receives. It sets up pagination over
     * totalItems and then reports the page load for the same hotel and total.
     */
    public final void loadImageGallery(int totalItems) {
        GridAllReviewImagesWidgetView gridAllReviewImagesWidgetView = binding.reviewImagesGrid;
        gridAllReviewImagesWidgetView.enablePagination(totalItems, new IndexChangeListener() {
            @Override
            public void onIndexChanged(int index) {
                HotelReviewImagesGalleryViewModel viewModelOf;
                int hotelId;
                viewModelOf = HotelReviewsFragment.this.getViewModel();
                hotelId = HotelReviewsFragment.this.hotelId;
                // hotelId is read when the callback fires rather than when pagination is set up.
                // Reset and scroll events do nothing.
                viewModelOf.fetchData(hotelId, index);
            }

            public void onReset() {
            }

            public void onScrolled(int i) {
            }
        });
        getViewModel().onPageLoaded(this.hotelId, totalItems);
    }

    public final void observeViewModel() {
        // Uses the view lifecycle owner because every callback writes to binding. This runs from
        // onActivityCreated, after onCreateView has assigned binding.
        getViewModel().getToolbarTitleLiveData().observe(getViewLifecycleOwner(), title -> onToolbarTitleChanged(this, title));
        getViewModel().getReviewsCountLiveData().observe(getViewLifecycleOwner(), count -> onTotalItemsChanged(this, count));
        getViewModel().getContentWidgetConfigLiveData().observe(getViewLifecycleOwner(), list -> onContentWidgetsChanged(this, list));
        getViewModel().getErrorLiveData().observe(getViewLifecycleOwner(), error -> onErrorReceived(this, error));
    }

    public static final void onNavigationClicked(HotelReviewsFragment hotelReviewsFragment) {
        ComponentActivity activity = hotelReviewsFragment.getActivity();
        // getActivity is null once the fragment is detached, and in that case the click does
        // nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    public static final void onToolbarTitleChanged(HotelReviewsFragment hotelReviewsFragment, String title) {
        hotelReviewsFragment.binding.toolbar.setTitle(title);
    }

    public static final void onTotalItemsChanged(HotelReviewsFragment hotelReviewsFragment, Integer count) {
        // A null total is ignored, so pagination is set up only for a known count.
        if (count == null) {
            return;
        }
        hotelReviewsFragment.loadImageGallery(count.intValue());
    }

    public static final void onContentWidgetsChanged(HotelReviewsFragment hotelReviewsFragment, List list) {
        for (OyoWidgetConfig oyoWidgetConfig : (List<OyoWidgetConfig>) list) {
            // Every config in the list that passes the Intrinsics.b check against "grid_review_images" is
            // bound, and the rest are skipped. A config of that type must be a
            // GridAllReviewImagesConfig, or the cast throws ClassCastException.
            if (Intrinsics.areEqual(oyoWidgetConfig.getType(), "grid_review_images")) {
                hotelReviewsFragment.setLoadingState(false);
                GridAllReviewImagesWidgetView gridAllReviewImagesWidgetView = hotelReviewsFragment.binding.reviewImagesGrid;
                gridAllReviewImagesWidgetView.setHotelId(hotelReviewsFragment.hotelId);
                gridAllReviewImagesWidgetView.setPageName("Review Image Gallery");
                gridAllReviewImagesWidgetView.bind((GridAllReviewImagesConfig) oyoWidgetConfig);
            }
        }
    }

    public static final void onErrorReceived(HotelReviewsFragment hotelReviewsFragment, Object error) {
        // An error hides the loader, since no grid widget will arrive to hide it.
        hotelReviewsFragment.setLoadingState(false);
    }

    public final void setLoadingState(boolean loading) {
        if (loading) {
            binding.loader.startLoading();
            return;
        }
        binding.loader.stopLoading();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        observeViewModel();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        this.hotelId = arguments == null ? -1 : arguments.getInt("hotel_id");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ReviewImageGalleryBinding inflate = ReviewImageGalleryBinding.inflate(layoutInflater, viewGroup, false);
        binding = inflate;
        View root = inflate.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The loader stays visible from before the first fetch until onContentWidgetsChanged binds
        // a grid widget.
        setLoadingState(true);
        binding.toolbar.setNavigationClickListener(() -> onNavigationClicked(this));
        // Index 0 is the first page; later indices come from the listener set up in
        // loadImageGallery.
        getViewModel().fetchData(this.hotelId, 0);
        getViewModel().onPageOpened(this.hotelId);
    }

    @Override
    public boolean shouldHandleBack() {
        getViewModel().onBackClicked();
        // Always returns true after notifying the view model.
        return true;
    }

    @Override
    public String getScreenName() {
        return "Review Image Gallery";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }
}
