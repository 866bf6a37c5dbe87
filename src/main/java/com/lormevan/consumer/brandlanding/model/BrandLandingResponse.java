/*
 * Top-level landing response: the category list under "resources_list" and one category's page
 * data under "data". The container presenter treats it as failed unless the list is non-empty and
 * the data is present.
 */
package com.lormevan.consumer.brandlanding.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BrandLandingResponse {

    @SerializedName("resources_list")
    public List<BrandCategory> brandCategoryList;

    @SerializedName("data")
    public BrandCategoryData brandCategoryData;

    public BrandCategoryData getBrandCategoryData() {
        return brandCategoryData;
    }

    public List<BrandCategory> getBrandCategoryList() {
        return brandCategoryList;
    }

    public void setBrandCategoryData(BrandCategoryData brandCategoryData) {
        this.brandCategoryData = brandCategoryData;
    }

    public void setBrandCategoryList(List<BrandCategory> brandCategoryList) {
        this.brandCategoryList = brandCategoryList;
    }
}
