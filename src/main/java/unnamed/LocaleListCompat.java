/*
 * Wraps a locale list behind LocaleListInterface. On API 24 and later it holds an
 * android.os.LocaleList, and below that it uses a legacy implementation. get, equals, hashCode and
 * toString all delegate to the wrapped list, so two wrappers compare by their inner lists.
 * parseLanguageTag separately splits a tag into language, country and variant.
 */
package unnamed;

import java.util.Locale;

public final class LocaleListCompat {

    public LocaleListInterface localeList;

    /**
     * Built with no locales when the class loads, using the same API level check as create.
     */
    public static final LocaleListCompat sEmptyLocaleList = create();

    public LocaleListCompat(LocaleListInterface localeListInterface) {
        localeList = localeListInterface;
    }

    /**
     * Creates a new LocaleList containing given {@link Locale} objects.
     */
    public static LocaleListCompat create(Locale ... list) {
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            return wrap(new android.os.LocaleList(list));
        } else {
            return new LocaleListCompat(new LocaleListLegacy(list));
        }
    }

    /**
     * Parses a language tag and returns the corresponding Locale.
     *
     * @throws NullPointerException if the input is null.
     * @throws IllegalArgumentException if the input can not be parsed.
     */
    public static Locale parseLanguageTag(final String languageTag) {
        // A hyphen takes priority over an underscore. For example, "en-US" gives language en and
        // country US. The limit of -1 keeps trailing empty parts, so "en-" gives language en with
        // an empty country. Any parts after the third are ignored.
        if (languageTag.contains("-")) {
            final String[] args = languageTag.split("-", -1);
            if (args.length > 2) {
                return new Locale (args[0], args[1], args[2]);
            } else if (args.length > 1) {
                return new Locale (args[0], args[1]);
            } else if (args.length == 1) {
                return new Locale (args[0]);
            }
        } else if (!languageTag.contains("_")) {
            return new Locale (languageTag);
        } else {
            final String[] args = languageTag.split("_", -1);
            if (args.length > 2) {
                return new Locale (args[0], args[1], args[2]);
            } else if (args.length > 1) {
                return new Locale (args[0], args[1]);
            } else if (args.length == 1) {
                return new Locale (args[0]);
            }
        }
        throw new IllegalArgumentException("Can not parse language tag: [" + languageTag + "]");
    }

    public static LocaleListCompat wrap(android.os.LocaleList locales) {
        return new LocaleListCompat(new LocaleListHolder(locales));
    }

    /**
     * Retrieve a {@link Locale} by index position.
     */
    public Locale get(int index) {
        return localeList.get(index);
    }


    @Override
    public boolean equals(Object other) {
        // Any object that is not a LocaleListCompat, including null, is never equal to this one.
        if (!(other instanceof LocaleListCompat)) {
            return false;
        }
        return localeList.equals(((LocaleListCompat) other).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
