package unnamed;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;

/** Colour and icon of a membership tier, from its name: the lite tier has its own, all others share the plan colour. */
public final class TierUtils {
    private TierUtils() {
    }

    private static boolean isLite(String tierName) {
        return tierName != null && tierName.toLowerCase().contains("lite");
    }

    public static TierTheme getTheme(String tierName) {
        int colorRes = isLite(tierName) ? R.color.tier_lite : R.color.tier_blue;
        return new TierTheme(ContextCompat.getColor(AppController.getInstance(), colorRes));
    }

    public static int getPlaceholderRes() {
        return R.drawable.ic_member_level_1;
    }

    public static void loadTierIcon(String tierName, ImageView icon) {
        icon.setImageResource(isLite(tierName) ? R.drawable.ic_member_level_1 : R.drawable.ic_member_level_2);
    }
}
