package unnamed;

/**
 * Simplified run length encoding: a run of more than one character is written as its count followed by the character.
 */
public final class RunLengthEncoder {
    /**
     * Example: "aaab" becomes "3ab" and "abc" stays "abc"; an empty input gives an empty string.
     */
    public static String runLengthEncode(String input) {
        int inputLength = input.length();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < inputLength; ) {
            char c = input.charAt(i++);
            int counter = 1;
            // Consumes the whole run, so i lands on the next different character.
            while (i < inputLength && c == input.charAt(i)) { i++; counter++; }
            if (counter > 1) result.append(String.valueOf(counter));
            result.append(c);
        }
        return result.toString();
    }
}
