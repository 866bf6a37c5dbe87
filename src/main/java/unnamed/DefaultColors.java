package unnamed;

import com.lormevan.consumer.R;

/**
 * The colours of a plain hotel card: dark text on white, with the brand colour for badges and
 * highlights.
 */
public class DefaultColors extends CardColors {

    @Override
    public int getBackgroundColor() {
        return ResourceUtils.getColor(R.color.white);
    }

    @Override
    public int getSecondaryBackgroundColor() {
        return ResourceUtils.getColor(R.color.white);
    }

    @Override
    public int getTitleColor() {
        return ResourceUtils.getColor(R.color.text_dark);
    }

    @Override
    public int getSubtitleColor() {
        return ResourceUtils.getColor(R.color.black_with_opacity_54);
    }

    @Override
    public int getHighlightColor() {
        return ResourceUtils.getColor(R.color.colorPrimary);
    }

    @Override
    public int getSecondaryBadgeColor() {
        return ResourceUtils.getColor(R.color.colorPrimary);
    }

    @Override
    public int getNeutralColor() {
        return ResourceUtils.getColor(R.color.border_color_gray);
    }

    @Override
    public int getSurfaceColor() {
        return ResourceUtils.getColor(R.color.white);
    }

    @Override
    public int getOverlayColor() {
        return ResourceUtils.getColor(R.color.black_with_opacity_10);
    }

    @Override
    public int getBadgeColor() {
        return ResourceUtils.getColor(R.color.colorPrimary);
    }
}
