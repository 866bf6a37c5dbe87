package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lormevan.consumer.rewards.offers.view.RewardsOffersActivity;

/** Makes the intent that opens the rewards offers screen for a deeplink, carrying the link's extras. */
public final class RewardsOffersIntentFactory {

    public Intent createIntent(Context context, Uri uri, Bundle extras) {
        Intent intent = new Intent(context, RewardsOffersActivity.class);
        intent.setData(uri);
        if (extras != null) {
            intent.putExtra("intent_extras", extras);
        }
        return intent;
    }
}
