/*
 * Declares read-only accessors for one product's analytics fields, including price, quantity, list
 * position and numbered custom dimensions.
 */
package com.lormevan.lib.ga.model;

import java.util.List;

import kotlin.Pair;

public interface ProductInfo {

    String getId();

    String getName();

    String getBrand();

    String getCategory();

    int getPosition();

    double getPrice();

    int getQuantity();

    String getCouponCode();

    List<Pair<Integer, String>> getCustomDimension();


}
