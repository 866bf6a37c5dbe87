/*
 * Loads the list of selectable languages through one request and passes the parsed result to a
 * LocaleCallback. The request's URL comes from ApiQueryBuilder and its tag from the Interactor
 * base. The response is parsed as LocaleDataConfig.
 */
package com.lormevan.consumer.changelanguage;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.changelanguage.model.LocaleDataConfig;

import unnamed.ApiQueryBuilder;
import unnamed.ErrorMapper;
import unnamed.RequestBuilder2;
import unnamed.ResponseListener;

public class LanguageInteractor extends Interactor {

    /**
     * callback must be non-null, since both the success and the error listener call it.
     */
    public void fetchLocales(LocaleCallback callback) {
        startRequest(new RequestBuilder2<LocaleDataConfig>()
                .setResponseClass(LocaleDataConfig.class)
                .setUrl(ApiQueryBuilder.fetchLanguageQuery())
                .setRequestTag(getRequestTag())
                .setListener(new ResponseListener<LocaleDataConfig>() {
                    @Override
                    public void onResponse(LocaleDataConfig localeData) {
                        callback.onLocaleLoaded(localeData);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The VolleyError is converted here, so callers only ever receive a
                        // ServerErrorModel.
                        callback.onLocaleError(ErrorMapper.toServerErrorModel(error));
                    }
                })
                .build());
    }

    public interface LocaleCallback {
        void onLocaleLoaded(LocaleDataConfig localeDataConfig);
        void onLocaleError(ServerErrorModel errorModel);
    }
}
