/*
 * Wraps the transaction list for one wallet; data stays null when the response lacks it, which
 * TransactionsPresenter reports as an error rather than an empty list.
 */
package com.lormevan.consumer.oyocash.model;

import java.util.List;

public class OyoCashTransactionsResponse {
    private List<OyoCashTransaction> data;

    public List<OyoCashTransaction> getData() {
        return data;
    }

    public void setData(List<OyoCashTransaction> data) {
        this.data = data;
    }
}
