package unnamed;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;

/**
 * Colour, text colours and logo of a membership plan, from its label: the lite plan has its own,
 * all other plans share the plan colour.
 */
public final class WizardUtils {
    private WizardUtils() {
    }

    private static boolean isLite(String label) {
        return label != null && label.toLowerCase().contains("lite");
    }

    public static TierTheme getPlanTheme(String label) {
        int colorRes = isLite(label) ? R.color.tier_lite : R.color.tier_blue;
        return new TierTheme(ContextCompat.getColor(AppController.getInstance(), colorRes));
    }

    /** Text colours for a hex colour string; an empty or unparsable one gives the plan colour. */
    public static ColorStateList getTextColors(String color) {
        int fallback = ContextCompat.getColor(AppController.getInstance(), R.color.tier_blue);
        return ColorStateList.valueOf(AppUtils2.parseColorOrDefault(color, fallback));
    }

    public static int getLogoResId() {
        return R.drawable.ic_member_gold_bg;
    }

    public static int getLogoPlaceholder() {
        return R.drawable.ic_member_level_1;
    }

    public static void loadLogo(String label, ImageView logo) {
        logo.setImageResource(isLite(label) ? R.drawable.ic_member_level_1 : R.drawable.ic_member_level_2);
    }

    /** Tints an image in the plan's colour. */
    public static void tintImage(String label, ImageView image) {
        image.setColorFilter(getPlanTheme(label).getColor());
    }

    public static void setPlanLogo(String label, ImageView logo) {
        loadLogo(label, logo);
    }
}
