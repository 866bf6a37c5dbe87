/*
 * Turns an input string into a tree of spannable nodes. The Lexer tokenizes the string, and parse
 * walks the tokens with a shared position cursor. Plain text becomes a SpannableTextItem, and each
 * OpenToken starts a SpannableGroup filled by the recursive parseGroup. A character stack records
 * the open symbols so that each closing CharWrapper can be checked against the innermost open
 * group. All nodes share one SpanFormatter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public final class ExpressionParser {
    /**
     * Token count, set in parse and used as the loop bound by both parse and parseGroup.
     */
    public int size;
    public List<? extends BaseText> tokens;
    public SpanFormatter formatter;
    public Lexer lexer;
    public String input;
    /**
     * Cursor shared by parse and every recursive parseGroup call; it is never reset, so a second
     * parse on the same instance starts past the end and returns an empty composite.
     */
    public int position;

    public ExpressionParser(String input) {
        this.tokens = new ArrayList<>();
        this.formatter = new SpanFormatter();
        this.lexer = new Lexer(input);
        this.input = input;
        this.position = 0;
    }

    public final SpannableComposite parse() throws Exception {
        this.tokens = this.lexer.tokenize();
        // Every token is printed to standard output before parsing begins.
        printTokens();
        this.size = this.tokens.size();
        SpannableComposite spannableComposite = new SpannableComposite();
        Stack<Character> stack = new Stack<>();
        while (true) {
            int i = this.position;
            List<? extends BaseText> tokenList = this.tokens;
            if (i >= this.size) {
                return spannableComposite;
            }
            this.position = i + 1;
            BaseText baseText = tokenList.get(i);
            if (baseText instanceof OpenToken) {
                stack.push(Character.valueOf(((OpenToken) baseText).getSymbol()));
                spannableComposite.children.add(parseGroup(stack));
            } else {
                if (!(baseText instanceof TextItem2)) {
                    // At the top level only OpenToken and TextItem2 are accepted, so a stray
                    // CharWrapper here throws with the already-advanced position.
                    throw new IllegalArgumentException("Unexpected Token at position " + this.position);
                }
                spannableComposite.children.add(new SpannableTextItem(this.formatter, ((TextItem2) baseText).getText()));
            }
        }
    }

    public final void printTokens() {
        for (BaseText token : this.tokens) {
            System.out.println(token.toString());
        }
    }

    // Reads tokens until the closing character matching the top of the stack.
    public final SpannableGroup parseGroup(Stack<Character> stack) throws Exception {
        // The group is tagged with the open symbol that the caller just pushed.
        SpannableGroup spannableGroup = new SpannableGroup(this.formatter, stack.peek().charValue());
        BaseText baseText;
        while (true) {
            int i = this.position;
            List<? extends BaseText> tokenList = this.tokens;
            if (i >= this.size) {
                // If tokens run out before a close, the group is returned as is and its symbol
                // stays on the stack.
                return spannableGroup;
            }
            this.position = i + 1;
            baseText = tokenList.get(i);
            if (baseText instanceof CharWrapper) {
                break;
            }
            if (baseText instanceof OpenToken) {
                stack.push(Character.valueOf(((OpenToken) baseText).getSymbol()));
                spannableGroup.children.add(parseGroup(stack));
            } else {
                spannableGroup.children.add(new SpannableTextItem(this.formatter, ((TextItem2) baseText).getText()));
            }
        }
        Character chPeek = stack.peek();
        char value = ((CharWrapper) baseText).getValue();
        // The close is accepted only when its value equals the pushed open symbol. For example, an
        // OpenToken with symbol x closes cleanly only on a CharWrapper whose value is also x; any
        // other value throws.
        if (chPeek == null || chPeek.charValue() != value) {
            throw new Exception("Incorrect Input String");
        }
        // Popping returns the stack to the enclosing group's symbol, so the outer parseGroup call
        // checks its own close.
        stack.pop();
        return spannableGroup;
    }
}
