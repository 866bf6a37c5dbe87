/*
 * Maps an integer item code to the string resource id used as the label for a cancellation icon.
 * The mapping lives in one stateless method on the companion object, which callers reach as
 * CancellationIconText.Companion. Codes with no dedicated string fall back to a shared default
 * resource instead of failing.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lormevan.consumer.R;

public final class CancellationIconText {

    /**
     * Shared stateless instance; the marker constructor only delegates to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The recognised codes are -1, 22, 53, 0 through 7 and 68 through 74, and each returns its
         * own resource. The nested switch only splits the two contiguous ranges: for example, 70
         * misses the outer cases and matches the inner one, while 8, 54 or -2 reach the inner
         * default.
         */
        public final int getIconTextRes(int i) {
            if (i == -1) {
                return R.string.icon_cancellation_item_more;
            }
            if (i == 53) {
                return R.string.icon_cancellation_item_53;
            }
            if (i == 22) {
                return R.string.icon_cancellation_item_22;
            }
            switch (i) {
                case 0:
                    return R.string.icon_cancellation_item_0;
                case 1:
                    return R.string.icon_cancellation_item_1;
                case 2:
                    return R.string.icon_cancellation_item_2;
                case 3:
                    return R.string.icon_cancellation_item_3;
                case 4:
                    return R.string.icon_cancellation_item_4;
                case 5:
                    return R.string.icon_cancellation_item_5;
                case 6:
                    return R.string.icon_cancellation_item_6;
                case 7:
                    return R.string.icon_cancellation_item_7;
                default:
                    switch (i) {
                        case 68:
                            return R.string.icon_cancellation_item_68;
                        case 69:
                            return R.string.icon_cancellation_item_69;
                        case 70:
                            return R.string.icon_cancellation_item_70;
                        case 71:
                            return R.string.icon_cancellation_item_71;
                        case 72:
                            return R.string.icon_cancellation_item_72;
                        case 73:
                            return R.string.icon_cancellation_item_73;
                        case 74:
                            return R.string.icon_cancellation_item_74;
                        default:
                            return R.string.icon_cancellation_item_default;
                    }
            }
        }
    }
}
