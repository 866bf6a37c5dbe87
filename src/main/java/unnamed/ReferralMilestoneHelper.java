package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Space;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralHeadingData;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;

import java.util.List;

/**
 * Maps view strings and URLs onto referral milestone UI pieces; holds no state, so one instance
 * can be shared.
 */
public class ReferralMilestoneHelper {
  public static final int CORNER_RADIUS = AppUtils2.dpToPx(8.0f);
  public static final int STROKE_WIDTH = AppUtils2.dpToPx(1.0f);

  public String extractSecondPathSegment(String str) {
    if (StringHelper.isEmpty(str)) {
      return "N/A";
    }
    Uri parse = Uri.parse(str);
    if (parse == null) {
      return "N/A";
    }
    List<String> pathSegments = parse.getPathSegments();
    return AppUtils2.isValidIndex(pathSegments, 1) ? pathSegments.get(1) : "N/A";
  }

  public void applyBackgroundStroke(View view, String str, Space space, Space space2) {
    if (StringHelper.isEmpty(str)) {
      return;
    }
    // Both spacers start hidden, so each case only has to show the ones it needs.
    space.setVisibility(View.GONE);
    space2.setVisibility(View.GONE);
    Drawable drawable = null;
    // An unrecognised value, "transparent" included, shows both spacers; only the default case
    // also draws the white rounded stroke card.
    switch (str) {
      case "transparent":
        space.setVisibility(View.VISIBLE);
        space2.setVisibility(View.VISIBLE);
        break;
      case "bottom":
        space2.setVisibility(View.VISIBLE);
        drawable = ResourceUtils.getDrawable(R.drawable.bg_referral_milestone_bottom_left_right_stroke, null);
        break;
      case "top":
        space.setVisibility(View.VISIBLE);
        drawable = ResourceUtils.getDrawable(R.drawable.bg_referral_milestone_top_left_right_stroke, null);
        break;
      case "none":
        drawable = ResourceUtils.getDrawable(R.drawable.bg_referral_milestone_left_right_stroke, null);
        break;
      // Any other non-empty value, for example an unknown style name, lands here.
      default:
        space.setVisibility(View.VISIBLE);
        space2.setVisibility(View.VISIBLE);
        drawable = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.white), STROKE_WIDTH, ResourceUtils.getColor(R.color.black_with_opacity_10), CORNER_RADIUS);
        break;
    }
    // For "transparent" the drawable is still null at this point, so this call is made with a null
    // background.
    AppUtils2.setViewBackground(view, drawable);
  }

  /**
   * A null heading hides the view instead of binding stale data into it.
   */
  public void bindHeading(ReferralHeadingData referralHeadingData, ReferralHeadingView referralHeadingView) {
    if (referralHeadingData == null) {
      referralHeadingView.setVisibility(View.GONE);
      return;
    }
    referralHeadingView.setVisibility(View.VISIBLE);
    referralHeadingView.bind(referralHeadingData);
  }

  /**
   * Falls back to the referral link colour when the string cannot be parsed as a colour.
   */
  public int getLinkColor(String str) {
    return AppUtils2.parseColorOrDefault(str, ResourceUtils.getColor(R.color.referral_milestone_link_color));
  }
}
