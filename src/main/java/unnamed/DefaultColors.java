package unnamed;

import com.lormevan.consumer.R;

/**
 * The colours of a plain hotel card: dark text on white, with the brand colour for badges and
 * highlights.
 */
public class DefaultColors extends CardColors {
    public final int whiteColor = ResourceUtils.getColor(R.color.white);
    public final int titleColor = ResourceUtils.getColor(R.color.text_dark);
    public final int subtitleColor = ResourceUtils.getColor(R.color.black_with_opacity_54);
    public final int brandColor = ResourceUtils.getColor(R.color.colorPrimary);
    public final int borderColor = ResourceUtils.getColor(R.color.border_color_gray);
    public final int overlayColor = ResourceUtils.getColor(R.color.black_with_opacity_10);

    @Override
    public int getBackgroundColor() {
        return whiteColor;
    }

    @Override
    public int getSecondaryBackgroundColor() {
        return whiteColor;
    }

    @Override
    public int getTitleColor() {
        return titleColor;
    }

    @Override
    public int getSubtitleColor() {
        return subtitleColor;
    }

    @Override
    public int getHighlightColor() {
        return brandColor;
    }

    @Override
    public int getSecondaryBadgeColor() {
        return brandColor;
    }

    @Override
    public int getNeutralColor() {
        return borderColor;
    }

    @Override
    public int getSurfaceColor() {
        return whiteColor;
    }

    @Override
    public int getOverlayColor() {
        return overlayColor;
    }

    @Override
    public int getBadgeColor() {
        return brandColor;
    }
}
