/*
 * Supplies the character source for the JSON parser base class by reading from an in-memory
 * String. parseWith stores the input and its length before handing off to parseInput. The read
 * methods then step an index through the input and turn any position past the end into the end
 * marker 26. The extract methods cut string values out of the input by index range for the base
 * class.
 */
package unnamed;

import com.cardinalcommerce.dependencies.internal.minidev.json.parser.ParseException;

public class JsonStringParser extends JsonParserBase {
    public String json;

    public JsonStringParser(int flags) {
        super(flags);
    }

    @Override
    public void read() {
        // Pre-increments the shared index, so each call moves exactly one character forward.
        int nextIndex = this.index + 1;
        this.index = nextIndex;
        if (nextIndex >= this.length) {
            // Character 26 marks the end of the input
            this.currentChar = (char) 26;
        } else {
            this.currentChar = this.json.charAt(nextIndex);
        }
    }

    @Override
    public void readNoEnd() throws ParseException {
        int nextIndex = this.index + 1;
        this.index = nextIndex;
        if (nextIndex >= this.length) {
            // Unlike read, running out here is an error; the exception points at the last valid
            // index.
            this.currentChar = (char) 26;
            throw new ParseException(this.index - 1, 3, "EOF");
        }
        this.currentChar = this.json.charAt(nextIndex);
    }

    @Override
    public void readStringChar() {
        // Same stepping as read, kept as a separate hook for reading inside string literals.
        int nextIndex = this.index + 1;
        this.index = nextIndex;
        if (nextIndex >= this.length) {
            this.currentChar = (char) 26;
        } else {
            this.currentChar = this.json.charAt(nextIndex);
        }
    }

    @Override
    public int indexOf(char ch, int fromIndex) {
        // Returns -1 when the character does not occur at or after fromIndex, as String.indexOf
        // does.
        return this.json.indexOf(ch, fromIndex);
    }

    @Override
    public void extractString(int start, int end) {
        this.value = this.json.substring(start, end);
    }

    @Override
    public void extractStringTrim(int start, int end) {
        // Example: "  ab " with start 0 and end 5 trims to indices 2..4, giving "ab".
        int i = start;
        // Both loops stop with at least one character left, so a range made only of spaces keeps
        // its last space.
        while (i < end - 1 && Character.isWhitespace(this.json.charAt(i))) {
            i++;
        }
        while (i < end - 1 && Character.isWhitespace(this.json.charAt(end - 1))) {
            end--;
        }
        extractString(i, end);
    }

    public <T> T parseWith(final String input, final JsonTypeAdapter<T> adapter) throws ParseException {
        // All three fields must be set before parseInput, since every read method indexes json up
        // to length.
        this.adapter = adapter.mapper;
        json = input;
        length = input.length();
        return parseInput(adapter);
    }

    public Object parse(final String input) throws ParseException {
        return this.parseWith(input, JsonDefaults.reader.defaultAdapter);
    }
}
