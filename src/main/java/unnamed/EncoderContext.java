/*
 * Holds the state of one encoding pass: the message as ISO-8859-1 characters, the output
 * codewords, the read position and the chosen symbol size. Callers advance position, append
 * codewords and call updateSymbolInfo, which replaces the symbol only when the codeword count
 * outgrows it. skipAtEnd shortens the part of the message that the remaining-length checks see.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class EncoderContext {

    public final String msg;
    public final StringBuilder codewords;
    public AspectRatioForce shapeHint;
    public Dimension minSize;
    public Dimension maxSize;
    public int newEncoding;
    public int skipAtEnd;
    public int position;
    public SymbolInfo symbolInfo;

    public EncoderContext(String msg) {
        byte[] msgBinary = msg.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder sb = new StringBuilder(msgBinary.length);
        for (int i = 0, c = msgBinary.length; i < c; i++) {
            // Masking with 0xff turns the signed byte back into its Latin-1 code point, so byte
            // -23 becomes char 233 rather than a negative value.
            char ch = (char) (msgBinary[i] & 0xff);
            // getBytes writes '?' for a character the charset cannot map, so a '?' where the input
            // had some other character marks an unsupported character.
            if (ch == '?' && msg.charAt(i) != '?') {
                throw new IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.");
            }
            sb.append(ch);
        }
        this.msg = sb.toString();
        this.shapeHint = AspectRatioForce.FORCE_NONE;
        this.codewords = new StringBuilder(msg.length());
        // -1 means no encoding switch is requested, and resetEncoding restores it.
        this.newEncoding = -1;
    }

    public int getCodewordCount() {
        return this.codewords.length();
    }

    public StringBuilder getCodewords() {
        return codewords;
    }

    public char getCurrentChar() {
        return msg.charAt(position);
    }

    public String getMessage() {
        return msg;
    }

    public int getNewEncoding() {
        return newEncoding;
    }

    public int getRemainingCharacters() {
        // For example, a 10-character message with skipAtEnd 2 and position 3 leaves 5 characters.
        return getRemainingLength() - position;
    }

    public SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    public final int getRemainingLength() {
        return msg.length() - skipAtEnd;
    }

    public boolean hasMoreCharacters() {
        return position < getRemainingLength();
    }

    public void resetEncoding() {
        this.newEncoding = -1;
    }

    public void resetSymbolInfo() {
        this.symbolInfo = null;
    }

    public void setSizeConstraints(Dimension minSize, Dimension maxSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
    }

    public void setSkipAtEnd(int count) {
        this.skipAtEnd = count;
    }

    public void setShapeHint(AspectRatioForce shapeHint) {
        this.shapeHint = shapeHint;
    }

    public void setNewEncoding(int newEncoding) {
        this.newEncoding = newEncoding;
    }

    public void updateSymbolInfo() {
        updateSymbolInfo(getCodewordCount());
    }

    public void updateSymbolInfo(int len) {
        // With capacity 8, a length of 9 triggers a new lookup while 8 keeps the current symbol. A
        // symbol never shrinks here; only resetSymbolInfo clears it.
        if (this.symbolInfo == null || len > this.symbolInfo.getDataCapacity()) {
            this.symbolInfo =
                    SymbolInfo.lookup(len, this.shapeHint, this.minSize, this.maxSize, true);
        }
    }


    public void appendChar(char c) {
        this.codewords.append(c);
    }

    public void appendString(String s) {
        this.codewords.append(s);
    }
}
