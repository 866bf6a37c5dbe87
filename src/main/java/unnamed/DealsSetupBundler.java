package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;

/**
 * Puts the deals setup a search screen was opened with into the landing fragment's arguments, where
 * LandingArguments.getDealsConfig and the page 1 fragment read it.
 */
public class DealsSetupBundler {

    public void putSetupModel(Intent intent, SP1DealsSetupModel setupModel, Bundle bundle) {
        bundle.putParcelable(LandingArguments.KEY_DEALS_SETUP, setupModel);
    }
}
