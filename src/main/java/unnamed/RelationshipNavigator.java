/*
 * Opens screens from a BaseActivity: relationship mode is started for a result, and deep links are
 * handed to DeepLinkRouter2 as parsed Uris.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.RelationshipModeActivity;

public class RelationshipNavigator extends BaseNavigator implements ResultsNavigator {
  public RelationshipNavigator(BaseActivity activity) {
    super(activity);
  }

  @Override
  public void openRelationshipMode() {
    Intent intent = new Intent(context, RelationshipModeActivity.class);
    // 1018 is the request code with which the result comes back to the activity's
    // onActivityResult.
    context.startActivityIfNeeded(intent, 1018);
  }

  public void openDeepLink(String link) {
    DeepLinkRouter2.routeUri(context, Uri.parse(link));
  }
}
