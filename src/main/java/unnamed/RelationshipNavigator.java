package unnamed;

import android.content.Intent;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.RelationshipModeActivity;

public class RelationshipNavigator extends BaseNavigator {
  public RelationshipNavigator(BaseActivity activity) {
    super(activity);
  }

  public void openRelationshipMode() {
    Intent intent = new Intent(context, RelationshipModeActivity.class);
    // The result comes back under request code 1018; the launch outcome returned here is ignored.
    context.startActivityIfNeeded(intent, 1018);
  }

  public void openDeepLink(String link) {
    Intent intent = new DeepLinkIntentBuilder().createIntent(context, link);
    context.startActivity(intent);
  }
}
