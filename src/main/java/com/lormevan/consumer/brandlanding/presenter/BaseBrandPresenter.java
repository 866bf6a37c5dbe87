package com.lormevan.consumer.brandlanding.presenter;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.brandlanding.model.BrandCategoryData;

import unnamed.BrandView;

/**
 * Contract for presenters that back a single brand category page; the view and optional preloaded
 * data are set before start.
 */
public abstract class BaseBrandPresenter extends BasePresenter {
    /**
     * Set the view which is supposed to display data.
     */
    public abstract void setView(BrandView view);

    /**
     * Load the page with this number.
     */
    public abstract void loadPage(int position);

    public abstract void setCategoryData(BrandCategoryData data);

}
