/*
 * Read-only accessors for a transaction's id, revenue, affiliation, coupon, action and product
 * list.
 */
package com.lormevan.lib.ga.model;

public interface TransactionInfo {

    String getId();

    double getRevenue();

    String getTransactionAffiliation();

    String getCouponCode();

    String getAction();

    String getProductActionList();


}
