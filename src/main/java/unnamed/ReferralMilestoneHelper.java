/*
 * View helpers for referral milestone screens: taking a path segment out of a URL, choosing a
 * stroke background and top and bottom spacers from a type string, showing or hiding a heading,
 * and resolving a link color with a resource fallback.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Space;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.ReferralHeadingData;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;

import java.util.List;

public class ReferralMilestoneHelper {
  /**
   * The corner radius and stroke width are converted from dp to pixels once, when the class loads.
   */
  public static final int CORNER_RADIUS = AppUtils2.dpToPx(8.0f);
  public static final int STROKE_WIDTH = AppUtils2.dpToPx(1.0f);

  public String extractSecondPathSegment(String url) {
    if (StringHelper.isEmpty(url)) {
      return "N/A";
    }
    Uri uri = Uri.parse(url);
    if (uri == null) {
      return "N/A";
    }
    List<String> pathSegments = uri.getPathSegments();
    // A path of /p/q/r gives q; a path with fewer than two segments, or an empty url, gives N/A.
    return AppUtils2.isValidIndex(pathSegments, 1) ? pathSegments.get(1) : "N/A";
  }

  public void applyBackgroundStroke(View view, String strokeType, Space topSpace, Space bottomSpace) {
    if (StringHelper.isEmpty(strokeType)) {
      return;
    }
    // Both spacers are hidden first, so each case below only turns on the ones it needs.
    topSpace.setVisibility(View.GONE);
    bottomSpace.setVisibility(View.GONE);
    Drawable drawable = null;
    switch (strokeType) {
      // Both spacers are shown and no drawable is made, so null is passed as the background.
      case "transparent":
        topSpace.setVisibility(View.VISIBLE);
        bottomSpace.setVisibility(View.VISIBLE);
        break;
      case "bottom":
        bottomSpace.setVisibility(View.VISIBLE);
        drawable = ResourceUtils.getDrawable(R.drawable.bg_referral_milestone_bottom_left_right_stroke, null);
        break;
      case "top":
        topSpace.setVisibility(View.VISIBLE);
        drawable = ResourceUtils.getDrawable(R.drawable.bg_referral_milestone_top_left_right_stroke, null);
        break;
      case "none":
        drawable = ResourceUtils.getDrawable(R.drawable.bg_referral_milestone_left_right_stroke, null);
        break;
      // Any other value, including unknown ones, shows both spacers and a white rounded box with a
      // 1 dp stroke in the black_with_opacity_10 color and 8 dp corners.
      default:
        topSpace.setVisibility(View.VISIBLE);
        bottomSpace.setVisibility(View.VISIBLE);
        drawable = DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.white), STROKE_WIDTH, ResourceUtils.getColor(R.color.black_with_opacity_10), CORNER_RADIUS);
        break;
    }
    AppUtils2.setViewBackground(view, drawable);
  }

  public void bindHeading(ReferralHeadingData referralHeadingData, ReferralHeadingView referralHeadingView) {
    if (referralHeadingData == null) {
      referralHeadingView.setVisibility(View.GONE);
      return;
    }
    referralHeadingView.setVisibility(View.VISIBLE);
    referralHeadingView.bind(referralHeadingData);
  }

  public int getLinkColor(String linkColor) {
    return AppUtils2.parseColorOrDefault(linkColor, ResourceUtils.getColor(R.color.referral_milestone_link_color));
  }
}
