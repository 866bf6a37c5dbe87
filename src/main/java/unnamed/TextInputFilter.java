/*
 * Single-method check that decides whether the given text is accepted.
 */
package unnamed;

public interface TextInputFilter {
    boolean accept(CharSequence text, int occurrences, int selStart);
}
