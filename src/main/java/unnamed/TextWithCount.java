/*
 * An immutable pair of a text and a count; the one-argument constructor sets the count to 0.
 */
package unnamed;

public class TextWithCount {
    public final String text;
    public final int count;

    public TextWithCount(final String text) {
        this.text = text;
        this.count = 0;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

    public TextWithCount(final String text, final int count) {
        this.text = text;
        this.count = count;
    }

}
