/*
 * Requests one page of a brand category's landing data and reports the outcome through a
 * BrandLandingCallback. fetchBrandLanding builds a GET request whose URL comes from the category's
 * id and next page, attaches a listener that forwards either the parsed response or a converted
 * server error, tags the request and starts it through the Interactor base.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.brandlanding.model.BrandCategory;
import com.lormevan.consumer.brandlanding.model.BrandLandingResponse;

public class BrandLandingInteractor extends Interactor {

  public void fetchBrandLanding(final BrandCategory category, final BrandLandingCallback callback) {
    RequestBuilder2<BrandLandingResponse> builder =
        new RequestBuilder2<BrandLandingResponse>()
            .get(BrandLandingResponse.class)
            .url(
                ApiQueryBuilder.brandLandingQuery(
                    category.getId(),
                    category.getNextPage()))
            .listener(
                new ResponseListener<BrandLandingResponse>() {
                  @Override
                  public void onResponse(BrandLandingResponse response) {
                    callback.onBrandLandingSuccess(response);
                  }

                  @Override
                  public void onErrorResponse(VolleyError error) {
                    // Volley errors are converted to the app's server-error model before they
                    // reach the callback.
                    callback.onBrandLandingError(ErrorLogger.toServerError(error));
                  }
                });

    Interactor.startApiRequest(builder.tag(getRequestTag()).build());
  }

  @Override
  public String getRequestTag() {
    return BrandLandingInteractor.class.getSimpleName();
  }
}
