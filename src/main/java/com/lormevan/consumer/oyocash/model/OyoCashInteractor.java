/*
 * Issues the two OYO Cash network requests: referral (invite-and-earn) widgets, and one wallet's
 * transactions filtered by type. Each method builds a RequestInfo bound to its response class and
 * the caller's listener, tags it with this instance's TAG, and passes it to the inherited
 * startApiRequest. Results reach the caller only through that listener.
 */
package com.lormevan.consumer.oyocash.model;

import com.lormevan.consumer.base.Interactor;

import unnamed.ApiQueryBuilder;
import unnamed.RequestBuilder2;
import unnamed.RequestInfo;
import unnamed.ResponseListener;

public class OyoCashInteractor extends Interactor {
    /**
     * Class name plus this instance's hashCode, so every request from this instance carries one
     * tag that differs from other instances' tags.
     */
    private final String TAG = OyoCashInteractor.class.getSimpleName() + ":" + hashCode();

    public void fetchReferralData(final ResponseListener<OyoCashInviteEarnResponse> responseListener) {
        RequestInfo self = new RequestBuilder2<>()
                .responseClass(OyoCashInviteEarnResponse.class)
                .url(ApiQueryBuilder.oyoCashReferralQuery())
                .listener(responseListener)
                .build();

        self.setTag(TAG);
        startApiRequest(self);
    }

    /**
     * walletId and filterType go straight into the query URL; the result arrives as
     * OyoCashTransactionsResponse on the given listener.
     */
    public void getTransactions(int walletId, int filterType, ResponseListener<OyoCashTransactionsResponse> responseListener) {
        RequestInfo self = new RequestBuilder2<>()
                .responseClass(OyoCashTransactionsResponse.class)
                .url(ApiQueryBuilder.oyoCashTransactionsInfoQuery(walletId, filterType))
                .listener(responseListener)
                .build();

        self.setTag(TAG);
        startApiRequest(self);
    }
}
