package unnamed;

public final class Base32Encoder extends TripletEncoder {
    @Override
    public int encodeChar(char c, StringBuilder builder) {
        if (c == '\r') {
            builder.append('\0');
        } else if (c == ' ') {
            builder.append('\u0003');
        } else if (c == '*') {
            builder.append('\u0001');
        } else if (c == '>') {
            builder.append('\u0002');
        } else if (c >= '0' && c <= '9') {
            builder.append((char) ((c - '0') + 4));
        } else if (c >= 'A' && c <= 'Z') {
            builder.append((char) ((c - 'A') + 14));
        } else {
            EncodingHelper.reportIllegalCharacter(c);
        }
        return 1;
    }

    @Override
    public void encode(EncodingState state) {
        StringBuilder sb = new StringBuilder();
        while (state.hasMoreCharacters()) {
            char c = state.getCurrentChar();
            state.pos = state.pos + 1;
            encodeChar(c, sb);
            if (sb.length() % 3 == 0) {
                writeTriplet(state, sb);
                if (EncodingHelper.lookAhead(state.getMessage(), state.pos, getBlockSize()) != getBlockSize()) {
                    state.signalEncoderChange(0);
                    break;
                }
            }
        }
        finish(state, sb);
    }

    @Override
    public void finish(EncodingState state, StringBuilder sb) {
        state.updateSymbolInfo();
        int available = state.getSymbolInfo().getDataCapacity() - state.getCodewordCount();
        int length = sb.length();
        state.pos -= length;
        if (state.getRemainingCharacters() > 1 || available > 1 || state.getRemainingCharacters() != available) {
            state.writeCodeword('\u00fe');
        }
        if (state.getNewEncoding() < 0) {
            state.signalEncoderChange(0);
        }
    }

    @Override
    public int getBlockSize() {
        return 3;
    }
}
