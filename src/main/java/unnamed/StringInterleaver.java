package unnamed;

public final class StringInterleaver {

    /**
     * Alternates characters starting with s1, which must be equal in length to s2 or one longer;
     * "ace" and "bd" give "abcde". Any other length difference throws IllegalArgumentException.
     */
    public static String interleave(String s1, String s2) {

        int lengthDiff = s1.length() - s2.length();

        if ( lengthDiff < 0 || lengthDiff > 1 ) {
            throw new IllegalArgumentException("Invalid input received");
        }

        final StringBuilder stringBuilder = new StringBuilder(s1.length() + s2.length());

        for (int i=0; i<s1.length(); i++) {
            stringBuilder.append(s1.charAt(i));

            if ( s2.length() > i ) { // Meaning the other string has more characters remaining
                stringBuilder.append(s2.charAt(i));
            }
        }

        return stringBuilder.toString();
    }

}
