/*
 * Starts the network request for rewards offers and reports the outcome through
 * RewardsOffersListener.
 */
package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.rewards.offers.model.RewardsOffersResponse;

public final class RewardsOffersInteractor extends Interactor {
    public final void fetchRewardsOffers(String metaString, RewardsOffersListener rewardsOfferInteractorListener) {
        // The request parses into RewardsOffersResponse, takes its URL from the meta string, and
        // routes callbacks through a RewardsOffersRequestListener wrapping the caller's listener.
        startRequest(new RequestBuilder2<>().setResponseClass(RewardsOffersResponse.class).setUrl(ApiQueryBuilder.rewardsOffersQuery(metaString)).setListener(new RewardsOffersRequestListener(rewardsOfferInteractorListener)).build());
    }

    public interface RewardsOffersListener {
        void onError(ServerErrorModel serverErrorModel);

        void onSuccess(RewardsOffersResponse rewardsOffersResponse);
    }
}
