/*
 * Loads and shows the widgets of one brand category, page by page, for a BrandView. If category
 * data was set through setCategoryData before start, start renders it and sets up pagination
 * without a request; otherwise it asks the interactor for page 1. On each success, the first
 * response either becomes the base data and sets pagination, or a later page is appended to the
 * held data. The response's own widget configs are then converted and passed to the view. setView
 * must be called before start, since the view is used without a null check.
 */
package com.lormevan.consumer.brandlanding.presenter;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.brandlanding.model.BrandCategory;
import com.lormevan.consumer.brandlanding.model.BrandCategoryData;
import com.lormevan.consumer.brandlanding.model.BrandLandingResponse;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

import unnamed.BrandLandingInteractor;
import unnamed.BrandLandingCallback;
import unnamed.BrandView;
import unnamed.WidgetConfigConverter;

public class BrandPresenter extends BaseBrandPresenter {
    private BrandLandingInteractor loader;
    private BrandView view;
    private BrandCategory category;
    private int totalPages;
    private BrandCategoryData categoryData;
    private WidgetConfigConverter widgetConverter;
    private List<OyoWidgetConfig> widgetConfigs;
    private BrandLandingCallback responseListener = new BrandLandingCallback() {
        @Override
        public void onBrandLandingSuccess(BrandLandingResponse response) {
            // The first response defines pagination. Later pages are merged with appendData, so
            // pagination is set up once per presenter.
            if (categoryData == null) {
                categoryData = response.getBrandCategoryData();
                if (!isStopped()) {
                    updatePagination(categoryData.getTotalPages(), categoryData.getCurrentPage());
                }
            } else {
                categoryData.appendData(response.getBrandCategoryData());
            }

            if (!isStopped()) {
                // Only the widgets of the page just received are converted and shown, not the
                // merged data; loading page 2 sends the view page 2's widgets.
                widgetConfigs = widgetConverter.convert(response.getBrandCategoryData().getOyoWidgetConfigList());
                view.showBrands(widgetConfigs);
            }
        }

        @Override
        public void onBrandLandingError(ServerErrorModel error) {
            if (isStopped()) {
                // When presenter.stop() was called (before response handling).
                return;
            }
            view.showStatus(error.message);
        }
    };

    public BrandPresenter(BrandCategory category) {
        this.category = category;
        loader = new BrandLandingInteractor();
        widgetConverter = new WidgetConfigConverter();
    }

    @Override
    public void setCategoryData(BrandCategoryData categoryData) {
        this.categoryData = categoryData;
    }

    @Override
    public void setView(BrandView view) {
        this.view = view;
    }

    @Override
    public void loadPage(int pageNo) {
        // The constructor's category object is reused, with its next page changed before each
        // request.
        category.setNextPage(pageNo);
        loader.fetchBrandLanding(category, responseListener);
    }

    private void updatePagination(int totalPages, int currentPage) {
        this.totalPages = totalPages;
        view.setupPagination(totalPages, currentPage);
    }

    @Override
    public void start() {
        super.start();

        if (categoryData != null) {
            // Pre-loaded case. Avoid network call.
            updatePagination(categoryData.getTotalPages(), categoryData.getCurrentPage());
            widgetConfigs = widgetConverter.convert(categoryData.getOyoWidgetConfigList());
            view.showBrands(widgetConfigs);
        } else {
            // Load from server.
            category.setNextPage(1);
            loader.fetchBrandLanding(category, responseListener);
        }
    }

    @Override
    public void stop() {
        super.stop();
    }
}
