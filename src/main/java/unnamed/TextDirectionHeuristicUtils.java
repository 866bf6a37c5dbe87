/*
 * Decides whether a span of text is right to left. Each heuristic checks its arguments, then
 * returns a fixed default or asks a direction finder. The finder scans characters with
 * Character.getDirectionality and reports 0 for right to left, 1 for left to right or 2 for
 * unknown. On 2 the heuristic falls back to its default. LOCALE has no finder and takes its
 * default from the default locale.
 */
package unnamed;
import androidx.core.text.TextUtilsCompat;

import java.util.Locale;

public final class TextDirectionHeuristicUtils {
    public static final TextInputFilter LTR;
    public static final TextInputFilter RTL;
    public static final TextInputFilter FIRST_STRONG_LTR;
    public static final TextInputFilter FIRST_STRONG_RTL;
    public static final TextInputFilter ANY_STRONG_LTR;

    public final static TextInputFilter LOCALE;
    static {
        // LTR and RTL have no finder, so after the argument check they ignore the text and return
        // their fixed default.
        LTR = new ConfiguredDirectionHeuristic(null, false);
        RTL = new ConfiguredDirectionHeuristic(null, true);
        FIRST_STRONG_LTR = new ConfiguredDirectionHeuristic(FirstStrongDirectionFinder.instance, false);
        FIRST_STRONG_RTL = new ConfiguredDirectionHeuristic(FirstStrongDirectionFinder.instance, true);
        ANY_STRONG_LTR = new ConfiguredDirectionHeuristic(AnyStrongDirectionFinder.instance, false);
        LOCALE = LocaleTextDirectionHeuristic.instance;
    }

    /**
     * Maps a Character directionality to 1 for left to right (0), 0 for right to left or Arabic
     * (1, 2), and 2 for every other class, such as digits and neutrals.
     */
    public static int directionalityToResult(int directionality)  {
        switch (directionality) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            default:
                return 2;

        }
    }

    /**
     * Like directionalityToResult, but embedding and override marks also count as strong: 14 and
     * 15 (left-to-right embedding and override) give 1, and 16 and 17 (their right-to-left forms)
     * give 0.
     */
    public static int directionalityToStrongResult(int directionality) {
        switch (directionality) {
            case 0:
                return 1;
            case 1:
            case 2:
                return 0;
            case 14:
            case 15:
                return 1;
            case 16:
            case 17:
                return 0;
        }
        return 2;
    }

    public interface DirectionFinder {
        int findDirection(CharSequence text, int start, int count);
    }


    public abstract static class BaseDirectionHeuristic  implements TextInputFilter {
        public final DirectionFinder finder;

        public BaseDirectionHeuristic(DirectionFinder finder) {
            this.finder = finder;
        }

        @Override
        public boolean accept(CharSequence source, int start, int end) {
            // The third argument is used as a length: the check needs start + end <=
            // source.length(), and finders read start to start + end - 1. Example: length 10 with
            // start 4 passes for 6 and throws for 7.
            if (source == null || start < 0 || end < 0 || source.length() - end < start) {
                throw new IllegalArgumentException();
            } else {
                return this.finder == null ? this.defaultIsRtl() : this.checkRtlWithFinder(source, start, end);
            }
        }

        public abstract boolean defaultIsRtl();

        public final boolean checkRtlWithFinder(CharSequence source, int start, int end) {
            int result = this.finder.findDirection(source, start, end);

            switch (result) {
                case 0:
                    return true;
                case 1:
                    return false;
                default:
                    return this.defaultIsRtl();
            }
        }
    }

    public static class ConfiguredDirectionHeuristic extends BaseDirectionHeuristic  {
        public final boolean defaultRtl;

        public ConfiguredDirectionHeuristic(DirectionFinder algorithm, boolean defaultIsRtl) {
            super(algorithm);
            this.defaultRtl = defaultIsRtl;
        }

        @Override
        public boolean defaultIsRtl() {
            return this.defaultRtl;
        }
    }

    public static class FirstStrongDirectionFinder  implements DirectionFinder {
        public static final FirstStrongDirectionFinder instance = new FirstStrongDirectionFinder();

        @Override
        public int findDirection(CharSequence text, int start, int count) {
            int end = start + count;

            int result;
            byte directionality ;
            // Stops at the first character whose strong result is not 2, or at the range end, so
            // text with no strong character returns 2. Example: "1a" gives 2 for the digit, then 1
            // for the letter, so the result is 1.
            for(result = 2; start < end && result == 2; ++start) {
                directionality = Character.getDirectionality(text.charAt(start));
                result = directionalityToStrongResult(directionality);
            }
            return result;
        }
    }

    public static class AnyStrongDirectionFinder implements DirectionFinder {
        /**
         * The shared instance prefers right to left, so ANY_STRONG_LTR reports right to left as
         * soon as any right-to-left character appears.
         */
        static public final AnyStrongDirectionFinder instance = new AnyStrongDirectionFinder(true);
        public final boolean defaultRtl;

        public AnyStrongDirectionFinder(boolean defaultIsRtl) {
            this.defaultRtl = defaultIsRtl;
        }

        @Override
        public int findDirection(CharSequence text, int start, int count) {
            int end = start + count;
            boolean hasStrong = false;

            for(int i = start; i < end; ++i) {
                byte directionality = Character.getDirectionality(text.charAt(i));
                // A strong character in the preferred direction returns at once; one in the other
                // direction only sets hasStrong, and the scan goes on.
                switch (directionalityToResult(directionality)) {
                    case 0:
                        if (this.defaultRtl) {
                            return 0;
                        }
                        hasStrong = true;
                        break;
                    case 1:
                        if (!this.defaultRtl) {
                            return 1;
                        }
                        hasStrong = true;
                }
            }

            // Reached only when no preferred-direction character was seen. Example with defaultRtl
            // true: "abc" gives 1 and "123" gives 2, which ANY_STRONG_LTR then turns into its
            // default, left to right.
            return hasStrong ? (this.defaultRtl ? 1 : 0) : 2;
        }
    }

    public static class LocaleTextDirectionHeuristic extends BaseDirectionHeuristic {
        public final static LocaleTextDirectionHeuristic instance = new LocaleTextDirectionHeuristic();

        public LocaleTextDirectionHeuristic() {
            super(null);
        }

        @Override
        public boolean defaultIsRtl() {
            // Read on every call, so a later change of the default locale changes the result;
            // layout direction 1 means right to left.
            return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }
    }
}
