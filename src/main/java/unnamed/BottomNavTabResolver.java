/*
 * Maps the activity's source string to a bottom-navigation tab id and an analytics screen name,
 * returned in a new ConfigHelper. Known sources also record their tab in a static field, which
 * unknown sources then reuse.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;

public class BottomNavTabResolver {

  /**
   * Shared by every resolver instance; it stays 0 until a known source has been resolved.
   */
  public static int lastSelectedTabId;

  public ConfigHelper resolveBottomNavTab(BaseActivity activity) {
    ConfigHelper config = new ConfigHelper();
    String source = activity.getSource();
    StringUtils4.validate(source);
    switch (source) {
      case "Home Page":
      case "Home":
        config.selectedId = R.id.action_bnm_home;
        lastSelectedTabId = R.id.action_bnm_home;
        config.screenName = "Home Page";
        break;
      case "HomeMyAccountScreen":
        config.selectedId = R.id.action_bnm_you;
        lastSelectedTabId = R.id.action_bnm_you;
        config.screenName = "My Account";
        break;
      case "My bookings":
        config.selectedId = R.id.action_bnm_booking;
        lastSelectedTabId = R.id.action_bnm_booking;
        config.screenName = "My Bookings Page";
        break;
      // Unknown sources keep whichever tab a known source last chose and do not change it.
      default:
        config.selectedId = lastSelectedTabId;
        config.screenName = "Bottom nav CTA";
        break;
    }

    return config;
  }
}
