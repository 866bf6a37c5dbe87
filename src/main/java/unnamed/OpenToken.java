package unnamed;

/**
 * Marker that opens a styled group; the same symbol closes it.
 */
public final class OpenToken extends BaseText {
    public final char symbol;

    public OpenToken(char symbol) {
        this.symbol = symbol;
    }

    public final char getSymbol() {
        return this.symbol;
    }

    @Override
    public String toString() {
        return "OpenToken(" + this.symbol + ")";
    }
}
