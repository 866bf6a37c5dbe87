/*
 * Derives selection-state colour lists from a base ColorStateList, using state arrays built once
 * when the class loads. From Lollipop on, the result has two entries whose colours have their
 * alpha doubled. Earlier versions get a full list of pressed, focused and hovered variants, with
 * transparent for plain selected and for the default. The other helpers replace a null list with
 * transparent and test a state set for enabled plus an interactive state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.StateSet;

public class StateListColors
{

    public static final int[] PRESSED_STATE;
    public static final int[] HOVERED_FOCUSED_STATE;
    public static final int[] FOCUSED_STATE;
    public static final int[] HOVERED_STATE;
    public static final int[] SELECTED_PRESSED_STATE;
    public static final int[] SELECTED_HOVERED_FOCUSED_STATE;
    public static final int[] SELECTED_FOCUSED_STATE;
    public static final int[] SELECTED_HOVERED_STATE;
    public static final int[] SELECTED_STATE;
    public static final boolean isLollipopOrLater;
    public static final int[] ENABLED_PRESSED_STATE;
    public static final String TAG;

    /**
     * Every state array and the version flag are fixed here, once, before any method runs, so the
     * methods can share them without rebuilding.
     */
    static
    {
        isLollipopOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        PRESSED_STATE = new int[] {android.R.attr.state_pressed};
        HOVERED_FOCUSED_STATE = new int[] {android.R.attr.state_hovered, android.R.attr.state_focused};
        FOCUSED_STATE = new int[] {android.R.attr.state_focused};
        HOVERED_STATE = new int[] {android.R.attr.state_hovered};
        SELECTED_PRESSED_STATE = new int[] {android.R.attr.state_selected, android.R.attr.state_pressed};
        SELECTED_HOVERED_FOCUSED_STATE = new int[] {android.R.attr.state_selected, android.R.attr.state_hovered, android.R.attr.state_focused};
        SELECTED_FOCUSED_STATE = new int[] {android.R.attr.state_selected, android.R.attr.state_focused};
        SELECTED_HOVERED_STATE = new int[] {android.R.attr.state_selected, android.R.attr.state_hovered};
        SELECTED_STATE = new int[] {android.R.attr.state_selected};
        ENABLED_PRESSED_STATE = new int[] {android.R.attr.state_enabled, android.R.attr.state_pressed};

        TAG = StateListColors.class.getSimpleName();
    }

    public static ColorStateList createColorStateList(ColorStateList baseColor) {
        if (isLollipopOrLater) {
            // Two entries: any selected state takes the selected-pressed colour, and everything
            // else takes the pressed colour.
            return new ColorStateList(
                    new int[][] {
                            SELECTED_STATE, // Selected...
                            StateSet.NOTHING // Default enabled state
                    },
                    new int[] {
                            getStateColor(baseColor, SELECTED_PRESSED_STATE),
                            getStateColor(baseColor, PRESSED_STATE),
                    }
            );
        }else {
            // ColorStateList returns the colour of the first spec that matches, so the more
            // specific combinations must come first. StateSet.NOTHING matches every state and must
            // stay last.
            return new ColorStateList(
                    new int[][] {
                            SELECTED_PRESSED_STATE, // Pressed...
                            SELECTED_HOVERED_FOCUSED_STATE, // ...or hovered and focused...
                            SELECTED_FOCUSED_STATE, // ...or focused...
                            SELECTED_HOVERED_STATE, // ...or hovered...
                            SELECTED_STATE,
                            PRESSED_STATE, // Pressed...
                            HOVERED_FOCUSED_STATE, // ...or hovered and focused...
                            FOCUSED_STATE, // ...or focused...
                            HOVERED_STATE, // ...or hovered...
                            android.util.StateSet.NOTHING // Default enabled state
                    },
                    new int[] {
                            getStateColor(baseColor, SELECTED_PRESSED_STATE),
                            getStateColor(baseColor, SELECTED_HOVERED_FOCUSED_STATE),
                            getStateColor(baseColor, SELECTED_FOCUSED_STATE),
                            getStateColor(baseColor, SELECTED_HOVERED_STATE),
                            Color.TRANSPARENT,
                            getStateColor(baseColor, PRESSED_STATE),
                            getStateColor(baseColor, HOVERED_FOCUSED_STATE),
                            getStateColor(baseColor, FOCUSED_STATE),
                            getStateColor(baseColor, HOVERED_STATE),
                            Color.TRANSPARENT
                    }
            );
        }
    }

    /**
     * A null list gives transparent. When no spec matches the state, the list's default colour is
     * used, and on Lollipop and later the alpha is then boosted.
     */
    public static int getStateColor(ColorStateList colorStateList, int[] state) {
        int color = colorStateList != null ? colorStateList.getColorForState(state, colorStateList.getDefaultColor()) : Color.TRANSPARENT;
        if (isLollipopOrLater) {
            return boostAlpha(color);
        }
        return color;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static int boostAlpha(int color) {
        return ColorHelper.withAlpha(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * Returns the given list as it is. Only a null list is replaced, by a list that is transparent
     * in every state.
     */
    public static ColorStateList ensureNonNull(ColorStateList colorStateList) {
        if (colorStateList != null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 22 && sdkInt <= 27 && Color.alpha(colorStateList.getDefaultColor()) == 0) {
                // The enabled+pressed alpha is read but its result is not used
                Color.alpha(colorStateList.getColorForState(ENABLED_PRESSED_STATE, 0));
            }
            return colorStateList;
        }
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * Needs state_enabled together with at least one of focused, pressed or hovered. For example,
     * {enabled, pressed} gives true, while {pressed} alone, {enabled} alone or an empty array
     * gives false.
     */
    public static boolean hasEnabledInteractiveState(int[] state) {
        boolean enabled = false;
        boolean restEnabledState = false;
        for (int i : state) {
            if (i == android.R.attr.state_enabled) {
                enabled = true;
            } else if (i == android.R.attr.state_focused || i == android.R.attr.state_pressed || i == android.R.attr.state_hovered) {
                restEnabledState = true;
            }
        }
        return enabled && restEnabledState;
    }

}
