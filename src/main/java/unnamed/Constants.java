/*
 * Holds shared fixed values: a default delay, two float limits, a few integer codes, and word
 * lists of Indian state and territory names, salutations and abbreviations.
 */
package unnamed;

public class Constants {
    public static final Long DEFAULT_DELAY_MS = Long.valueOf(2000);
    /**
     * All entries are lowercase, so a case-sensitive lookup only matches lowercased input.
     */
    public static final String[] INDIAN_STATES = new String[]{"andhra pradesh", "arunachal pradesh", "assam", "bihar", "chhattisgarh", "goa", "gujarat", "haryana", "himachal pradesh", "jammu and kashmir", "jharkhand", "karnataka", "kerala", "madhya pradesh", "maharashtra", "manipur", "meghalaya", "mizoram", "nagaland", "odisha", "punjab", "rajasthan", "sikkim", "tamil nadu", "telangana", "tripura", "uttar pradesh", "uttarakhand", "west bengal", "andaman and nicobar", "chandigarh", "dadra and nagar haveli", "daman and diu", "lakshadweep", "delhi", "puducherry"};
    public static final Float LOWER_LIMIT = Float.valueOf(100.0f);
    public static final int[] NUMERIC_CODES = new int[]{256, 276, 203, 278, 25};
    /**
     * Abbreviated titles are listed both with and without a trailing period so that either
     * spelling matches exactly.
     */
    public static final String[] SALUTATIONS = new String[]{"Mr", "Mr.", "Mrs", "Mrs.", "Ms", "Ms.", "Miss", "Miss.", "Master", "Kr", "Kr.", "Sir", "Justice", "Dr", "Dr.", "Doctor", "Prof", "Prof.", "Professor", "Col", "Col.", "Colonel", "Gen", "Gen.", "General", "Capt", "Capt.", "OyoCaptain"};
    public static final Float UPPER_LIMIT = Float.valueOf(114.0f);
    /**
     * Every entry ends with a period, and the case variants "Sec." and "sec." are listed
     * separately.
     */
    public static final String[] ABBREVIATION_SUFFIXES = {"Dr.", "sec.", "Sec.", "St.", "No.", "Gn.", "Lt."};

    public Constants() {
    }
}
