package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * Splits markup such as "*bold* and _italic_" into tokens for ExpressionParser. A marker of
 * SpanFormatter closes the innermost open group when it repeats that group's marker, and opens a
 * new group otherwise; the text between markers becomes TextItem2 tokens.
 */
public final class Lexer {
    public final String input;
    public final Set<Character> markers = new SpanFormatter().specialChars;

    public Lexer(String input) {
        this.input = input;
    }

    public final List<BaseText> tokenize() {
        List<BaseText> tokens = new ArrayList<>();
        Stack<Character> open = new Stack<>();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < this.input.length(); i++) {
            char c = this.input.charAt(i);
            if (!this.markers.contains(c)) {
                text.append(c);
                continue;
            }
            if (text.length() > 0) {
                tokens.add(new TextItem2(text.toString()));
                text.setLength(0);
            }
            if (!open.isEmpty() && open.peek() == c) {
                open.pop();
                tokens.add(new CharWrapper(c));
            } else {
                open.push(c);
                tokens.add(new OpenToken(c));
            }
        }
        if (text.length() > 0) {
            tokens.add(new TextItem2(text.toString()));
        }
        return tokens;
    }
}
