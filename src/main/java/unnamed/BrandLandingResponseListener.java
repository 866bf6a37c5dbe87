package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.brandlanding.model.BrandLandingResponse;

/**
 * Told the result of a brand landing request.
 */
public interface BrandLandingResponseListener {

    void onResponse(BrandLandingResponse response);

    void onError(ServerErrorModel error);
}
