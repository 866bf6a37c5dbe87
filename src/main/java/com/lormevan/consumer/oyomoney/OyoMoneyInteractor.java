/*
 * Sends the wallet and referral requests through RequestBuilder2, each tagged with this instance's
 * request tag, and passes results to an OyoMoneyCallback. The callback gets failures through
 * onError with a code that tells the two requests apart: 1000 for the wallet request and 1001 for
 * the referral request.
 */
package com.lormevan.consumer.oyomoney;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ReferralResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.base.Interactor;

import unnamed.ApiQueryBuilder;
import unnamed.ErrorMapper;
import unnamed.RequestBuilder2;
import unnamed.ResponseListener;

public class OyoMoneyInteractor extends Interactor {

    public void fetchWallet(final OyoMoneyCallback callback) {
        startRequest(new RequestBuilder2<WalletInfo>()
                .responseType(WalletInfo.class)
                .query(ApiQueryBuilder.defaultWalletBalanceQuery())
                .listener(new ResponseListener<WalletInfo>() {
                    @Override public void onResponse(WalletInfo result) {
                        callback.onWalletLoaded(result);
                    }

                    @Override public void onErrorResponse(VolleyError error) {
                        // Code 1000 marks a wallet failure, and it is the only code
                        // OyoMoneyPresenter turns into an error state.
                        callback.onError(1000, ErrorMapper.toServerError(error));
                    }
                })
                .tag(getRequestTag())
                .build());

    }

    public void fetchReferral(final OyoMoneyCallback callback) {
        startRequest(new RequestBuilder2<ReferralResponse>()
                .responseType(ReferralResponse.class)
                .query(ApiQueryBuilder.referralQuery())
                .listener(new ResponseListener<ReferralResponse>() {
                    @Override public void onResponse(ReferralResponse result) {
                        callback.onReferralLoaded(result);
                    }

                    @Override public void onErrorResponse(VolleyError error) {
                        // Code 1001 marks a referral failure. OyoMoneyPresenter's onError shows no
                        // error state for it, and ends a pending share.
                        callback.onError(1001, ErrorMapper.toServerError(error));
                    }
                })
                .tag(getRequestTag())
                .build());
    }

    @Override public String getRequestTag() {
        // Adding hashCode gives each instance its own tag, "OyoMoneyInteractor" followed by its
        // hash digits, so requests from different instances do not share a tag.
        return OyoMoneyInteractor.class.getSimpleName() + hashCode();
    }

    /**
     * onError's int identifies which request failed, using the codes set in the two fetch methods.
     */
    public interface OyoMoneyCallback {
        void onReferralLoaded(ReferralResponse referralResponse);

        void onWalletLoaded(WalletInfo walletInfo);

        void onError(int action, ServerErrorModel error);
    }
}
