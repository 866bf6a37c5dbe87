/*
 * Callback pair that receives either the brand landing response on success or the server error
 * model on failure.
 */
package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.brandlanding.model.BrandLandingResponse;

public interface BrandLandingCallback {
    void onBrandLandingSuccess(BrandLandingResponse brandLandingResponse);

    void onBrandLandingError(ServerErrorModel error);
}
