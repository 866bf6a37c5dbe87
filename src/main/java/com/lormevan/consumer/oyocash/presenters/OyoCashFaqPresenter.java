/*
 * Loads the FAQ screen. On start it requests the FAQ URL as a raw string and shows the empty state
 * at once. faqListener then parses the JSON into a header, built from the wallet name, the FAQ
 * title and promo item "1", plus an ordered list of FaqModel items. A network error or a caught
 * parse failure only hides progress; showFaqData runs only after a full parse.
 */
package com.lormevan.consumer.oyocash.presenters;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.oyocash.model.FaqHeaderData;
import com.lormevan.consumer.oyocash.model.FaqModel;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiQueryBuilder;
import unnamed.ConfigCopier;
import unnamed.FaqView;
import unnamed.Logger2;
import unnamed.RequestBuilder2;
import unnamed.RequestInfo;
import unnamed.ResponseListener;

public class OyoCashFaqPresenter extends BasePresenter {
    public FaqView view;

    public OyoCashFaqPresenter(FaqView view) {
        this.view = view;
    }

    public final void loadFaq() {
        RequestInfo requestInfo = new RequestBuilder2<>()
                .responseClass(String.class)
                .url(ApiQueryBuilder.oyoCashFaqUrl())
                .listener(faqListener)
                .build();
        // Sent through Interactor's static method with no tag; the empty state is shown right
        // after, and the listener later shows data or just hides progress.
        Interactor.startApiRequest(requestInfo);
        view.showEmptyState();
    }

    @Override
    public void start() {
        super.start();
        loadFaq();
    }

    public ResponseListener<String> faqListener = new ResponseListener<String>() {
        @Override
        public void onResponse(String responseString) {
            // Late or null responses return without touching the view, not even hideProgress.
            if (isStopped() || responseString == null) {
                return;
            }
            try {
                JSONObject responseObject = new JSONObject(responseString);
                // optJSONObject gives null for a missing "data" (and the next line for a missing
                // "promoItems"), so the following call throws NullPointerException, which the
                // catch below handles.
                JSONObject faqData = responseObject.optJSONObject("data");
                JSONObject promoObject = faqData.optJSONObject("promoItems").getJSONObject("1");
                String walletName = faqData.getString("walletName");
                String faqTitle = faqData.getString("faqTitle");
                String promoTitle = promoObject.getString("itemText");
                String promoSubTitle = promoObject.getString("itemSubText");
                String imageUrl = promoObject.getString("itemImage");

                FaqHeaderData faqHeaderData = new FaqHeaderData();
                faqHeaderData.setWalletName(walletName);
                faqHeaderData.setTitle(promoTitle);
                faqHeaderData.setSubTitle(promoSubTitle);
                faqHeaderData.setImageUrl(imageUrl);
                faqHeaderData.setFaqString(faqTitle);

                JSONObject faqItemObject;
                // The item count is stored as a string, e.g. "3" leads to reading keys "1", "2"
                // and "3" from faqItems.
                int faqCount = Integer.parseInt(faqData.getString("faqItems_keys"));
                ArrayList<FaqModel> faqModels = new ArrayList<>();
                // FAQ items are keyed "1".."faqCount"
                for (int i = 0; i < faqCount; i++) {
                    faqItemObject = faqData.getJSONObject("faqItems");
                    // A missing key throws JSONException and discards the whole list; a null from
                    // ConfigCopier is skipped and the rest are kept.
                    FaqModel faqModel = ConfigCopier.fromJson(faqItemObject.getJSONObject(Integer.toString(i + 1)), FaqModel.class);
                    if (faqModel != null) {
                        faqModels.add(faqModel);
                    }
                }

                view.hideProgress();
                view.showFaqData(faqHeaderData, faqModels);
            } catch (JSONException | NullPointerException | IndexOutOfBoundsException e) {
                Logger2.instance.log(e);
                view.hideProgress();
            }
        }

        @Override
        public void onErrorResponse(VolleyError volleyError) {
            if (isStopped()) {
                return;
            }
            view.hideProgress();
        }
    };
}
