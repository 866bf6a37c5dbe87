/*
 * Drives the tabbed brand landing screen. On start it shows loading and requests page 1 of the
 * given category id through the interactor. The callback then either shows an error or gives the
 * category list and selected category data to the view and records tracking events. Tab selections
 * from the view update the current category id and tracker. Stop halts the interactor, and the
 * isStopped checks drop a success response that arrives after stop.
 */
package com.lormevan.consumer.brandlanding.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.brandlanding.model.BrandCategory;
import com.lormevan.consumer.brandlanding.model.BrandLandingResponse;
import com.lormevan.consumer.utils.exceptions.EmptyResponseException;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BrandLandingContainerContract;
import unnamed.BrandLandingInteractor;
import unnamed.BrandLandingCallback;
import unnamed.BrandLandingView;
import unnamed.CardActionListener;
import unnamed.DebugLogger2;
import unnamed.Logger2;
import unnamed.StringUtils4;

public class BrandLandingContainerPresenter extends BasePresenter implements BrandLandingContainerContract {

    private static final String TAG = BrandLandingContainerPresenter.class.getSimpleName();
    private BrandLandingView view;
    private List<BrandCategory> categories;
    private String brandCategoryId;
    /**
     * -1 means no tab has been selected yet, so the first onTabSelected call records the position
     * without counting as a category switch.
     */
    private int currentPosition = -1;
    private BrandLandingInteractor brandCategoryLoader;
    private CardActionListener tracker;
    private BrandLandingCallback responseListener = new BrandLandingCallback() {
        @Override
        public void onBrandLandingSuccess(BrandLandingResponse response) {
            DebugLogger2.ignoreInfo(TAG, "Brand landing response received.");

            if (isStopped()) {
                // Presenter was stopped before received response.
                return;
            }
            // A null response, an empty category list or missing category data all take the error
            // path: the view shows a generic message and an EmptyResponseException is logged. Its
            // message only tells a null response apart from any other failure.
            if (response == null || AppUtils2.isNullOrEmptyCollection(response.getBrandCategoryList())
                    || response.getBrandCategoryData() == null) {
                DebugLogger2.ignoreInfo(TAG, "Error in brand landing response.");
                view.showError(R.string.error_occurred);
                String errorMessage = (response == null) ? "BrandLandingResponse null." : "BrandLandingResponse list empty.";
                Throwable throwable = new EmptyResponseException(errorMessage);
                Logger2.INSTANCE.d(throwable);
            } else {
                categories = response.getBrandCategoryList();
                // The id from the response replaces the one given to the constructor, so tracking
                // follows the category the server marked as selected.
                brandCategoryId = response.getBrandCategoryData().getId();
                if (!isStopped()) {
                    // We don't want this to execute if presenter was stopped while request was being made.
                    view.showCategories(response.getBrandCategoryList(), response.getBrandCategoryData());
                    tracker.updateCategory(brandCategoryId);
                    // Only the exact id "homes" fires the extra homes event.
                    if (!StringUtils4.isEmpty(brandCategoryId) && "homes".equals(brandCategoryId)) {
                        tracker.onHomesCategory();
                    }
                    tracker.onPageShown();
                }
            }
        }

        @Override
        public void onBrandLandingError(ServerErrorModel error) {
            // A server error shows its message as a toast and closes the whole screen rather than
            // showing the inline error view.
            AppUtils2.showToast(error.message);
            view.close();
            DebugLogger2.debugWithTag(TAG, "Brand landing response error.");
        }
    };

    public BrandLandingContainerPresenter(BrandLandingView view, String brandCategoryId) {
        this.brandCategoryLoader = new BrandLandingInteractor();
        this.view = view;
        this.brandCategoryId = brandCategoryId;
        this.tracker = new CardActionListener(brandCategoryId);
    }

    @Override
    public void onTabSelected(int index) {
        if (AppUtils2.isNullOrEmptyCollection(categories)) {
            return;
        }
        // index is used directly on categories, so it must lie within the list the tabs were built
        // from. The empty check returns early when a tab event comes before a successful response.
        BrandCategory category = categories.get(index);
        brandCategoryId = category.getId();
        tracker.updateCategory(brandCategoryId);
        // Moving from tab 0 to tab 2 fires onCategorySwitched. The first selection
        // (currentPosition -1) and reselecting the same index do not.
        if (currentPosition != index && currentPosition != -1) {
            tracker.onCategorySwitched();
        }
        currentPosition = index;
    }

    @Override
    public void start() {
        super.start();
        view.showLoading();
        // The request is a fresh BrandCategory carrying only the id and page 1.
        BrandCategory requestObject = new BrandCategory();
        requestObject.setNextPage(1);
        requestObject.setId(brandCategoryId);
        brandCategoryLoader.fetchBrandLanding(requestObject, responseListener);
    }

    @Override
    public void stop() {
        super.stop();
        // super.stop marks the presenter stopped so the success callback ignores a late response;
        // the interactor is then stopped as well.
        brandCategoryLoader.stop();
    }
}
